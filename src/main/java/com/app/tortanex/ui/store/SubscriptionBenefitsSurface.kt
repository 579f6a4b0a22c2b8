/*
 * Renders a titled card of subscription benefits. A Surface with the large theme shape clips a
 * Column whose background colour fills the card. The title sits centred above a FlowRow that
 * places the benefits at most two per row, and SubscriptionBenefitItem draws each benefit.
 */
package com.app.tortanex.ui.store

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.tortanex.core.model.StringResource

/**
 * FlowRow is an experimental layout API, so the opt-in is required.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SubscriptionBenefits(
    backgroundColor: Color,
    @StringRes title: Int,
    benefits: List<StringResource>,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.large,
    ) {
        // The background is applied before the padding, so the colour also fills the 16 dp inset,
        // and the Surface's shape rounds its corners.
        Column(
            modifier = Modifier
                .background(backgroundColor, RectangleShape)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The title comes from a string resource and is centred both as a block and line by
            // line.
            Text(
                text = stringResource(title),
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge.copy(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )
            // Benefits are laid out two per row
            FlowRow(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                maxItemsInEachRow = 2,
            ) {
                // An empty list leaves only the title, and an odd count puts the last benefit
                // alone in its row.
                benefits.forEach { benefit ->
                    SubscriptionBenefitItem(benefit = benefit)
                }
            }
        }
    }
}
