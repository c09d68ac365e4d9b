/*
 * Lets listeners be added to and removed from the notifications for memory trim events.
 */
package unnamed;

public interface TrimMemoryRegistrar {
    void addOnTrimMemoryListener(TrimListener listener);

    void removeOnTrimMemoryListener(TrimListener listener);
}
