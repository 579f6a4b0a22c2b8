/*
 * Holds an id, a locale and a name as one value that can be serialized and passed through Android
 * parcels.
 */
package com.app.tortanex.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Location(
    val id: Int,
    val locale: LocaleCode,
    val name: String,
) : Parcelable
