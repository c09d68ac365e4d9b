/*
 * Encodes and decodes long[] values element by element, using LongCodec for the element descriptor
 * and a LongArrayAccumulator as the growable builder while decoding.
 */
package unnamed;

public final class LongArrayCodec extends PrimitiveArrayCodec {
    public static final LongArrayCodec INSTANCE = new LongArrayCodec(LongCodec.INSTANCE);

    @Override
    public final int sizeOf(Object obj) {
        long[] values = (long[]) obj;
        return values.length;
    }

    @Override
    public final void readElement(ElementDecoder decoder, int i, Object obj) {
        LongArrayAccumulator builder = (LongArrayAccumulator) obj;
        long value = decoder.decodeLong(descriptor, i);
        // Capacity is checked before every write, because position may already equal the buffer
        // length.
        ArrayBuilder.ensureDefaultCapacity(builder);
        long[] values = builder.buffer;
        int i2 = builder.position;
        builder.position = i2 + 1;
        values[i2] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        long[] values = (long[]) obj;
        LongArrayAccumulator builder = new LongArrayAccumulator();
        builder.buffer = values;
        // Existing values count as already read, so further decoded elements are appended after
        // them.
        builder.position = values.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object emptyValue() {
        return new long[0];
    }

    @Override
    public final void writeElements(ElementEncoder encoder, Object obj, int i) {
        long[] values = (long[]) obj;
        int i2 = 0;
        // Only the first i values are written, each under its own index.
        while (i2 < i) {
            encoder.encodeLong(descriptor, i2, values[i2]);
            i2++;
        }
    }

    public LongArrayCodec(DescriptorSource descriptorSource) {
        super(descriptorSource);
    }
}
