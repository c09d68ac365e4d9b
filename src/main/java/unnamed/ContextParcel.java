/*
 * Carries a name, five boolean flags and an Android Context across a Parcel, writing them as
 * numbered fields inside one framed object. The Context crosses as a binder: it is unwrapped
 * through an object holder on construction and wrapped in a new holder on write.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ContextParcel extends AbstractParcelable {

    /**
     * Parcels are read back through a shared creator selected by variant 2.
     */
    public static final Parcelable.Creator<ContextParcel> CREATOR = new SwitchingCreator(2);
    public final String name;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Context context;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean fifthFlag;

    public ContextParcel(String name, boolean firstFlag, boolean secondFlag, IBinder contextBinder, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag) {
        this.name = name;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        // The binder is turned into a holder and then unwrapped, and the result is cast to
        // Context; writeToParcel reverses this, so the two sides must change together.
        this.context = (Context) ObjectHolder.unwrap(ObjectHolder.fromBinder(contextBinder));
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Opens the framed object with a fixed tag; the returned header is handed to endObject
        // after the last field.
        int header = PainterResources.beginObject(20293, parcel);
        PainterResources.writeString(parcel, 1, this.name, false);
        PainterResources.writeBoolean(parcel, 2, this.firstFlag);
        PainterResources.writeBoolean(parcel, 3, this.secondFlag);
        PainterResources.writeInterface(parcel, 4, new ObjectHolder(this.context));
        PainterResources.writeBoolean(parcel, 5, this.thirdFlag);
        PainterResources.writeBoolean(parcel, 6, this.fourthFlag);
        // Field ids skip 7, so the fifth flag is field 8, and a reader matching by id must use 8
        // for it.
        PainterResources.writeBoolean(parcel, 8, this.fifthFlag);
        PainterResources.endObject(header, parcel);
    }
}
