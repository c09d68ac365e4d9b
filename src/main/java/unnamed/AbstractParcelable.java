/*
 * Base for safe-parcelable types that always report no special contents from describeContents.
 */
package unnamed;

public abstract class AbstractParcelable implements SafeParcelable {
    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
