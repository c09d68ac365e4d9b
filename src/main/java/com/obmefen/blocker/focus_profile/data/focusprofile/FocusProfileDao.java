/*
 * Declares the reads and writes on stored focus profiles: whole rows; single time fields and
 * titles by id; allowed apps as strings; counts; the enabled switch; and bulk delete and disable.
 * The methods are written in the JVM form of Kotlin suspend functions, so Kotlin callers use each
 * one as a plain suspend call.
 */
package com.obmefen.blocker.focus_profile.data.focusprofile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Suspending data access for the focus_profile table. Each method returns either its result or the
 * coroutine suspension marker, and the real result arrives through the continuation.
 */
public interface FocusProfileDao {

    Object addProfile(FocusProfile focusProfile, Continuation<? super Unit> $completion);

    Object checkIfProfileTitleExistsInDatabase(String profileTitle, Continuation<? super String> $completion);

    Object deleteAllProfiles(Continuation<? super Unit> $completion);

    Object deleteProfile(String id, Continuation<? super Unit> $completion);

    Object disableAllProfiles(Continuation<? super Unit> $completion);

    /**
     * The allowed apps of all profiles come back together as one String, not as a list.
     */
    Object getAllAllowedAppsFromAllProfile(Continuation<? super String> $completion);

    Object getAllProfiles(Continuation<? super List<FocusProfile>> $completion);

    Object getAllowedAppsByProfileID(String profileId, Continuation<? super String> $completion);

    Object getDaysById(String id, Continuation<? super String> $completion);

    /**
     * The time fields are boxed Integer, so a result can carry null instead of a number.
     */
    Object getEndTimeHourById(String id, Continuation<? super Integer> $completion);

    Object getEndTimeMinById(String id, Continuation<? super Integer> $completion);

    Object getProfileByID(String id, Continuation<? super FocusProfile> $completion);

    Object getProfileTitleById(String id, Continuation<? super String> $completion);

    Object getStartTimeHourById(String id, Continuation<? super Integer> $completion);

    Object getStartTimeMinById(String id, Continuation<? super Integer> $completion);

    Object getTotalCount(Continuation<? super Integer> $completion);

    /**
     * Returns the FocusProfile itself rather than a Boolean.
     */
    Object isIdExist(String id, Continuation<? super FocusProfile> $completion);

    /**
     * The new switch value comes before the id, in the same order as the repo's
     * updateFocusProfileById.
     */
    Object updateProfileSwitch(boolean isEnabled, String id, Continuation<? super Unit> $completion);
}
