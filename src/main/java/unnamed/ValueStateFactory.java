/*
 * Subclasses ue4 so create wraps a value in xe4, passing whether that value is null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueStateFactory extends ue4 {
    @Override // unnamed.ue4
    public final xe4 create(Object value) {
        return new xe4(this, value, value == null, null, null, false);
    }

    public ValueStateFactory(Function0 function) {
        super(function);
    }
}
