/*
 * Gives audio identifiers their own type over a plain string value.
 */
package com.app.tortanex.ui.player

@JvmInline
value class AudioId(val value: String)
