/*
 * Declares an empty final class with no fields or methods.
 */
package com.app.tortanex.ui.player.info;

public final class Description {
}
