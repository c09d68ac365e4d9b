/*
 * Abstract hash node type that adds nothing to Surface2.
 */
package unnamed;

public abstract class BaseHashNode extends Surface2 {}
