/*
 * Adapts one of two targets into a value collector, chosen by kind. Kind 0 sends each value into a
 * ChannelSink's channel, and any other kind stores it in an AtomicReference. getFunctionDelegate
 * describes that forwarding as a method reference. equals and hashCode both go through that
 * reference, so two adapters match when their delegates match.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FunctionAdapter2 implements ValueCollector, FunctionDelegateHolder {
    public final int kind;
    public final Object target;

    public FunctionAdapter2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation) {
        switch (this.kind) {
            case 0:
                Object result = ((ChannelSink) this.target).channel.sendValue(continuation, (PreviewPagingSource) obj);
                // A send that suspends passes the suspension marker back so the caller can resume
                // later. Any other result is replaced by the unit value.
                return result == CoroutineMarkers.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
            default:
                ((AtomicReference) this.target).set((SnapshotValue) obj);
                return UnitValue.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // Both branches apply the same test: the other object must implement both
                // interfaces and return an equal delegate.
                return (obj instanceof ValueCollector) && (obj instanceof FunctionDelegateHolder) && getFunctionDelegate().equals(((FunctionDelegateHolder) obj).getFunctionDelegate());
            default:
                return (obj instanceof ValueCollector) && (obj instanceof FunctionDelegateHolder) && getFunctionDelegate().equals(((FunctionDelegateHolder) obj).getFunctionDelegate());
        }
    }

    @Override
    public final CallableDelegate getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                // A new delegate is built on every call, so equality and hashing depend on the
                // delegate's own equals and hashCode, not on object identity.
                return new MethodReference(2, 0, ChannelSink.class, (ChannelSink) this.target, "send", "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;");
            default:
                return new AdaptedReference(2, 4, AtomicReference.class, (AtomicReference) this.target, "set", "set(Ljava/lang/Object;)V");
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }
}
