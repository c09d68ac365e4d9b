/*
 * Adapts flowScreenKey to Function1; invoke casts its argument to NobScreen, so any other type
 * throws ClassCastException.
 */
package com.obmefen.blocker.launcher_screen.new_onboarding;

import unnamed.Function1;

public final class NobScreenMapper implements Function1 {
    public NobScreenMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return NewOnboardingScreenKt.flowScreenKey((NobScreen) obj);
    }
}
