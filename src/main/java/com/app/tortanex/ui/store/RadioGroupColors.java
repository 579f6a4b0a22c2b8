/*
 * Holds three packed color values for a radio group: container, action and secondary text, all
 * fixed at construction.
 */
package com.app.tortanex.ui.store;

public final class RadioGroupColors {
    public final long action;
    public final long container;
    public final long secondaryText;

    public RadioGroupColors(long container, long action, long secondaryText) {
        this.container = container;
        this.action = action;
        this.secondaryText = secondaryText;
    }
}
