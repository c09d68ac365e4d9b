/*
 * Passes a JSONObject to one of two fillJson helpers picked by the kind given at construction:
 * kind 0 casts the target to BlockerBotDelayViewModel, and any other kind casts it to
 * BlockerBotEnrollmentViewModel.
 */
package com.obmefen.blocker.blocker_bot.presentation.viewmodel;

import org.json.JSONObject;

import unnamed.Function1;
import unnamed.ViewModel;

public final class JsonCallbackDispatcher implements Function1 {
    public final int kind;
    public final ViewModel target;

    public JsonCallbackDispatcher(ViewModel viewModel, int i) {
        this.kind = i;
        this.target = viewModel;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return BlockerBotDelayViewModel$saveConfig$1.fillJson((BlockerBotDelayViewModel) this.target, (JSONObject) obj);
            // Every kind but 0 lands here, so a target of the wrong view model type fails the cast
            // with ClassCastException.
            default:
                return BlockerBotEnrollmentViewModel$completeEnrollment$1.fillJson((BlockerBotEnrollmentViewModel) this.target,
                        (JSONObject) obj);
        }
    }
}
