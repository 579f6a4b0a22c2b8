/*
 * IOException subtype carrying a message and a cause, so callers can catch it apart from other I/O
 * errors.
 */
package com.app.tortanex.common.util;

import java.io.IOException;

public final class NoInternetException extends IOException {
    public NoInternetException(String message, Throwable cause) {
        super(message, cause);
    }
}
