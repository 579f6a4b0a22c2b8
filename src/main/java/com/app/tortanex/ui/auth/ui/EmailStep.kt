package com.app.tortanex.ui.auth.ui

/** The email sign-in screen to show next. */
enum class EmailStep { EnterEmail, EmailLinkVerification, CloseLoginFlow }
