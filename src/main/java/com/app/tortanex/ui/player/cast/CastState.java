/*
 * Wraps a single int in an immutable value object whose equality, hash and text form all derive
 * from that int alone, so two instances holding the same number compare equal.
 */
package com.app.tortanex.ui.player.cast;

public final class CastState {
    public final int value;

    public CastState(int value) {
        this.value = value;
    }

    public static final boolean equals_impl0(int first, int second) {
        return first == second;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof CastState && equals_impl0(this.value, ((CastState) other).value);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "CastState(value=" + this.value + ")";
    }
}
