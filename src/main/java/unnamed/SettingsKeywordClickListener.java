/*
 * A click listener bound to a SettingsBlockKeyWordActivity that forwards each click, with the
 * clicked view, to one of four activity handlers chosen by switching_field. Index 0 goes to the
 * first handler, 1 to the second and 2 to the third, and any other value goes to the fourth.
 */
package unnamed;

import android.view.View;

import com.obmefen.blocker.dashboard.block_settings_section.SettingsBlockKeyWordActivity;

public final class SettingsKeywordClickListener implements View.OnClickListener {
    public final int switching_field;
    public final SettingsBlockKeyWordActivity activity;

    /**
     * The index is fixed at construction, so each listener instance always routes to the same
     * handler.
     */
    public SettingsKeywordClickListener(SettingsBlockKeyWordActivity activity, int i) {
        this.switching_field = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.switching_field;
        SettingsBlockKeyWordActivity activity = this.activity;
        switch (i) {
            case 0:
                SettingsBlockKeyWordActivity.onFirstButtonClick(activity, view);
                return;
            case 1:
                SettingsBlockKeyWordActivity.onSecondButtonClick(activity, view);
                return;
            case 2:
                SettingsBlockKeyWordActivity.onThirdButtonClick(activity, view);
                return;
            default:
                SettingsBlockKeyWordActivity.onFourthButtonClick(activity, view);
                return;
        }
    }
}
