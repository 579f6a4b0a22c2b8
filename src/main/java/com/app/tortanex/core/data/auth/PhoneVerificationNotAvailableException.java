/*
 * IllegalStateException subtype with only the default constructor and no message.
 */
package com.app.tortanex.core.data.auth;

public final class PhoneVerificationNotAvailableException extends IllegalStateException {
}
