/*
 * Contract for an on/off flag and for looking up a connection by name.
 */
package unnamed;

public interface KeyedLookup {
   boolean isEnabled();

   DatabaseConnection findByName(String name);
}
