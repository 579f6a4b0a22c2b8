/*
 * WebChromeClient that copies each page-load progress report into the Compose float state given to
 * its constructor.
 */
package com.app.tortanex.ui.common;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;

public final class WebViewScreenKt$WebViewScreen$1$1$1$1$1$1 extends WebChromeClient {
    public final ParcelableSnapshotMutableFloatState $progress$delegate;

    public WebViewScreenKt$WebViewScreen$1$1$1$1$1$1(ParcelableSnapshotMutableFloatState progressState) {
        this.$progress$delegate = progressState;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // Progress arrives as 0 to 100 and is divided by 100f, so a report of 45 is stored as
        // 0.45.
        this.$progress$delegate.setFloatValue(((float) newProgress) / 100.0f);
    }
}
