// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here): only
// the members the app calls. Sign-in answers with a local user made on this device.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Base64;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in a new local anonymous user (or keeps the one signed in). */
    public synchronized Task<AuthResult> signInAnonymously() {
        if (currentUser == null) {
            long now = System.currentTimeMillis();
            currentUser = new FirebaseUser(UUID.randomUUID().toString(), null, null, true, new FirebaseUserMetadata(now, now));
        }
        return Tasks.forResult(new AuthResult(currentUser));
    }

    /** Signs in the user the backend (replacement server) issued; the token is that user's uid. */
    public synchronized Task<AuthResult> signInWithCustomToken(String token) {
        long now = System.currentTimeMillis();
        currentUser = new FirebaseUser(token, null, null, false, new FirebaseUserMetadata(now, now));
        return Tasks.forResult(new AuthResult(currentUser));
    }

    /**
     * Signs in the local user the (stand-in) Google account stands for; when the ID token is a
     * JWT, the user's e-mail is its "email" claim.
     */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        long now = System.currentTimeMillis();
        String email = null;
        String[] parts = credential.idToken.split("\\.");
        try {
            JsonElement claim = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]))).getAsJsonObject().get("email");
            email = claim == null ? null : claim.getAsString();
        } catch (RuntimeException notAJwt) {
        }
        currentUser = new FirebaseUser(UUID.nameUUIDFromBytes(credential.idToken.getBytes()).toString(), email, null, false, new FirebaseUserMetadata(now, now));
        return Tasks.forResult(new AuthResult(currentUser));
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
