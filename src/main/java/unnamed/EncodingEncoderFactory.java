/*
 * Builds an EncodedTransport for a named payload, but only when the requested encoding is in the
 * configured set. The stored target and sink are passed to each transport it creates.
 */
package unnamed;

import java.util.Set;

public final class EncodingEncoderFactory implements TransportProvider {
    public final Set encodings;
    public final TransportTarget transformer;
    public final TransportSink transformFactory;

    public EncodingEncoderFactory(Set set, TransportTarget target, TransportSink sink) {
        this.encodings = set;
        this.transformer = target;
        this.transformFactory = sink;
    }

    public final EncodedTransport createEncoder(String str, PayloadEncoding encoding, PayloadTransformer payloadTransformer) {
        if (this.encodings.contains(encoding)) {
            return new EncodedTransport(this.transformer, str, encoding, payloadTransformer, this.transformFactory, 15);
        }
        // Unsupported encodings are reported through Checks.failArgument with both the rejected
        // encoding and the whole supported set. The null return is reached only if that call comes
        // back normally.
        Checks.failArgument("%s is not supported byt this factory. Supported encodings are: %s.", new Object[]{encoding, this.encodings});
        return null;
    }
}
