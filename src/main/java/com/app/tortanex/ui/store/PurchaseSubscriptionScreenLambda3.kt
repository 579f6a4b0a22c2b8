package com.app.tortanex.ui.store

import android.net.Uri

import androidx.compose.runtime.MutableState

// Opens the current link, passing the label to show as its title.
internal fun openLabeledLink(
    onOpenLink: (Uri, String) -> Unit,
    link: MutableState<Uri>,
    label: String,
) {
    // Reads the link at call time, so the latest value is opened rather than one captured earlier.
    onOpenLink(link.value, label)
}
