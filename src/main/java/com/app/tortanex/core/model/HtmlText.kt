/*
 * Wraps a String in a parcelable inline value class, keeping it typed apart.
 */
package com.app.tortanex.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class HtmlText(val text: String) : Parcelable
