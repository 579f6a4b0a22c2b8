/*
 * Lists the three sign-in methods, each with its backend string.
 */
package com.app.tortanex.core.data.auth

/**
 * How the user signed in; [value] is what the backend receives.
 */
enum class AuthType(val value: String) {
    Email("email"),
    Phone("phone"),
    Link("link"),
}
