/*
 * Holds a product's optional date, quote and description, and compares, hashes and prints them by
 * value over all four properties, including promoDescription.
 */
package com.app.tortanex.ui.product

import com.app.tortanex.core.model.Date
import com.app.tortanex.core.model.HtmlText

public class ProductDescription(
    date: Date?,
    public val quote: String?,
    public val description: String?
) {

    public val date: Date?
    public val promoDescription: HtmlText?

    init {
        this.date = date
        promoDescription = null
    }

    /**
     * Equal instances must also hash equally, so equals and hashCode read the same four
     * properties.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDescription) return false
        return date == other.date &&
            quote == other.quote &&
            description == other.description &&
            promoDescription == other.promoDescription
    }

    override fun hashCode(): Int {
        // A null property counts as 0, so an instance with all four properties null hashes to
        // ((0*31+0)*31+0)*31+0 = 0.
        var result = date?.hashCode() ?: 0
        result = result * 31 + (quote?.hashCode() ?: 0)
        result = result * 31 + (description?.hashCode() ?: 0)
        result = result * 31 + (promoDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ProductDescription(date=$date, quote=$quote, description=$description, promoDescription=$promoDescription)"
}
