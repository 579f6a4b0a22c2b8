/*
 * Shares one static Pools.SimplePool that keeps at most two released objects.
 */
package com.skydoves.landscapist.animation.crossfade;

import androidx.core.util.Pools;

public abstract class CrossfadePainterKt {

    public static final Pools.SimplePool<Object> paintPool = new Pools.SimplePool<>(2);
}
