/*
 * Compiled pattern for two word characters, a hyphen and two more, such as en-US.
 */
package com.app.tortanex.core.model;

import kotlin.text.Regex;

public abstract class LocaleCodeKt {
   public static final Regex localeCodeRegex = new Regex("\\w{2}-\\w{2}");
}
