/*
 * Singleton serializer whose descriptor is named kotlin.Boolean; a hands the value to the
 * encoder's b, and b returns whatever the decoder's c() yields.
 */
package unnamed;

public final class BooleanSerializer implements yo2 {
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();
    public static final xb4 descriptor = new xb4("kotlin.Boolean", vb4.W);

    @Override
    public final void a(gc5 encoder, Object value) {
        // The cast throws ClassCastException for any value that is not a Boolean.
        encoder.b((Boolean) value);
    }

    @Override
    public final Object b(v41 decoder) {
        return decoder.c();
    }

    @Override
    public final sy4 d() {
        return descriptor;
    }
}
