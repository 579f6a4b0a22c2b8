/*
 * Holds one special offer as plain data: identity, stage, name, language, image, formatted
 * descriptions, media streams and optional purchase details.
 */
package com.app.tortanex.core.data.repository.bundles

import com.app.tortanex.core.model.HtmlText
import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.core.model.MediaStream
import com.app.tortanex.core.model.Stage

/**
 * Stage, subtitle, descriptions, quote, preview and purchase details can be null; media is never
 * null but may be empty.
 */
data class SpecialOffer(
    val id: Int,
    val uuid: String,
    val stage: Stage?,
    val name: String,
    val subtitle: String?,
    val preferredLanguage: LocaleCode,
    val image: String,
    val description: HtmlText?,
    val mediaDescription: HtmlText?,
    val detailedDescription: HtmlText?,
    val oneLineQuote: String?,
    val media:List<MediaStream>,
    val previewUrl: MediaStream?,
    val purchaseDetails: PurchaseDetails?
)
