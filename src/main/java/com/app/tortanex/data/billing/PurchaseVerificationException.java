/*
 * Checked exception whose message is always null and whose cause is optional; getMessage and
 * getCause read the public fields.
 */
package com.app.tortanex.data.billing;

public final class PurchaseVerificationException extends Exception {
    public final String message = null;
    public final Throwable cause;

    public PurchaseVerificationException() {
        // Mask 3 has bit 2 set (3 & 2 = 2), so this form ends up with a null cause.
        this(null, 3);
    }

    public PurchaseVerificationException(Exception cause) {
        this(cause, 0);
    }

    // Bit 2 of mask drops the given cause.
    public PurchaseVerificationException(Exception cause, int mask) {
        super(null, (mask & 2) != 0 ? null : cause);
        this.cause = (mask & 2) != 0 ? null : cause;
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
