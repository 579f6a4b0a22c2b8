/*
 * Ignores both arguments. Each call runs callback first, then returns packedOffset, a packed x/y
 * pair, wrapped in IntOffset.
 */
package com.app.tortanex.ui.main

import androidx.compose.ui.unit.IntOffset

// 调用回调后返回固定的偏移量。
class TTAppLambda9(
    private val callback: () -> Unit,
    private val packedOffset: Long,
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        callback()
        return IntOffset(packedOffset)
    }
}
