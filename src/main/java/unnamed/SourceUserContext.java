/*
 * A Parcelable value holding one long. Equality and hashing use only that long, and toString
 * prints it as SourceUserContext(n). Writing to a Parcel stores the long as field 1, between d0
 * and e0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SourceUserContext extends s1 {
    public static final Parcelable.Creator<SourceUserContext> CREATOR = new ok6(1);
    public final long value;

    public SourceUserContext(long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SourceUserContext)) {
            return false;
        }
        return this.value == ((SourceUserContext) obj).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        long j = this.value;
        // The capacity is the digit count plus 19, the length of the fixed text; for example, 42
        // gives 2 + 19 = 21, exactly the length of SourceUserContext(42).
        StringBuilder sb = new StringBuilder(String.valueOf(j).length() + 19);
        sb.append("SourceUserContext(");
        sb.append(j);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // e0 must receive the value that d0 returned, and only after all fields are written.
        int header = nm1.d0(20293, parcel);
        nm1.T(parcel, 1, this.value);
        nm1.e0(header, parcel);
    }
}
