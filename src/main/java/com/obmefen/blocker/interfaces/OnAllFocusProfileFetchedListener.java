/*
 * Callback that hands its implementer a whole list of FocusProfile objects at once.
 */
package com.obmefen.blocker.interfaces;

import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfile;

import java.util.List;

public interface OnAllFocusProfileFetchedListener {
    void onAllFocusProfileFetched(List<FocusProfile> profileList);
}
