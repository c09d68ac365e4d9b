/*
 * Thin wrappers that forward each call to the FocusModeRepo they are given, so screens call invoke
 * on a use case rather than on the repository. None of them adds logic or threading; each result,
 * and any blocking, comes from the repository method it calls. Several pair a getter with a
 * setter, either as a named method or as two invoke overloads told apart by their argument.
 */
package com.obmefen.blocker.focus_mode.domain.use_cases

import com.obmefen.blocker.focus_mode.domain.repo.FocusModeRepo
import com.obmefen.blocker.focus_mode.domain.repo.FocusModeRepoImpl

class EnterFocusModeUseCase(private val focusModeRepo: FocusModeRepo) {
    operator fun invoke() = focusModeRepo.enterFocusMode()
}

class ExitFocusModeUseCase(private val focusModeRepo: FocusModeRepo) {
    operator fun invoke() = focusModeRepo.exitFocusMode()
}

class FocusModeGetAllowedListUseCase(private val focusModeRepo: FocusModeRepo) {
    operator fun invoke(listener: FocusModeRepoImpl.OnGetAllowedAppsListener) = focusModeRepo.getAllowedApps(listener)
}

class FocusModeSetAllowedAppsUseCase(private val focusModeRepo: FocusModeRepo) {
    /**
     * Blocks the caller until the list is saved, because the repository saves it inside
     * runBlocking.
     */
    operator fun invoke(allowedApps: List<String>) = focusModeRepo.setAllowedApps(allowedApps)
}

class FocusModeGetDurationUseCase(private val focusModeRepo: FocusModeRepo) {
    operator fun invoke(): Long = focusModeRepo.getDuration()
    fun getCurrentFocusModeDuration(): Long = focusModeRepo.getCurrentFocusModeDuration()
}

class FocusModeSetDurationUseCase(private val focusModeRepo: FocusModeRepo) {
    operator fun invoke(minutes: Long) = focusModeRepo.setDuration(minutes)
    fun setCurrentFocusModeDuration(minutes: Long) = focusModeRepo.setCurrentFocusModeDuration(minutes)
}

class FocusModeIsDoNotDisturbEnabledUseCase(private val focusModeRepo: FocusModeRepo) {
    operator fun invoke(): Boolean = focusModeRepo.isDoNotDisturbGranted()
}

class FocusModeSwitchUseCase(private val focusModeRepo: FocusModeRepo) {
    /**
     * Writes only the on flag. Unlike EnterFocusModeUseCase, it neither starts nor stops
     * FocusModeService.
     */
    operator fun invoke(isOn: Boolean) = focusModeRepo.setFocusMode(isOn)
}

class GetFocusModeUseCase(private val focusModeRepo: FocusModeRepo) {
    operator fun invoke(): Boolean = focusModeRepo.isFocusModeOn()
}

class GetFocusModeStartTimeStampUseCase(private val focusModeRepo: FocusModeRepo) {
    operator fun invoke(): Long = focusModeRepo.getStartTimeStamp()
    /**
     * invoke() reads the start timestamp, while invoke(time) stores one.
     */
    operator fun invoke(time: Long) = focusModeRepo.setStartTimeStamp(time)
}

class GetFocusModeEndTimeStampUseCase(private val focusModeRepo: FocusModeRepo) {
    operator fun invoke(): Long = focusModeRepo.getEndTimeStamp()
    operator fun invoke(time: Long) = focusModeRepo.setEndTimeStamp(time)
}
