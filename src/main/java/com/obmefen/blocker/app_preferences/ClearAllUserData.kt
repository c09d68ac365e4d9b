/*
 * Resets a signed-in user's saved profile, partner email, streak counters, password and passcode
 * locks, subscription, login id, bot and onboarding flags to empty, zero or false. Most values go
 * through AppPreferenceUseCase properties or setter methods, while four streak entries are written
 * directly by key through sharedPreferenceUseCases.
 */
package com.obmefen.blocker.app_preferences

suspend fun clearAllUserData() {
    AppPreferenceUseCase.userName = ""
    AppPreferenceUseCase.profileImage = ""
    AppPreferenceUseCase.partnerEmailId = ""
    AppPreferenceUseCase.streakCompletedDays = 0
    AppPreferenceUseCase.setIsUserStartedJourney(false)
    AppPreferenceUseCase.isFcmStreakTopicSubscribed = false
    // These keys are written raw, so each string must exactly match the key used where the streak
    // values are read.
    AppPreferenceUseCase.sharedPreferenceUseCases.saveLong("streak_start_time", 0)
    AppPreferenceUseCase.sharedPreferenceUseCases.saveLong("streak_start_time_server", 0)
    AppPreferenceUseCase.sharedPreferenceUseCases.saveInt("user_streak_current_days", 0)
    AppPreferenceUseCase.sharedPreferenceUseCases.saveLong("last_streak_up_time", 0)
    AppPreferenceUseCase.passwordProtection = false
    AppPreferenceUseCase.longPasswordProtection = false
    AppPreferenceUseCase.setAppLockWithPassCodeValueTo(false)
    AppPreferenceUseCase.savePassCodePin("")
    AppPreferenceUseCase.setIsUserSubscribed(false)
    AppPreferenceUseCase.userIdForGmailLogin = ""
    AppPreferenceUseCase.setBlockerBotEnabled(false)
    AppPreferenceUseCase.setCharacterNameWhileOnBoarding("")
    AppPreferenceUseCase.isTutorialShown = false
    AppPreferenceUseCase.setIsSetupConfirmed(false)
}
