/*
 * One static ValueFactory, built with 9 when the class loads.
 */
package unnamed;

public abstract class SharedFactories {
   public static final ValueFactory FACTORY = new ValueFactory(9);
}
