/*
 * Wraps an ActivityResultLauncher so the result callback can be chosen or replaced at launch time
 * instead of being fixed at registration. The constructor registers with the ActivityResultCaller
 * right away, and results flow through deliverResult to whichever callback is stored at that
 * moment. The Activity Result API requires registration before the caller's lifecycle reaches
 * STARTED, so instances must be created early.
 */
package com.obmefen.blocker;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public class OnActivityLauncherResult<Input, Result> {
    private final ActivityResultLauncher<Input> launcher;
    /**
     * Mutable and shared by all launches: the last non-null callback given to launch, or any value
     * set through setOnActivityResult, receives the next result.
     */
    private OnActivityResult<Result> onActivityResult;

    public interface OnActivityResult<O> {
        void onActivityResult(O o);
    }

    public static <Input, Result> OnActivityLauncherResult<Input, Result> registerForActivityResult(ActivityResultCaller caller, ActivityResultContract<Input, Result> contract) {
        return registerForActivityResult(caller, contract, null);
    }

    public void launch(Input input) {
        launch(input, this.onActivityResult);
    }

    private OnActivityLauncherResult(ActivityResultCaller caller, ActivityResultContract<Input, Result> contract, OnActivityResult<Result> onActivityResult) {
        this.onActivityResult = onActivityResult;
        // The lambda reads the stored callback when the result arrives rather than when it
        // registers, so later changes still take effect.
        this.launcher = caller.registerForActivityResult(contract, result -> deliverResult(this, result));
    }

    // Entry point used by the registered result callback
    public static void deliverResult(OnActivityLauncherResult launcherResult, Object result) {
        // The raw parameter types pass the result through unchecked; it is assumed to match the
        // contract's Result type.
        launcherResult.callOnActivityResult(result);
    }

    /**
     * With no callback stored, the result is dropped silently.
     */
    private void callOnActivityResult(Result result) {
        if (this.onActivityResult != null) {
            this.onActivityResult.onActivityResult(result);
        }
    }

    public static OnActivityLauncherResult<Intent, ActivityResult> registerActivityForResult(ActivityResultCaller caller) {
        return registerForActivityResult(caller, new ActivityResultContracts.StartActivityForResult());
    }

    public static <Input, Result> OnActivityLauncherResult<Input, Result> registerForActivityResult(ActivityResultCaller caller, ActivityResultContract<Input, Result> contract, OnActivityResult<Result> onActivityResult) {
        return new OnActivityLauncherResult<>(caller, contract, onActivityResult);
    }

    /**
     * A null callback keeps the previous one, while a non-null callback replaces it for this
     * launch and for any later launch(input).
     */
    public void launch(Input input, OnActivityResult<Result> onActivityResult) {
        if (onActivityResult != null) {
            this.onActivityResult = onActivityResult;
        }
        // Passes null launch options, so the contract's default options are used.
        this.launcher.launch(input, null);
    }

    /**
     * Unlike launch, this accepts null, which clears the callback so results are ignored.
     */
    public void setOnActivityResult(OnActivityResult<Result> onActivityResult) {
        this.onActivityResult = onActivityResult;
    }
}
