package com.app.tortanex.ui.home.section

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shows a special offer card; [classId] 0 selects the horizontal card, any other value the vertical one.
 */
class SpecialOfferSectionLambda(
    private val imageUrl: String,
    private val title: String,
    private val subtitle: String?,
    private val modifier: Modifier,
    private val classId: Int,
) {
    /**
     * All fields are fixed at construction, so one instance always shows the same card with the
     * same content and modifier.
     */
    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> SpecialOfferHorizontalCard(imageUrl, title, subtitle, modifier)
            else -> SpecialOfferVerticalCard(imageUrl, title, subtitle, modifier)
        }
    }
}
