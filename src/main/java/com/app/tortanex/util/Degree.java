/*
 * Value type wrapping an int angle, with equality, hashing and printing based on that int, plus a
 * static helper that tests how close an angle is to a target.
 */
package com.app.tortanex.util;

import kotlin.ranges.IntRange;

public final class Degree {
    public final int value;

    public Degree(int value) {
        this.value = value;
    }

    // True when angle lies within 15 degrees of target, also across the 0/360 wrap; -1 never matches.
    public static final boolean isNearAngle_impl(int angle, int target) {
        boolean near;
        if (angle == -1) {
            return false;
        }
        // The range is target ±15 inclusive, and the angle is also tried shifted by ±360; for
        // example, target 5 and angle 355 give the range -10..20, and 355-360 = -5 falls inside
        // it.
        int lower = target - 15;
        IntRange range = new IntRange(lower, target + 15);
        int upper = range.getLast();
        if (lower <= angle && angle <= upper) {
            near = true;
        } else {
            int wrappedUp = angle + 360;
            if (lower <= wrappedUp && wrappedUp <= upper) {
                near = true;
            } else {
                int wrappedDown = angle - 360;
                near = lower <= wrappedDown && wrappedDown <= upper;
            }
        }
        return near;
    }

    /**
     * Equal only to another Degree with the same value.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof Degree)) {
            return false;
        }
        if (this.value != ((Degree) obj).value) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        return new StringBuilder("Degree(value=").append(this.value).append(")").toString();
    }
}
