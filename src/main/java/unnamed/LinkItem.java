/*
 * Parcelable link entry holding a title, a URL string, two flags and a Uri parsed from the URL at
 * construction. writeToParcel stores the title, url, openInBrowser and enabled under field ids 2
 * to 5, between beginHeader and finishHeader. CREATOR rebuilds instances from a parcel.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class LinkItem extends AbstractParcelable {

   public static final Parcelable.Creator<LinkItem> CREATOR;
   public final boolean enabled;
   public final boolean openInBrowser;
   public final String title;
   public final Uri uri;
   public final String url;


   static {
      IndexedParcelCreator creator = new IndexedParcelCreator(27);
      CREATOR = creator;
   }

   public LinkItem(String title, String url, boolean openInBrowser, boolean enabled) {
      this.title = title;
      this.url = url;
      this.openInBrowser = openInBrowser;
      this.enabled = enabled;
      Uri parsed;
      // A null or empty url leaves uri null and skips parsing.
      if(TextUtils.isEmpty(url)) {
         parsed = null;
      } else {
         parsed = Uri.parse(url);
      }

      this.uri = parsed;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The position returned by beginHeader is handed to finishHeader, so every field write must
      // fall between these two calls.
      int headerStart = PainterResources.beginHeader(20293, parcel);
      PainterResources.writeString(parcel, 2, this.title, false);
      PainterResources.writeString(parcel, 3, this.url, false);
      PainterResources.writeBoolean(parcel, 4, this.openInBrowser);
      PainterResources.writeBoolean(parcel, 5, this.enabled);
      PainterResources.finishHeader(headerStart, parcel);
   }
}
