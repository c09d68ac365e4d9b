/*
 * Holds one i34 instance, made at class load and shared through a static field.
 */
package unnamed;

public abstract class Defaults {
    public static final i34 shared = new i34();
}
