/*
 * Wraps one int so it compares, hashes and prints by value; two instances are equal exactly when
 * their ints match, and any other type is never equal.
 */
package unnamed;

public final class AutoClearFocusBehavior {
    public final int value;

    public AutoClearFocusBehavior(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof AutoClearFocusBehavior) && this.value == ((AutoClearFocusBehavior) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return RememberHelper.concat(this.value, "AutoClearFocusBehavior(value=", ")");
    }
}
