/*
 * Holds a media id plus an optional language and title, serialized under the keys productId, lang
 * and title. Equality, hashing and text form are written by hand over all three fields.
 */
package com.app.tortanex.ui.navigation

import com.app.tortanex.core.model.LanguageCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ProductInfo(
    @SerialName("productId")
    val mediaId: String,
    @SerialName("lang")
    val langCode: LanguageCode? = null,
    @SerialName("title")
    val name: String? = null,
) {
    /**
     * Instances are equal only when mediaId, langCode and name all match. A null langCode or name
     * equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductInfo) return false

        if (mediaId != other.mediaId) return false
        if (langCode != other.langCode) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Folds the field hashes together with multiplier 31 and counts null as 0. Equal instances
     * therefore hash alike, as equals requires.
     */
    override fun hashCode(): Int {
        var result = mediaId.hashCode()
        result = 31 * result + (langCode?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductInfo(mediaId=$mediaId, langCode=$langCode, name=$name)"
    }


}
