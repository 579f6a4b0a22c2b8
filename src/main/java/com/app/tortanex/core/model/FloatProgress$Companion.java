/*
 * Empty companion class; FloatProgress holds one shared instance of it.
 */
package com.app.tortanex.core.model;

public final class FloatProgress$Companion {
}
