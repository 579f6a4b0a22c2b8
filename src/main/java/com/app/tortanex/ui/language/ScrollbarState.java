/*
 * Immutable value holding a scrollbar's progress, item count and two colors stored as long values,
 * with value equality, hashing and a readable string.
 */
package com.app.tortanex.ui.language;

import androidx.compose.ui.graphics.Color;

public final class ScrollbarState {
    public final float progress;
    public final int itemsCount;
    public final long backgroundColor;
    public final long barColor;

    public ScrollbarState(float progress, int itemsCount, long backgroundColor, long barColor) {
        this.progress = progress;
        this.itemsCount = itemsCount;
        this.backgroundColor = backgroundColor;
        this.barColor = barColor;
    }

    public boolean equals(Object it) {
        if (this == it) return true;
        if (!(it instanceof ScrollbarState)) return false;
        ScrollbarState that = (ScrollbarState) it;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f; the colors
        // are compared through Color's helpers on their long form.
        return Float.compare(this.progress, that.progress) == 0 && this.itemsCount == that.itemsCount && Color.equals_impl0(this.backgroundColor, that.backgroundColor) && Color.equals_impl0(this.barColor, that.barColor);
    }

    public int hashCode() {
        // Folds the four fields together with the usual multiply-by-31 steps, so states that are
        // equal under equals get the same hash.
        int result = Float.hashCode(this.progress);
        result = result * 31 + Integer.hashCode(this.itemsCount);
        result = result * 31 + Color.hashCode_impl(this.backgroundColor);
        result = result * 31 + Color.hashCode_impl(this.barColor);
        return result;
    }

    public String toString() {
        return "ScrollbarState(progress=" + this.progress + ", itemsCount=" + this.itemsCount + ", backgroundColor=" + Color.toString_impl(this.backgroundColor) + ", barColor=" + Color.toString_impl(this.barColor) + ")";
    }
}
