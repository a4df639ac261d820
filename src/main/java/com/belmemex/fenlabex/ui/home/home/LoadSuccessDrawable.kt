/*
 * Preloads the image at an item's receive_config.back_url with Coil, sized to the activity's decor
 * view and able to decode GIFs. On success it stores the drawable in appCache.getSuccessDrawable
 * and returns it, and on failure it logs the error and returns null.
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

suspend fun HomeFragment.loadSuccessDrawable(
    ctx: Context,
    item: Item0,
    home: HomeFragment,
    imageLoader: ImageLoader,
): Drawable? {

    // The extension receiver supplies appCache, while the home parameter supplies the activity
    // used for sizing.
    val result = try {
        val request = ImageRequest.Builder(ctx)
            .data(item.receive_config.back_url).decoderFactory(GifDecoder.Factory())
            .allowHardware(false)
            .size(ViewSizeResolver(home.requireActivity().window.decorView))
            .build()
        imageLoader.execute(request)
    } catch (e: Exception) {
        Timber.tag("testCustomDialog").e(e,"预加载领取反馈背景图失败")

        return null
    }

    return try {
        if (result is SuccessResult) {
            // The cached value is set only on success, so a failed load leaves the earlier value
            // unchanged.
            appCache.getSuccessDrawable = result.drawable
            Timber.tag("testCustomDialog").d("预加载领取反馈背景图成功")

            result.drawable
        } else {
            null
        }
    } catch (e: Exception) {
        Timber.tag("testCustomDialog").e(e,"预加载领取反馈背景图失败")

        null
    }
}
