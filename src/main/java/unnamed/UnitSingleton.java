/*
 * Holds the single shared instance of a SingletonBase subclass that adds no members.
 */
package unnamed;

public final class UnitSingleton extends SingletonBase {
   public static final UnitSingleton INSTANCE = new UnitSingleton();
}
