/*
 * Wraps a drawable as a Glide resource whose behaviour is chosen by classId. A classId of 0 treats
 * the drawable as a GifDrawable backed by a frame loader and a GIF decoder; any other value treats
 * it as an ordinary drawable. initialize prepares the first bitmap for drawing, and getSize
 * estimates memory in bytes. get hands out a fresh drawable from the constant state when one
 * exists. recycle stops the GIF's animation, cancels its pending frame loads and returns frames
 * and decoder buffers to their pools.
 */
package com.bumptech.glide.load.resource.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.util.Executors;
import com.google.android.gms.cast.zzbd;

public final class GifDrawableResource implements Resource, Initializable {
    public final int classId;
    public final Drawable drawable;

    public GifDrawableResource(Drawable drawable, int i) {
        this.classId = i;
        Executors.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    @Override
    public void initialize() {
        // prepareToDraw warms the bitmap's drawing cache ahead of first display; with a nonzero
        // classId, drawables that are neither BitmapDrawable nor GifDrawable get no warm-up.
        switch (this.classId) {
            case 0:
                ((GifDrawable) this.drawable).state.frameLoader.firstFrame.prepareToDraw();
                return;
            default:
                Drawable drawable = this.drawable;
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                } else if (drawable instanceof GifDrawable) {
                    ((GifDrawable) drawable).state.frameLoader.firstFrame.prepareToDraw();
                }
                return;
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (this.classId) {
            case 0:
                return GifDrawable.class;
            default:
                return this.drawable.getClass();
        }
    }

    @Override
    public final int getSize() {
        switch (this.classId) {
            case 0:
                GifFrameLoader gifFrameLoader = ((GifDrawable) this.drawable).state.frameLoader;
                StandardGifDecoder standardGifDecoder = gifFrameLoader.gifDecoder;
                // The byte estimate adds the first-frame size, one byte per index in mainPixels,
                // the raw data's limit and four bytes per int in mainScratch; for example, 1000
                // scratch ints add 4000.
                return gifFrameLoader.firstFrameSize + standardGifDecoder.mainPixels.length + standardGifDecoder.rawData.limit() + (standardGifDecoder.mainScratch.length * 4);
            default:
                Drawable drawable = this.drawable;
                int intrinsicWidth = drawable.getIntrinsicWidth();
                // Assumes four bytes per pixel; for example, 100x50 gives 20000, while an unknown
                // -1 width with height 30 gives -120 and is raised to the floor of 1.
                return Math.max(1, drawable.getIntrinsicHeight() * intrinsicWidth * 4);
        }
    }

    @Override
    public final void recycle() {
        // Only classId 0 releases anything; other drawables are left as they are.
        switch (this.classId) {
            case 0:
                break;
            default:
                return;
        }
        GifDrawable gifDrawable = (GifDrawable) this.drawable;
        // Stops the animation and flags the drawable as recycled before its loader is torn down.
        gifDrawable.stop();
        gifDrawable.isRecycled = true;
        GifFrameLoader gifFrameLoader = gifDrawable.state.frameLoader;
        gifFrameLoader.callbacks.clear();
        Bitmap bitmap = gifFrameLoader.firstFrame;
        // The first frame goes back to the bitmap pool, and the field is nulled so a second
        // recycle cannot return it twice.
        if (bitmap != null) {
            gifFrameLoader.bitmapPool.put(bitmap);
            gifFrameLoader.firstFrame = null;
        }
        gifFrameLoader.isRunning = false;
        GifFrameLoader$DelayTarget delayTarget = gifFrameLoader.current;
        RequestManager requestManager = gifFrameLoader.requestManager;
        // Each pending frame target is cleared through the request manager so its load ends, then
        // nulled so it is not cleared again.
        if (delayTarget != null) {
            requestManager.clear(delayTarget);
            gifFrameLoader.current = null;
        }
        GifFrameLoader$DelayTarget delayTarget2 = gifFrameLoader.next;
        if (delayTarget2 != null) {
            requestManager.clear(delayTarget2);
            gifFrameLoader.next = null;
        }
        GifFrameLoader$DelayTarget delayTarget3 = gifFrameLoader.pendingTarget;
        if (delayTarget3 != null) {
            requestManager.clear(delayTarget3);
            gifFrameLoader.pendingTarget = null;
        }
        StandardGifDecoder standardGifDecoder = gifFrameLoader.gifDecoder;
        standardGifDecoder.header = null;
        byte[] mainPixels = standardGifDecoder.mainPixels;
        zzbd bitmapProvider = standardGifDecoder.bitmapProvider;
        // Decoder buffers are returned to the provider's array pool only when that pool is set.
        if (mainPixels != null) {
            LruArrayPool arrayPool = (LruArrayPool) bitmapProvider.zzb;
            if (arrayPool != null) {
                arrayPool.put(mainPixels);
            }
        }
        int[] mainScratch = standardGifDecoder.mainScratch;
        if (mainScratch != null) {
            LruArrayPool arrayPool = (LruArrayPool) bitmapProvider.zzb;
            if (arrayPool != null) {
                arrayPool.put(mainScratch);
            }
        }
        Bitmap previousImage = standardGifDecoder.previousImage;
        if (previousImage != null) {
            ((BitmapPool) bitmapProvider.zza).put(previousImage);
        }
        standardGifDecoder.previousImage = null;
        standardGifDecoder.rawData = null;
        standardGifDecoder.isFirstFrameTransparent = null;
        byte[] block = standardGifDecoder.block;
        if (block != null) {
            LruArrayPool arrayPool = (LruArrayPool) bitmapProvider.zzb;
            if (arrayPool != null) {
                arrayPool.put(block);
            }
        }
        // Marks the loader cleared once its targets and buffers have been released.
        gifFrameLoader.isCleared = true;
    }

    @Override
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        // A drawable from the constant state gives each caller its own mutable state; without a
        // constant state, the same instance is shared.
        return constantState == null ? drawable : constantState.newDrawable();
    }

    private final void recycle$com$bumptech$glide$load$resource$drawable$NonOwnedDrawableResource() {
    }
}
