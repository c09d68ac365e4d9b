/*
 * Sends a two-argument callback to one DashFragment handler, chosen by kind. Kinds 0–3 and 5 take
 * the toggled switch and its new Boolean state. Kind 4 takes a String key and a Bundle as an
 * activation result. Any other kind goes to the newly-installed-browser handler. The arguments are
 * cast without checks, so each kind must get the argument types its handler expects.
 */
package unnamed;

import android.os.Bundle;

import com.obmefen.blocker.dashboard.DashFragment;
import com.obmefen.blocker.utils.IosSwitch;

public final class DashSwitchListener implements CoroutineFunction2 {
   public final int kind;
   public final DashFragment fragment;

   public DashSwitchListener(DashFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      int kind = this.kind;
      DashFragment fragment = this.fragment;
      switch(kind) {
         case 0:
            return DashFragment.onPrimarySwitchChanged(fragment, (IosSwitch)arg1, (Boolean)arg2);
         case 1:
            return DashFragment.onSocialMediaSwitchChanged(fragment, (IosSwitch)arg1, (Boolean)arg2);
         case 2:
            return DashFragment.onVpnAppsSwitchChanged(fragment, (IosSwitch)arg1, (Boolean)arg2);
         case 3:
            return DashFragment.onGamblingSwitchChanged(fragment, (IosSwitch)arg1, (Boolean)arg2);
         case 4:
            return DashFragment.onActivationResult(fragment, (String)arg1, (Bundle)arg2);
         case 5:
            return DashFragment.onNewlyInstalledAppsSwitchChanged(fragment, (IosSwitch)arg1, (Boolean)arg2);
         default:
            return DashFragment.onNewlyInstalledBrowserSwitchChanged(fragment, (IosSwitch)arg1, (Boolean)arg2);
      }
   }
}
