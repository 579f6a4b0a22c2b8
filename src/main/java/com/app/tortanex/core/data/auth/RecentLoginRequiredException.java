/*
 * Checked exception that can be created bare or wrapping a cause; it adds no fields.
 */
package com.app.tortanex.core.data.auth;

public final class RecentLoginRequiredException extends Exception {
    public RecentLoginRequiredException() {
    }

    public RecentLoginRequiredException(Throwable cause) {
        super(cause);
    }
}
