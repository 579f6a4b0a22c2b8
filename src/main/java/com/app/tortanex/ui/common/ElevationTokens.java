/*
 * Two elevation levels held as float constants, 0 and 1.
 */
package com.app.tortanex.ui.common;

public abstract class ElevationTokens {
    public static final float Level0 = (float) 0.0d;
    public static final float Level1 = (float) 1.0d;
}
