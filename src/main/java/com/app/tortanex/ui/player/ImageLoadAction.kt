package com.app.tortanex.ui.player

import android.app.Application

import com.app.tortanex.util.NetworkBitmapLoader

internal class ImageLoadAction(private val application: Application, private val model: PlayerViewModel) {
    /**
     * Each call builds a new loader from the application context and loads the product image URL;
     * a product without an image gives null.
     */
    suspend operator fun invoke() =
        model.product.imageUrl?.let { NetworkBitmapLoader(application.applicationContext).loadImageAsByteArray(it) }
}
