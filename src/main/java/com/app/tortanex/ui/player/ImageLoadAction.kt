package com.app.tortanex.ui.player

import android.app.Application

import com.app.tortanex.util.NetworkBitmapLoader

private class ImageLoadAction(private val application: Application, private val model: PlayerViewModel) {
    /**
     * Each call builds a new loader from the application context and loads the product image URL.
     */
    suspend operator fun invoke() =
        NetworkBitmapLoader(application.applicationContext).loadImageAsByteArray(model.product.imageUrl)
}
