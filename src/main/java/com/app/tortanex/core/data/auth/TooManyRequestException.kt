/*
 * Firebase exception for an exceeded SMS quota, keeping the original FirebaseException as its
 * cause.
 */
package com.app.tortanex.core.data.auth

import com.google.firebase.FirebaseException

class TooManyRequestException(
    override val cause: FirebaseException,
) : FirebaseException("SMS quota exceeded")
