/*
 * A callable symbol that also reports which function modifiers, such as inline or suspend, it
 * carries.
 */
package unnamed;

public interface FunctionSymbol extends CallableSymbol, b32 {

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isExternal();

    boolean isSuspend();
}
