// Stand-in for Google Sign-In's GoogleSignIn (play-services-auth is not served): reads the local
// account the stand-in picker returned.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * getClient ignores the options, and a result intent without a token fails with
 * IllegalStateException, where Google Sign-In fails with ApiException.
 */
public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String idToken = data == null ? null : data.getStringExtra(SignInHubActivity.EXTRA_ID_TOKEN);
        if (idToken == null) return Tasks.forException(new IllegalStateException("Sign-in cancelled"));
        return Tasks.forResult(new GoogleSignInAccount(idToken));
    }
}
