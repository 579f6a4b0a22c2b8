/*
 * Wraps a language code string in a value class, so at run time it is usually just the string. It
 * can also be put in a Parcel.
 */
package com.app.tortanex.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** A bare language code such as "en", written in JSON as the string; toString gives the code. */
@Serializable
@Parcelize
@JvmInline
value class LanguageCode(val languageCode: String) : Parcelable {
    override fun toString() = languageCode
}
