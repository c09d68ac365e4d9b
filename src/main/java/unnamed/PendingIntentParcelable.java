/*
 * Parcelable wrapping a non-null PendingIntent, written as a header-framed object whose only
 * field, number 1, is the intent.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<PendingIntentParcelable> CREATOR = new ParcelCreatorTable(26);
    public final PendingIntent pendingIntent;

    public PendingIntentParcelable(PendingIntent pendingIntent) {
        // Null is rejected here, so writeToParcel always has an intent to write.
        CoroutineBuilders.checkNotNull(pendingIntent);
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(20293, parcel);
        // The caller's flags are passed on to the nested intent write; the write sits between the
        // header calls so the object is framed correctly.
        ParcelWriter.writeParcelable(parcel, 1, pendingIntent, flags, false);
        ParcelWriter.finishObjectHeader(header, parcel);
    }
}
