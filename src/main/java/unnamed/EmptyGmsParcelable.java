/*
 * A parcelable with no fields. writeToParcel writes only a header that is opened and immediately
 * finished, so the body is empty.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyGmsParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<EmptyGmsParcelable> CREATOR = new SafeParcelableCreator(27);

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = PainterResources.beginHeader(20293, parcel);
        PainterResources.finishHeader(headerStart, parcel);
    }
}
