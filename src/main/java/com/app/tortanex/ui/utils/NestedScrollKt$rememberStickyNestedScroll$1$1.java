/*
 * Nested scroll connection whose post-fling step returns the full available velocity, marking all
 * leftover fling as consumed so none passes upward.
 */
package com.app.tortanex.ui.utils;

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.unit.Velocity;

import kotlin.coroutines.Continuation;

public final class NestedScrollKt$rememberStickyNestedScroll$1$1 implements NestedScrollConnection {
    @Override
    public final Object onPostFling_RZ2iAVY(long j, long j2, Continuation continuation) {
        return new Velocity(j2);
    }
}
