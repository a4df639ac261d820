/*
 * Loads the image at an item's popup_url with Coil and returns it as a Drawable, or null when
 * loading fails. It decodes GIFs, sizes the request to the host activity's decor view and turns
 * any thrown exception into a logged null.
 */
package com.belmemex.fenlabex.ui.home.home

import android.content.Context
import android.graphics.drawable.Drawable

import coil.ImageLoader
import coil.decode.GifDecoder
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.ViewSizeResolver

import com.fenlabex.common.repo.model.Item0

import timber.log.Timber

suspend fun loadDrawable(
    ctx: Context,
    item: Item0,
    home: HomeFragment,
    imageLoader: ImageLoader,
): Drawable? {
    val result = try {

        // requireActivity throws if the fragment is detached, and that exception is caught below,
        // so the result is null.
        val request = ImageRequest.Builder(ctx)
            .data(item.popup_url).decoderFactory(GifDecoder.Factory())
            .allowHardware(false)
            .size(ViewSizeResolver(home.requireActivity().window.decorView))
            .build()
        imageLoader.execute(request)

    } catch (e: Exception) {
        Timber.tag("testCustomDialog").e(e, "Failed to load image")
        return null
    }

    // An ErrorResult returns null without being logged here.
    return try {
        if (result is SuccessResult) {
            result.drawable
        } else {
            null
        }
    } catch (e: Exception) {
        Timber.tag("testCustomDialog").e(e, "Failed to load image")
        null
    }
}
