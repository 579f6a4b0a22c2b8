package com.app.tortanex.core.data.auth

/**
 * Phone verification ended without a result.
 */
data object Canceled : PhoneVerificationState
