/*
 * Adapts a one-argument function to two response handlers: kind picks which matchPassCode handler
 * receives the argument, cast to JSONObject.
 */
package com.obmefen.blocker.pass_word_lock;

import org.json.JSONObject;

import unnamed.Function1;

public final class PassCodeResultMapper implements Function1 {
    public final int kind;

    public PassCodeResultMapper(int kind) {
        this.kind = kind;
    }

    // Routes the JSON response to one of the two matchPassCode handlers.
    @Override
    public final Object invoke(Object p0) {
        // A kind of 0 goes to the first handler, and any other value, such as 1 or -3, falls to
        // the second. A non-JSONObject argument throws ClassCastException.
        int selected = this.kind;
        JSONObject object = (JSONObject) p0;
        switch (selected) {
            case 0:
                return PasswordLockActivity$matchPassCode$1$1.onResponse(object);
            default:
                return PasswordLockActivity$matchPassCode$1$2.onResponse(object);
        }
    }
}
