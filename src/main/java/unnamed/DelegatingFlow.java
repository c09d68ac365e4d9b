/*
 * Forwards reads and updates to another DataStoreApi; each update's transform is wrapped in a
 * TransformWrapper before delegation, while reads pass straight through.
 */
package unnamed;

public final class DelegatingFlow implements DataStoreApi {
    public final DataStoreApi delegate;

    public DelegatingFlow(DataStoreApi delegate) {
        this.delegate = delegate;
    }

    @Override // unnamed.DataStoreApi
    public final Object updateData(CoroutineFunction2 coroutineFunction2, iv0 continuation) {
        TransformWrapper wrapper = new TransformWrapper(coroutineFunction2, null, 0);
        return this.delegate.updateData(wrapper, continuation);
    }

    @Override // unnamed.DataStoreApi
    public final Codec getData() {
        return this.delegate.getData();
    }
}
