/*
 * Records, as a stored boolean, whether the FCM streak topic is subscribed.
 */
package com.obmefen.blocker.app_preferences

suspend fun setFcmStreakTopicSubscribed(value: Boolean) {
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean("is_fcm_streak_topic_subscribed", value)
}
