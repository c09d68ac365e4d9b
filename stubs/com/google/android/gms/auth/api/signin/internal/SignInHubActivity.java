// Stand-in for Google Sign-In's account picker (play-services-auth is not served): answers at once
// with a local account made on this device.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import java.util.UUID;

public class SignInHubActivity extends Activity {
    public static final String EXTRA_ID_TOKEN = "idToken";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ID_TOKEN, UUID.randomUUID().toString()));
        finish();
    }
}
