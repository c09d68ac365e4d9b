/*
 * Holds the focus profile list for the UI in profiles and runs profile changes through injected
 * use cases. Loads set profiles in viewModelScope after a one-second wait, while deletes and
 * updates run on the IO dispatcher. Only deleteAllProfiles reloads the list afterwards; after
 * deleteProfile or disableProfile, profiles keeps its old value until getAllProfiles is called
 * again.
 */
package com.obmefen.blocker.focus_profile.ui.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfile
import com.obmefen.blocker.focus_profile.domain.usecases.DeleteAllFocusProfilesUseCase
import com.obmefen.blocker.focus_profile.domain.usecases.DeleteFocusProfileByIdUseCase
import com.obmefen.blocker.focus_profile.domain.usecases.GetAllFocusProfileUseCase
import com.obmefen.blocker.focus_profile.domain.usecases.UpdateFocusProfileAlarmByIdUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class FocusProfileViewModel : ViewModel() {
    val getAllFocusProfileUseCase: GetAllFocusProfileUseCase by inject(GetAllFocusProfileUseCase::class.java)
    val deleteFocusProfileByIdUseCase: DeleteFocusProfileByIdUseCase by inject(DeleteFocusProfileByIdUseCase::class.java)
    val deleteAllFocusProfilesUseCase: DeleteAllFocusProfilesUseCase by inject(DeleteAllFocusProfilesUseCase::class.java)
    val updateFocusProfileByIdUseCase: UpdateFocusProfileAlarmByIdUseCase by inject(UpdateFocusProfileAlarmByIdUseCase::class.java)

    /**
     * Holds null until the first load finishes, and again whenever the use case returns null.
     */
    val profiles = MutableLiveData<List<FocusProfile>?>()

    fun getAllProfiles() {
        viewModelScope.launch {
            // This wait applies to every load, including the reload that follows deleting all
            // profiles.
            delay(1000)
            profiles.value = getAllFocusProfileUseCase.execute()
        }
    }

    fun deleteProfile(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteFocusProfileByIdUseCase.execute(id)
        }
    }

    fun disableProfile(updatedValue: Boolean, id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            updateFocusProfileByIdUseCase.execute(updatedValue, id)
        }
    }

    fun deleteAllProfiles() {
        viewModelScope.launch(Dispatchers.IO) {
            deleteAllFocusProfilesUseCase.execute()
            // getAllProfiles starts its own coroutine in viewModelScope, so profiles is still
            // assigned on the main thread, not from this IO coroutine.
            getAllProfiles()
        }
    }
}
