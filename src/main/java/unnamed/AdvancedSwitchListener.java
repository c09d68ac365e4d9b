/*
 * Routes a toggle of a switch on the advanced settings screen to one of seventeen static handlers
 * on AdvancedSettingsActivity, chosen by an integer fixed at construction. One class serves as
 * many two-argument callbacks: the caller passes the switch and its new checked state as untyped
 * objects, and invoke casts them and forwards them with the stored activity. The handler's return
 * value is passed back unchanged.
 */
package unnamed;

import com.obmefen.blocker.advanced_settings.AdvancedSettingsActivity;
import com.obmefen.blocker.utils.IosSwitch;

public final class AdvancedSwitchListener implements CoroutineFunction2 {
   /**
    * Values 0 through 15 select the handler with the same number, and every other value selects
    * handler 16, including negatives and values above 15.
    */
   public final int kind;
   public final AdvancedSettingsActivity activity;

   public AdvancedSwitchListener(AdvancedSettingsActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   /**
    * A toggle that is not an IosSwitch, or a checked value that is not a Boolean, throws
    * ClassCastException before any handler runs. A null checked value throws NullPointerException
    * when it is unboxed.
    */
   @Override
   public final Object invoke(Object toggle, Object checked) {
      int kind = this.kind;
      AdvancedSettingsActivity activity = this.activity;
      IosSwitch iosSwitch = (IosSwitch)toggle;
      boolean isChecked = (Boolean)checked;
      switch (kind){
         case 0:
            return AdvancedSettingsActivity.onSettingSwitchToggled0(activity, iosSwitch, isChecked);

         case 1:
            return AdvancedSettingsActivity.onSettingSwitchToggled1(activity, iosSwitch, isChecked);
         case 2:
            return AdvancedSettingsActivity.onSettingSwitchToggled2(activity, iosSwitch, isChecked);
         case 3:
            return AdvancedSettingsActivity.onSettingSwitchToggled3(activity, iosSwitch, isChecked);
         case 4:
            return AdvancedSettingsActivity.onSettingSwitchToggled4(activity, iosSwitch, isChecked);
         case 5:
            return AdvancedSettingsActivity.onSettingSwitchToggled5(activity, iosSwitch, isChecked);
         case 6:
            return AdvancedSettingsActivity.onSettingSwitchToggled6(activity, iosSwitch, isChecked);
         case 7:
            return AdvancedSettingsActivity.onSettingSwitchToggled7(activity, iosSwitch, isChecked);
         case 8:
            return AdvancedSettingsActivity.onSettingSwitchToggled8(activity, iosSwitch, isChecked);
         case 9:
            return AdvancedSettingsActivity.onSettingSwitchToggled9(activity, iosSwitch, isChecked);
         case 10:
            return AdvancedSettingsActivity.onSettingSwitchToggled10(activity, iosSwitch, isChecked);
         case 11:
            return AdvancedSettingsActivity.onSettingSwitchToggled11(activity, iosSwitch, isChecked);
         case 12:
            return AdvancedSettingsActivity.onSettingSwitchToggled12(activity, iosSwitch, isChecked);
         case 13:
            return AdvancedSettingsActivity.onSettingSwitchToggled13(activity, iosSwitch, isChecked);
         case 14:
            return AdvancedSettingsActivity.onSettingSwitchToggled14(activity, iosSwitch, isChecked);
         case 15:
            return AdvancedSettingsActivity.onSettingSwitchToggled15(activity, iosSwitch, isChecked);
         // This catches every kind outside 0–15, so kind 16 and kind 99 both reach the same
         // handler.
         default:
            return AdvancedSettingsActivity.onSettingSwitchToggled16(activity, iosSwitch, isChecked);
      }

   }
}
