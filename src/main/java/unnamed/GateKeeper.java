/*
 * Immutable pair of a name and a boolean with value equality: two instances are equal exactly when
 * their names and flags match.
 */
package unnamed;

public final class GateKeeper {
    public final String name;
    public final boolean value;

    public GateKeeper(String name, boolean value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GateKeeper)) {
            return false;
        }
        GateKeeper gateKeeper = (GateKeeper) obj;
        return Intrinsics.areEqual(this.name, gateKeeper.name) && this.value == gateKeeper.value;
    }

    @Override
    public final int hashCode() {
        // Hash is name.hashCode() times 31, plus 1 when value is true; for example, name "a" (97)
        // with true gives 3008. A null name throws here.
        return (this.value ? 1 : 0) + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "GateKeeper(name=" + this.name + ", value=" + this.value + ')';
    }
}
