/*
 * Checked exception whose getMessage and getCause read its own public fields; the cause is always
 * null, and the no-argument form passes mask 3, whose set low bit drops the message.
 */
package com.app.tortanex.data.billing;

public final class BillingException extends Exception {
    public final String message;
    public final Throwable cause;

    public BillingException() {
        this(null, 3);
    }

    public BillingException(String message) {
        this(message, 0);
    }

    // Bit 1 of mask drops the given message.
    public BillingException(String message, int mask) {
        super((mask & 1) != 0 ? null : message, null);
        this.message = (mask & 1) != 0 ? null : message;
        cause = null;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }
}
