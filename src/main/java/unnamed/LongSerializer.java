/*
 * Serializer for Long values, described as primitive "kotlin.Long". It decodes with decodeLong and
 * encodes any Number through its longValue, so an Integer 5 is written as 5L.
 */
package unnamed;

public final class LongSerializer implements DescriptorSource {
    public static final LongSerializer INSTANCE = new LongSerializer();
    public static final PrimitiveTypeDescriptor DESCRIPTOR = new PrimitiveTypeDescriptor("kotlin.Long", PrimitiveKinds.LONG);

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return decoder.decodeLong();
    }

    @Override
    public final Descriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        encoder.encodeLong(((Number) obj).longValue());
    }
}
