package com.obmefen.blocker.interfaces;

import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfile;

/**
 * Callback that hands its implementer a single FocusProfile object.
 */
public interface OnFocusProfileListener {
    void onFocusProfile(FocusProfile profile);
}
