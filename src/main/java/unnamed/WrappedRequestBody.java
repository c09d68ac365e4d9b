/*
 * OkHttp request body that takes its media type from another body and writes that body through a
 * BufferingSink layered over a WrappedSink around the caller's sink. It reports an unknown length.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class WrappedRequestBody extends RequestBody {
   public final RequestBody delegate;

   public WrappedRequestBody(RequestBody delegate) {
      this.delegate = delegate;
   }

   // The length is unknown because the delegate's bytes are re-encoded while writing.
   @Override
   public final long contentLength() {
      return -1L;
   }

   @Override
   public final MediaType contentType() {
      return this.delegate.contentType();
   }

   @Override
   public final void writeTo(DataSink sink) {
      // The delegate writes into the buffering layer, which sits on the wrapped sink, which sits
      // on the caller's sink.
      WrappedSink wrappedSink = new WrappedSink(sink);
      BufferingSink bufferedSink = new BufferingSink(wrappedSink);
      this.delegate.writeTo(bufferedSink);
      // Close runs only after the delegate finishes. If the delegate's writeTo throws, the
      // buffered sink is left unclosed.
      bufferedSink.close();
   }
}
