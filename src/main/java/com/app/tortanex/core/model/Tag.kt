/*
 * Tag record holding a numeric id and a name, serializable with kotlinx and passable in Android
 * Parcels.
 */
package com.app.tortanex.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Tag(
    val id: Int,
    val name: String
) : Parcelable
