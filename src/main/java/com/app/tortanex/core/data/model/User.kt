/*
 * Holds the identity and sign-in details of one user account.
 */
package com.app.tortanex.core.data.model

data class User(
    val userId: String,
    val displayName: String?,
    val email: String?,
    val phoneNumber: String?,
    val isAnonymous: Boolean,
    val hasPassword: Boolean,
)
