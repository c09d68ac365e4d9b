/*
 * Declares no members of its own beyond those inherited from FunctionBase.
 */
package unnamed;

public interface ObservableSource extends FunctionBase {
}
