/*
 * The first ScrollbarState value is the scrolled fraction: item 4 at average size 50 plus offset
 * 20 gives 220, and over content 1000 gives 0.22.
 */
package com.app.tortanex.ui.language

private fun createScrollbarState(
    firstVisible: Int,
    averageItemSize: Int,
    scrollOffset: Int,
    totalContentSize: Int,
    viewportSize: Int,
    background: Long,
    scrollbar: Long
): ScrollbarState {
    val scrollPosition = (firstVisible * averageItemSize) + scrollOffset
    return ScrollbarState(
        scrollPosition / totalContentSize.toFloat(),
        viewportSize,
        background,
        scrollbar
    )
}
