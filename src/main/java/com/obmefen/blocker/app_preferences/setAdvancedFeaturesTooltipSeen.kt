/*
 * Writes the given flag under the advanced-features tooltip key; passing false records it as not
 * seen.
 */
package com.obmefen.blocker.app_preferences

internal suspend fun setAdvancedFeaturesTooltipSeen(setToSeen: Boolean){
    AppPreferenceUseCase.sharedPreferenceUseCases.saveBoolean("block_advanced_features_tooltip_shown", setToSeen)
}
