/*
 * Empty companion holder with no members, carrying no state or behavior.
 */
package com.app.tortanex.core.data.auth;

public final class AuthAction$Companion {
}
