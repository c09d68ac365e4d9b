/*
 * Function type taking six untyped arguments and returning one result.
 */
package unnamed;

public interface SixArgFunction extends FunctionBase {
    Object invoke(Object val, Object val2, Object val3, Object val4, Object val5, Object val6);
}
