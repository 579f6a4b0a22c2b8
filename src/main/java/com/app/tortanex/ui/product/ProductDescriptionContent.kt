/*
 * Composable lambda that renders a product description from its stored fields, treating line3 as
 * HTML text and spacing as a dp value.
 */
package com.app.tortanex.ui.product

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.app.tortanex.core.model.Date
import com.app.tortanex.core.model.HtmlText

internal class ProductDescriptionContent(
    private val title: String,
    private val date: Date?,
    private val line1: String?,
    private val line2: String,
    private val line3: String,
    private val modifier: Modifier,
    private val spacing: Float,
    private val changed: Int,
    private val changed1: Int,
) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(composer: ComposerImpl, changedFlags: Int) {
        // For example, spacing 8f becomes 8.dp and line3 is wrapped in HtmlText before the call;
        // date and line1 may be null.
        ProductDescription(title, date, line1, line2, HtmlText(line3), modifier, spacing.dp)
    }
}
