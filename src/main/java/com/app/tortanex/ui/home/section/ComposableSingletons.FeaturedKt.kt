/*
 * Provides two reusable pieces. One is a row-scoped lambda that shows the see-all label, capped at
 * two lines with an ellipsis. The other is a singleton property reference that reads a Product's
 * id.
 */
package com.app.tortanex.ui.home.section

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.app.tortanex.R
import com.app.tortanex.core.model.Product
import kotlin.jvm.internal.PropertyReference1Impl

object `ComposableSingletons$FeaturedKt` {
    /**
     * With maxLines = 2 and TextOverflow.Ellipsis, a long translation is cut off at the end of the
     * second line instead of growing the row taller.
     */
    @JvmField
    val lambda_1: ComposableLambda = composableLambdaInstance(
        -1444510078,
        false,
        @Composable { _: RowScope ->
            Text(
                text = stringResource(R.string.see_all),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        },
    )
}

// Property reference to Product.id.
object `FeaturedKt$Featured$1$2$1` : PropertyReference1Impl(Product::class.java, "id", "getId()J", 0) {
    /**
     * The receiver is cast without a check, so anything other than a Product throws
     * ClassCastException. The Long id, given by the "getId()J" signature, is returned boxed.
     */
    override fun get(receiver: Any?): Any? = (receiver as Product).id
}
