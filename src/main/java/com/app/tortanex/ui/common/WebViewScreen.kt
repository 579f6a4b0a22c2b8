// A web page in a WebView, with a progress bar while it loads.
package com.app.tortanex.ui.common

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewScreen(url: String, modifier: Modifier = Modifier) {
    // Progress starts at 0, so the bar shows from the start; as remembered snapshot state handed
    // to the chrome client below, any change to it recomposes the bar's visibility test.
    val progress = remember { mutableFloatStateOf(0f) as ParcelableSnapshotMutableFloatState }
    Column(modifier.fillMaxSize()) {
        val composer = currentComposer
        // The bar stays while progress is under 1 and animates out once it reaches 1; its content
        // is ImageKt$Image$2 built with the progress state and kind 4.
        AnimatedVisibility(progress.floatValue < 1f) { `ImageKt$Image$2`(progress, 4)(this, composer, 0) }
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    // A plain WebViewClient keeps link navigation inside this WebView rather than
                    // handing it to another app.
                    webViewClient = WebViewClient()
                    webChromeClient = `WebViewScreenKt$WebViewScreen$1$1$1$1$1$1`(progress)
                    // AndroidView runs the factory only when it creates the view, so the page
                    // comes from the url given at that time.
                    loadUrl(url)
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
