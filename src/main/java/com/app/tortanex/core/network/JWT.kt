/*
 * Wraps a raw token string as an inline type usable as characters.
 */
package com.app.tortanex.core.network

@JvmInline
value class JWT(
    val token: String
) : CharSequence by token
