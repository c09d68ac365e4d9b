/*
 * Parcelable wrapper around one boolean; equality and hash depend only on that flag.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable extends AbstractParcelable {

    public static final Parcelable.Creator<BooleanParcelable> CREATOR =
            new BooleanParcelableCreator(4);

    public final boolean enabled;

    public BooleanParcelable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanParcelable)) return false;
        return enabled == ((BooleanParcelable) obj).enabled;
    }

    @Override
    public final int hashCode() {
        Object[] args = {Boolean.valueOf(enabled)};
        return Arrays.hashCode(args);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The header position returned here must be passed to finishObjectHeader once every field
        // is written, which is why the flag is written as field 1 between the two calls.
        int pos = PainterResources.beginObjectHeader(20293, out);
        PainterResources.writeBoolean(out, 1, enabled);
        PainterResources.finishObjectHeader(pos, out);
    }
}
