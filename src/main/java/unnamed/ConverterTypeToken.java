/*
 * Adapts an HTTP call into a future: it enqueues the call with a callback that completes a new
 * CallFuture, returns that future at once, and reports the stored response type.
 */
package unnamed;

import java.lang.reflect.Type;

public final class ConverterTypeToken implements ResponseAdapter {
    public final int mode;
    public final Type responseType;

    public ConverterTypeToken(int i, Type type) {
        this.mode = i;
        this.responseType = type;
    }

    @Override
    public final Type responseType() {
        return this.responseType;
    }

    @Override
    public final Object adapt(HttpCall call) {
        // Both branches take the same steps and differ only in the number, 0 or 1, given to the
        // callback; any mode other than 0 maps to 1.
        switch (this.mode) {
            case 0:
                CallFuture future = new CallFuture(call);
                call.enqueue(new CallFutureCallback(future, 0));
                return future;
            default:
                CallFuture future2 = new CallFuture(call);
                call.enqueue(new CallFutureCallback(future2, 1));
                return future2;
        }
    }
}
