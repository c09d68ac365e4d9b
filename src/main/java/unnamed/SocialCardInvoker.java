/*
 * Delays a call to a site callback for one captured CustomAppSite until it is invoked with no
 * arguments. Kind 0 calls invokeSiteAltCallback and any other kind calls invokeSiteCallback; the
 * helper's result is returned.
 */
package unnamed;

import com.obmefen.blocker.custom_app_browser.domain.model.CustomAppSite;
import com.obmefen.blocker.custom_app_browser.presentation.ui.CustomizeSocialMediaCardKt;

import kotlin.jvm.functions.Function0;

public final class SocialCardInvoker implements Function0 {
   public final int kind;
   public final Function1 callback;
   public final CustomAppSite site;

   public SocialCardInvoker(Function1 callback, CustomAppSite site, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.site = site;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      CustomAppSite site = this.site;
      Function1 callback = this.callback;
      switch(kind) {
         case 0:
            return CustomizeSocialMediaCardKt.invokeSiteAltCallback(callback, site);
         default:
            return CustomizeSocialMediaCardKt.invokeSiteCallback(callback, site);
      }
   }
}
