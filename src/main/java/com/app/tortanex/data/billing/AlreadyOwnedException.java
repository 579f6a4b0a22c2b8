/*
 * One shared checked exception with no message; the private constructor leaves INSTANCE as the
 * only instance created here.
 */
package com.app.tortanex.data.billing;

import androidx.annotation.Keep;

public final class AlreadyOwnedException extends Exception {

    public static final AlreadyOwnedException INSTANCE = new AlreadyOwnedException();

    private AlreadyOwnedException() {}

    // Keeps the singleton when deserialized.
    @Keep
    private final Object readResolve() {
        return INSTANCE;
    }
}
