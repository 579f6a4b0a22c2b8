/*
 * Wraps a livestream id as a serializable navigation argument.
 */
package com.app.tortanex.ui.navigation

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class LivestreamNavInfo(val id: String)
