/*
 * Logging contract with one method per level, each taking a tag, a message and a throwable, plus a
 * getter for the default tag.
 */
package com.app.tortanex.common.util;

import androidx.annotation.Keep;

@Keep
public interface Logger {
    void d(String tag, String message, Throwable throwable);

    void e(String tag, String message, Throwable throwable);

    String getDefaultTag();

    void i(String tag, String message, Throwable throwable);

    void v(String tag, String message, Throwable throwable);

    void w(String tag, String message, Throwable throwable);
}
