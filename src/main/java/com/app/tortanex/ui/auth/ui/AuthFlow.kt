package com.app.tortanex.ui.auth.ui

/** Which sign-in flow the auth sheet shows. */
enum class AuthFlow { Phone, Email }
