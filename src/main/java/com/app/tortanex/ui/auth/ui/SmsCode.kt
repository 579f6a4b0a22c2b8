/*
 * Wraps an SMS code string as a CharSequence, delegating every member to it.
 */
package com.app.tortanex.ui.auth.ui

@JvmInline
value class SmsCode(val smsCode: String) : CharSequence by smsCode
