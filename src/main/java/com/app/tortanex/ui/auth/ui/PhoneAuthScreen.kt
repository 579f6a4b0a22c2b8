package com.app.tortanex.ui.auth.ui

/** The phone sign-in screen to show next; Finished closes the flow. */
enum class PhoneAuthScreen { EnterPhone, EnterSms, Finished }
