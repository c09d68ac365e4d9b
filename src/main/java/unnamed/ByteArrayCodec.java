/*
 * Encodes and decodes byte arrays for a shared singleton built on ByteElementCodec. Decoding fills
 * a ByteArrayAccumulator: toBuilder wraps an existing array, and each readElement call appends one
 * decoded byte. Encoding writes the first size bytes and announces each index to the writer before
 * its value.
 */
package unnamed;

public final class ByteArrayCodec extends PrimitiveArrayCodec {
    public static final ByteArrayCodec INSTANCE = new ByteArrayCodec(ByteElementCodec.INSTANCE);

    @Override
    public final int sizeOf(Object array) {
        byte[] bytes = (byte[])array;
        return bytes.length;
    }

    @Override
    public final void readElement(ElementReader reader, int index, Object builder) {
        ByteArrayAccumulator accumulator = (ByteArrayAccumulator)builder;
        byte value = reader.readByte(this.descriptor, index);
        ArrayBuilders.ensureRoom(accumulator);
        byte[] buffer = accumulator.bytes;
        int position = accumulator.position;
        // Post-increment: the byte lands at the old position, e.g. position 4 stores at index 4
        // and leaves position at 5.
        accumulator.position = position + 1;
        buffer[position] = value;
    }

    @Override
    public final Object toBuilder(Object array) {
        byte[] bytes = (byte[])array;
        ByteArrayAccumulator accumulator = new ByteArrayAccumulator();
        accumulator.bytes = bytes;
        // Position starts at the array length, so later readElement calls append after the
        // existing bytes.
        accumulator.position = bytes.length;
        accumulator.ensureCapacity(10);
        return accumulator;
    }

    @Override
    public final Object emptyArray() {
        return new byte[0];
    }

    @Override
    public final void writeContent(ElementWriter writer, Object array, int size) {
        byte[] bytes = (byte[])array;

        for(int index = 0; index < size; ++index) {
            byte value = bytes[index];
            ElementDescriptor descriptor = this.descriptor;
            writer.beginElement(descriptor, index);
            writer.writeByte(value);
        }

    }

    public ByteArrayCodec(ElementCodec elementCodec) {
        super(elementCodec);
    }
}
