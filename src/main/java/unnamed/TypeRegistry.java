/*
 * Sets value to 0 and registers this class and RegistryEntry with the shared DefaultHandler when
 * the class is first initialised.
 */
package unnamed;

public abstract class TypeRegistry {
    public static final int value;

    static {
        value = 0;
        TypeRegistrar registrar = new TypeRegistrar();
        Class<TypeRegistry> cls = TypeRegistry.class;
        DefaultHandler handler = DefaultHandler.INSTANCE;
        registrar.register(cls, handler);
        registrar.register(RegistryEntry.class, handler);
    }
}
