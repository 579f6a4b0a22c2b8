package com.app.tortanex.ui.player

import androidx.media3.common.Format

/** A track's format with its index in the track group. */
data class IndexedFormat(val index: Int, val format: Format)
