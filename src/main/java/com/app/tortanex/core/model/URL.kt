/*
 * Pairs a display label with a link that may be null, serializable and parcelable.
 */
package com.app.tortanex.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class URL(
    val label: String,
    val link: String?
) : Parcelable
