/*
 * Wraps a subtitle id string in a distinct compile-time type.
 */
package com.app.tortanex.ui.player

@JvmInline value class SubtitleId(val id: String)
