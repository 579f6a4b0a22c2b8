/*
 * Debug helpers for tracing Compose recompositions, plus a list of sixteen opaque colors. The
 * vararg logRecompose sends its messages to the string overload, which discards them, so neither
 * helper produces output in this build.
 */
package com.app.tortanex.util.debug

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

val webColors = listOf(
    // WebColors
    Color(0xFFFFFFFF),
    Color(0xFFC0C0C0),
    Color(0xFF808080),
    Color(0xFF000000),

    Color(0xFFFF0000),
    Color(0xFF800000),
    Color(0xFFFFFF00),

    Color(0xFF808000),
    Color(0xFF00FF00),
    Color(0xFF008000),

    Color(0xFF00FFFF),
    Color(0xFF008080),
    Color(0xFF0000FF),
    Color(0xFF000080),

    Color(0xFFFF00FF),
    Color(0xFF800080),
)

@Composable
fun logRecompose(vararg objs: Any?, message: (Any?) -> String) {
    for (obj in objs) {
        // Keyed on obj, so the message is built on first composition and again only when that
        // object changes, not on every recomposition.
        LaunchedEffect(obj) {
            logRecompose(message(obj))
        }
    }
}

fun logRecompose(message: String) {
    // Intentionally does nothing in this build.
}

@Composable
fun logRecomposeCount(name: String?, message: String) {
    val count = remember { mutableIntStateOf(0) }
    // Runs after each successful composition, so the third composition would log "RECOMPOSE Foo
    // 3:msg". The counter is never read during composition, so incrementing it does not trigger
    // another recomposition.
    SideEffect {
        count.intValue++
        logRecompose(message = "RECOMPOSE $name ${count.intValue}:$message")
    }
}
