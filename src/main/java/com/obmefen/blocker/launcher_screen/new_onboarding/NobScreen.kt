package com.obmefen.blocker.launcher_screen.new_onboarding

import com.obmefen.blocker.launcher_screen.OnboardingStep

/**
 * Base for the onboarding screens. Each subclass passes a fixed kind string: features, message,
 * name, social or story.
 */
internal sealed class NobScreen(val kind: String) {

    class Features(val features: List<NobFeatureStep>) : NobScreen("features")

    /** step may be null. */
    class Message(val titleRes: Int, val step: OnboardingStep?) : NobScreen("message")

    // Name and Social hold no state, so one shared instance of each serves every use.
    object Name : NobScreen("name")

    object Social : NobScreen("social")

    /** index is stored without any range check. */
    class Story(val step: NobStoryStep, val index: Int) : NobScreen("story")
}
