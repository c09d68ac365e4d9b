// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here): only
// the members the app calls. Sign-in answers with a local user made on this device.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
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

    /**
     * Signs in the user the backend (replacement server) issued: the token is a JWT whose payload
     * holds the user's uid, e-mail and name. Any other token gives a failed task and signs no one in.
     */
    public synchronized Task<AuthResult> signInWithCustomToken(String token) {
        long now = System.currentTimeMillis();
        try {
            JsonObject claims = claims(token);
            currentUser = new FirebaseUser(claims.get("uid").getAsString(), text(claims, "email"), text(claims, "name"), false, new FirebaseUserMetadata(now, now));
        } catch (RuntimeException badToken) {
            return Tasks.forException(new IllegalArgumentException("The custom token is not a valid JWT with a uid", badToken));
        }
        return Tasks.forResult(new AuthResult(currentUser));
    }

    /**
     * Signs in the local user the (stand-in) Google account stands for; when the ID token is a
     * JWT, the user's e-mail is its "email" claim.
     */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        long now = System.currentTimeMillis();
        String email = null;
        try {
            email = text(claims(credential.idToken), "email");
        } catch (RuntimeException notAJwt) {
            // A token that is not a JWT carries no e-mail.
        }
        currentUser = new FirebaseUser(UUID.nameUUIDFromBytes(credential.idToken.getBytes()).toString(), email, null, false, new FirebaseUserMetadata(now, now));
        return Tasks.forResult(new AuthResult(currentUser));
    }

    /** The payload of a JWT; a token that is not one throws. */
    private static JsonObject claims(String jwt) {
        return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(jwt.split("\\.")[1]), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String text(JsonObject claims, String key) {
        return claims.has(key) ? claims.get(key).getAsString() : null;
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
