package com.obmefen.blocker.custom_list

/** One-off events FeatureFragmentViewModel sends to the Block list tab. */
sealed class FeatureFragmentUiEvent
