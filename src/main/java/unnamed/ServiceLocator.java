/*
 * Lookup interface where implementers supply providers by key, and default methods turn class
 * lookups into keys and unwrap providers into instances.
 */
package unnamed;

import java.util.Set;

public interface ServiceLocator {
    default Object getInstance(Class cls) {
        return getNullableInstance(ServiceKey.of(cls));
    }

    default Set getSet(ServiceKey key) {
        // get is called on the returned provider directly, so getSetProvider must not return null.
        return (Set) getSetProvider(key).get();
    }

    default ServiceProvider getProvider(Class cls) {
        return findProvider(ServiceKey.of(cls));
    }

    ServiceProvider getSetProvider(ServiceKey key);

    DeferredServiceProvider getDeferredProvider(ServiceKey key);

    ServiceProvider findProvider(ServiceKey key);

    /**
     * Yields null when no provider matches instead of throwing; getInstance inherits this
     * behaviour.
     */
    default Object getNullableInstance(ServiceKey key) {
        ServiceProvider provider = findProvider(key);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }
}
