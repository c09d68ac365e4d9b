/*
 * Parcelable wrapper around a single int that is compared and hashed by that value alone and
 * written to a parcel as one field inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class IntSafeParcelable extends SafeParcelBase {

    public final int value;

    public IntSafeParcelable(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IntSafeParcelable)) {
            return false;
        }

        IntSafeParcelable other = (IntSafeParcelable) o;
        // other.value is autoboxed here, so this compares two Integer objects and gives the same
        // answer as comparing the two ints.
        return Integer.valueOf(this.value).equals(other.value);
    }

    @Override
    public int hashCode() {
        Object[] values = new Object[]{
            Integer.valueOf(this.value)
        };
        return Arrays.hashCode(values);
    }

    public static final Parcelable.Creator<IntSafeParcelable> CREATOR = new IndexedParcelCreator(29);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags parameter is reused to hold the value returned by beginObject, which
        // finishObject needs to close the object.
        flags = PainterResources.beginObject(20293, parcel);
        int value = this.value;
        // Field id 1 carries the wrapped int.
        PainterResources.writeInt(parcel, 1, value);
        PainterResources.finishObject(flags, parcel);
    }
}
