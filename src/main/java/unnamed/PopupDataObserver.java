/*
 * Keeps a popup in step with its adapter's data: a change re-shows the popup only if it is already
 * showing, and invalidation dismisses it.
 */
package unnamed;

import android.database.DataSetObserver;

public final class PopupDataObserver extends DataSetObserver {

   public final androidx.appcompat.widget.h anchor;


   public PopupDataObserver(androidx.appcompat.widget.h popup) {
      this.anchor = popup;
   }

   @Override
   public final void onChanged() {
      if(this.anchor.F.isShowing()) {
         this.anchor.show();
      }

   }

   @Override
   public final void onInvalidated() {
      this.anchor.dismiss();
   }
}
