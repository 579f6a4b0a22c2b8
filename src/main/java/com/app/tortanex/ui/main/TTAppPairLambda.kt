/*
 * Bundles several two-argument callbacks into one Function2, choosing the behaviour by i and
 * casting first, second and both arguments to the types each branch expects. Branch 1 writes a
 * string and a boolean into two states, branch 0 computes a vertical offset, and any other value
 * forwards to a stored offer callback.
 */
package com.app.tortanex.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.app.tortanex.common.util.logd
import com.app.tortanex.core.data.repository.bundles.SpecialOffer
import com.app.tortanex.core.model.ActionType
import com.app.tortanex.core.model.Product
import kotlin.math.roundToInt

/**
 * The secondary constructor sets i to 1 and stores isValid as first and email as second, which is
 * the order branch 1 reads them back in.
 */
@Suppress("UNCHECKED_CAST")
class TTAppPairLambda(
    private val i: Int,
    private val first: Any,
    private val second: Any,
) : Function2<Any, Any, Any> {
    // 1) { mail, valid -> email = mail; isValid = valid }
    constructor(email: MutableState<String>, isValid: MutableState<Boolean>) : this(
        i = 1,
        first = isValid,
        second = email
    )
    override fun invoke(p1: Any, p2: Any): Any {
        return when(i) {
            1 -> {
                (second as MutableState<String>).value = p1 as String
                (first as MutableState<Boolean>).value = p2 as Boolean
                Unit
            }
            0 -> {
                val density = p1 as Density
                val containerSize = p2 as IntSize

                val offsetEnabled = (first as State<Int>).value
                val progressValue = (second as State<() -> Float>).value()
                val progress = progressValue.takeIf { it.isFinite() } ?: 0f

                // With progress 0.25, offsetEnabled 1 and height 800, y = 0.75 * 1 * 800 = 600. A
                // NaN or infinite progress counts as 0, which gives the full height.
                val roundedOffset = IntOffset(
                    0,
                    ((1f - progress).coerceIn(0f, 1f) * offsetEnabled * containerSize.height).roundToInt()
                )

                logd("Progress", "offsetRelatively y=${roundedOffset.y}")
                roundedOffset
            }
            else -> {
                (first as (SpecialOffer, Product, ActionType) -> Unit).invoke(second as SpecialOffer, p1 as Product, p2 as ActionType)
                Unit
            }
        }
    }

}
