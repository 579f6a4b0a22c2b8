// A nested scroll connection that keeps the fling left over by its child, so an enclosing sheet does not move.
package com.app.tortanex.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/**
 * remember keeps the same connection object across recompositions instead of building a new one
 * each time.
 */
@Composable
fun rememberStickyNestedScroll(): NestedScrollConnection = remember { `NestedScrollKt$rememberStickyNestedScroll$1$1`() }
