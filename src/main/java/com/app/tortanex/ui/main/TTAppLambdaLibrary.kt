/*
 * Draws a Glide thumbnail for a given size inside a composable group. The packed size is checked
 * against the composer to fill in the change flags. If nothing is new and the composer is
 * skipping, the group is skipped; otherwise the model, the request built by the supplied factory
 * and the options go to the thumbnail composable.
 */
package com.app.tortanex.ui.main

// Library code that R8 merged into TTAppKt$TTApp$6 (TTAppLambda.kt): landscapist-glide's thumbnail content of
// GlideImage. The app calls none of it; it stays out of the build (README).

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.unit.IntSize
import androidx.work.OperationKt
import com.bumptech.glide.RequestBuilder
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.StableHolder

object TTAppLambdaLibrary {
    @JvmStatic
    fun invoke(windowSizeClass: Any?, topLevelNavigation: Any?, screenUiStateDelegate: Any?, p1: Any?, p2: Any?, p3: Any?) {
            // The size is forwarded in its packed form, and its changed state is computed from
            // that packed value.
            val packedSize = (p1 as IntSize).packedValue
            val composer = p2 as ComposerImpl
            var changed = (p3 as Number).toInt()
            // With p3 = 16 and an unchanged size, changed becomes 16 or 2 = 18, which passes the
            // skip test below; with p3 = 0 it becomes 2, and the group recomposes.
            if ((changed and 6) == 0) {
                changed = changed or if (composer.changed(packedSize)) 4 else 2
            }
            // The first argument's bits sit at 1–2 here, and the same comparison result is
            // merged in as in the other branches. Only those bits (changed and 0xe) are passed
            // on, because the size is the only argument forwarded unchanged.
            if ((changed and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val imageModel = windowSizeClass as Function0<*>
                // The model function is called twice, once for this holder and once for the
                // request, so each gets whatever it returns at that call.
                val modelHolder = StableHolder(imageModel.invoke())
                // The request builder comes from the supplied composable factory and is then
                // given the image model. Both the model and the builder are wrapped in
                // StableHolder before being passed on.
                val requestBuilder = ((screenUiStateDelegate as Function2<Any?, Any?, Any?>).invoke(composer, 0) as RequestBuilder<*>)
                    .loadGeneric(imageModel.invoke()) as RequestBuilder<Any>
                val builderHolder = StableHolder(requestBuilder)
                OperationKt.`GlideThumbnail_zTRF_AQ$GlideImage__GlideImageKt`(
                    packedSize, modelHolder,
                    topLevelNavigation as ImageOptions, builderHolder, composer, changed and 0xe
                )
            }
    }
}
