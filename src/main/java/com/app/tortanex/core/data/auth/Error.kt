package com.app.tortanex.core.data.auth

/**
 * Phone verification failed with [exception].
 */
data class Error(val exception: Exception) : PhoneVerificationState
