package com.obmefen.blocker.focus_profile.data.focusprofile

import com.obmefen.blocker.data.database.BlockerDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Reads and writes switch to Dispatchers.IO and return the result to the caller. The caller
 * resumes only after the database call has finished.
 */
class FocusProfileDaoImpl(private val blockerDatabase: BlockerDatabase) : FocusProfileDao {

    // Inserts only when no profile with the same id is stored yet; the caller waits for it.
    override suspend fun addProfile(focusProfile: FocusProfile) {
        withContext(Dispatchers.IO) {
            // The id lookup and the insert run in order under one lock, so concurrent adds in this
            // process cannot both pass the check. They are still two separate database calls.
            addProfileMutex.withLock {
                val id = getProfileByID(focusProfile.id)
                if (id == null) {
                    blockerDatabase.focusProfileDao().addProfile(focusProfile)
                }
            }
        }
    }

    private companion object {
        private val addProfileMutex = Mutex()
    }

    override suspend fun checkIfProfileTitleExistsInDatabase(profileTitle: String): String? =
        withContext(Dispatchers.IO) {
            blockerDatabase.focusProfileDao().checkIfProfileTitleExistsInDatabase(profileTitle)
        }

    override suspend fun deleteAllProfiles() {
        // This returns after the rows are gone, so a getAllProfiles or getTotalCount issued right
        // after no longer sees them. Errors surface in the caller.
        withContext(Dispatchers.IO) {
            blockerDatabase.focusProfileDao().deleteAllProfiles()
        }
    }

    override suspend fun deleteProfile(focusProfileId: String) {
        withContext(Dispatchers.IO) {
            blockerDatabase.focusProfileDao().deleteProfile(focusProfileId)
        }
    }

    /**
     * Like the other writes, this one is awaited, so profiles are disabled when it returns.
     */
    override suspend fun disableAllProfiles() = withContext(Dispatchers.IO) {
        blockerDatabase.focusProfileDao().disableAllProfiles()
    }

    override suspend fun getAllAllowedAppsFromAllProfile(): String = withContext(Dispatchers.IO) {
        blockerDatabase.focusProfileDao().getAllAllowedAppsFromAllProfile()
    }

    override suspend fun getAllProfiles(): List<FocusProfile> = withContext(Dispatchers.IO) {
        blockerDatabase.focusProfileDao().getAllProfiles()
    }

    override suspend fun getAllowedAppsByProfileID(ID: String): String =
        withContext(Dispatchers.IO) {
            blockerDatabase.focusProfileDao().getAllowedAppsByProfileID(ID)
        }

    override suspend fun getDaysById(id: String): String = withContext(Dispatchers.IO) {
        blockerDatabase.focusProfileDao().getDaysById(id)
    }

    override suspend fun getEndTimeHourById(id: String): Int = withContext(Dispatchers.IO) {
        blockerDatabase.focusProfileDao().getEndTimeHourById(id)
    }

    override suspend fun getEndTimeMinById(id: String): Int = withContext(Dispatchers.IO) {
        blockerDatabase.focusProfileDao().getEndTimeMinById(id)
    }

    override suspend fun getProfileByID(id: String): FocusProfile? =
        withContext(Dispatchers.IO) {
            blockerDatabase.focusProfileDao().getProfileByID(id)
        }

    override suspend fun getProfileTitleById(id: String): String =
        withContext(Dispatchers.IO) {
            blockerDatabase.focusProfileDao().getProfileTitleById(id)
        }

    override suspend fun getStartTimeHourById(id: String): Int =
        withContext(Dispatchers.IO) {
            blockerDatabase.focusProfileDao().getStartTimeHourById(id)
        }

    override suspend fun getStartTimeMinById(id: String): Int = withContext(Dispatchers.IO) {
        blockerDatabase.focusProfileDao().getStartTimeMinById(id)
    }

    override suspend fun getTotalCount(): Int = withContext(Dispatchers.IO) {
        blockerDatabase.focusProfileDao().getTotalCount()
    }

    override suspend fun isIdExist(focusProfileId: String): FocusProfile? = withContext(Dispatchers.IO) {
        blockerDatabase.focusProfileDao().isIdExist(focusProfileId)
    }

    override suspend fun updateProfileSwitch(updateValue: Boolean, profileID: String) {
        // This returns after the switch value is written, so reading the profile right away
        // shows the new value.
        withContext(Dispatchers.IO) {
            blockerDatabase.focusProfileDao().updateProfileSwitch(updateValue, profileID)
        }
    }
}
