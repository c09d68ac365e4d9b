/*
 * Bundles no-argument callbacks, each capturing two objects and an int index, with kind picking
 * the behaviour. Three kinds forward to static helpers with the index as an item position. Kind 2
 * sends an HTTP/2 stream reset for stream number index with the stored error code. If writing that
 * reset fails, the whole connection is closed.
 */
package unnamed;

import com.obmefen.blocker.affirmations.presentation.screens.MainAffirmationsEnableScreenKt;
import com.obmefen.blocker.affirmations.presentation.viewmodel.AffirmationsViewModel;
import com.obmefen.blocker.rating_dialog.DailyRatingDialogKt;
import com.obmefen.blocker.streak_screen.badge.StreakBadgeViewModel;
import com.obmefen.blocker.streak_screen.badge.ui.BadgeRevealDialogComponentsKt;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

/** No-argument function object whose behaviour is chosen by {@code kind}. */
public final class DeferredAction implements Function0 {
   public final int kind;
   public final Object first;
   public final int index;
   public final Object second;

   /**
    * The two constructors differ only in parameter order and both set all four fields, so callers
    * may pass the index before or after the second object.
    */
   public DeferredAction(Object first, Object second, int index, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.index = index;
   }

   public DeferredAction(Object first, int index, Object second, int kind) {
      this.kind = kind;
      this.first = first;
      this.index = index;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      int index = this.index;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0:
            return BadgeRevealDialogComponentsKt.claimBadge((StreakBadgeViewModel) first, index, (ValueState) second);
         case 1:
            return DailyRatingDialogKt.onStarClick((RatingHaptics) first, (UnaryFunction) second, index);
         case 2:
            {
               Http2Connection connection = (Http2Connection) first;
               ErrorCode errorCode = (ErrorCode) second;
               Settings settings = Http2Connection.DEFAULT_SETTINGS;
               try {
                  if (false) {
                     throw (IOException) null;
                  }
                  // An IOException while writing the reset closes the connection with
                  // PROTOCOL_ERROR as both the connection and stream code, keeping the exception
                  // as the cause.
                  connection.writer.rstStream(index, errorCode);
               } catch (IOException e) {
                  ErrorCode protocolError = ErrorCode.PROTOCOL_ERROR;
                  connection.close$okhttp(protocolError, protocolError, e);
               }
               // Both the success and failure paths return the unit value, so the caller never
               // sees the write error.
               return UnitValue.INSTANCE;
            }
         // Kind 3 and any unlisted kind remove the affirmation at index.
         default:
            return MainAffirmationsEnableScreenKt.removeAffirmation((AffirmationsViewModel) first, (ContentScope) second, index);
      }
   }
}
