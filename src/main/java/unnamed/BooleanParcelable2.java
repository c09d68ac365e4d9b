/*
 * Parcelable holding one boolean, compared and hashed by that value alone. It is written as a
 * header-framed object with the flag as field 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable2 extends AbstractParcelable {
    /**
     * Instances are read back through the shared creator built with selector 26.
     */
    public static final Parcelable.Creator<BooleanParcelable2> CREATOR = new ParcelCreatorSwitch(26);
    public final boolean enabled;

    public BooleanParcelable2(boolean enabled) {
        this.enabled = enabled;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanParcelable2)) {
            return false;
        }
        return this.enabled == ((BooleanParcelable2) obj).enabled;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // finishObjectHeader takes the value returned here, so every field write must stay between
        // these two calls.
        int header = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeBoolean(parcel, 1, this.enabled);
        ParcelWriter.finishObjectHeader(header, parcel);
    }
}
