/*
 * FirebaseAuthException subtype built with a null code and a null message, whose getCause is
 * overridden to always return null.
 */
package com.app.tortanex.core.data.auth;

import com.google.firebase.auth.FirebaseAuthException;

public final class UserAlreadyExistsException extends FirebaseAuthException {
    protected UserAlreadyExistsException() {
        super(null, null);
    }

    @Override // java.lang.Throwable
    public final Throwable getCause() {
        return null;
    }
}
