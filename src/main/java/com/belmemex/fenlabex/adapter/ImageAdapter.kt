/*
 * Shows home-screen banners in a carousel, warms the disk cache for upcoming slides and turns each
 * tap into an in-app action or an external link. onCreateHolder makes a full-size ImageView;
 * onBindView loads the image only when the view's stored URL changed, calls preloadNextImage for
 * the next two positions, then installs a throttled click handler. The handler branches on
 * link_type and link_url and calls back into HomeFragment for navigation, dialogs, sharing and the
 * main pager, so the adapter must not outlive that fragment.
 */
package com.belmemex.fenlabex.adapter

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.ui.home.home.HomeFragment
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.repo.model.Banner
import com.fenlabex.common.utils.throttleClicks
import com.fenlabex.lib_statistics.AnalyticsTrackingManager
import com.youth.banner.adapter.BannerAdapter

import org.koin.android.ext.android.inject

import splitties.init.appCtx
import splitties.toast.createToast

import timber.log.Timber

class ImageAdapter(
    data: MutableList<Banner>,
    private val homeFragment: HomeFragment,
) : BannerAdapter<Banner, ImageAdapter.BannerViewHolder>(data) {

    /**
     * These are Koin lazy delegates resolved through the fragment on first use, so the
     * dependencies must be registered before the first bind.
     */
    private val imageLoader: ImageLoader by homeFragment.inject()
    private val appCache: AppCache by homeFragment.inject()
    private val analyticsTrackingManager: AnalyticsTrackingManager by homeFragment.inject()

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        )
    }

    override fun onBindView(holder: BannerViewHolder?, banner: Banner?, position: Int, size: Int) {
        // With a missing holder or banner the view keeps whatever image and listener an earlier
        // bind gave it.
        if (holder == null || banner == null) return
        val context = holder.imageView.context

        // 设置图片 URL 作为标签，用于防止重复加载
        val currentUrl = holder.imageView.getTag("banner_image_url".hashCode()) as? String
        // A rebind with the same URL skips only the load; the preload and the click listener
        // still run, so the listener always holds the current banner object.
        val sameUrl = currentUrl == banner.image_url
        // The new URL is stored before the load starts, so the next bind of this view compares
        // against it and skips the request when the URL is the same.
        holder.imageView.setTag("banner_image_url".hashCode(), banner.image_url)

        try {
            // Coil enqueues the request asynchronously and shows the placeholder meanwhile; a
            // failed load shows the error drawable instead of throwing, and the corners are
            // rounded by 30 pixels.
            if (!sameUrl) imageLoader.enqueue(
                coil.request.ImageRequest.Builder(holder.imageView.context)
                    .data(banner.image_url)
                    .target(holder.imageView)
                    .apply {
                        error(R.drawable.banner)
                        placeholder(R.drawable.banner)
                        allowHardware(true)
                        memoryCachePolicy(coil.request.CachePolicy.ENABLED)
                        diskCachePolicy(coil.request.CachePolicy.ENABLED)
                        transformations(RoundedCornersTransformation(30f))
                    }
                    .build()
            )
        } catch (e: Exception) {
            // Only exceptions raised while building or enqueueing the request reach here; they are
            // logged and the bind continues with preload and click setup.
            Timber.tag("ImageAdapter").w(e, "coil load failed for ${banner.image_url}")
        }

        // 预加载下一张图片
        preloadNextImage(position, size)

        // 添加点击事件，但加防抖动
        holder.imageView.throttleClicks {
            try {
                // Type 1 resolves link_url to an in-app action, type 2 opens it in an external
                // app, and any other value is only logged.
                when (banner.link_type.toInt()) {
                    1 -> {
                        when (banner.link_url) {
                            "fenlabex://msg" -> {
                                // The action id starts from the main fragment, so navigation goes
                                // through the parent fragment's controller; without a parent the
                                // tap does nothing.
                                homeFragment.parentFragment?.findNavController()
                                    ?.navigate(R.id.action_mainFragment_to_messageFragment)
                            }

                            "fenlabex://line" -> {
                                homeFragment.showLineSelect()
                            }

                            "fenlabex://review" -> {
                                homeFragment.goMarketFeedback()
                            }

                            "fenlabex://support" -> {
                                val customerServiceUrl = homeFragment.appCache.staticData?.customer_service_url
                                // When static data or its customer service URL is missing or
                                // empty, a toast with a string resource is shown instead of
                                // opening support.
                                if (customerServiceUrl.isNullOrEmpty()) {
                                    homeFragment.resources.getString(R.string.netword_timeout).let {
                                        createToast(
                                            appCtx, it, Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } else {
                                    homeFragment.gotoCustomerService()
                                }

                            }

                            "fenlabex://goods" -> {
                                // Switches the main pager to page index 1 with a smooth scroll;
                                // unrecognised links fall back to the same page below.
                                homeFragment.mainFragment.binding.viewPager2.setCurrentItem(
                                    1,
                                    true
                                )
                            }

                            "fenlabex://share" -> {
                                homeFragment.shareFenlabex()
                            }

                            else -> {
                                val uri = Uri.parse(banner.link_url)
                                if (uri.scheme == "fenlabex" && uri.host == "gift") {
                                    val id = uri.getQueryParameter("id")?.toIntOrNull()
                                    if (id != null) {
                                        homeFragment.dealOnGiftBannerClick(id)
                                    } else {
                                        Timber.tag("ImageAdapter").w("invalid gift id: ${banner.link_url}")
                                    }
                                } else {
                                    // Any other URL, whatever its scheme, lands on pager page 1.
                                    homeFragment.mainFragment.binding.viewPager2.setCurrentItem(
                                        1,
                                        true
                                    )
                                }
                            }
                        }
                    }

                    2 -> {
                        // 跳转浏览器
                        val intent = Intent().apply {
                            action = Intent.ACTION_VIEW
                            data = Uri.parse(banner.link_url)
                        }
                        // 检查是否有应用可以处理此 Intent
                        if (intent.resolveActivity(context.packageManager) != null) {
                            // The activity starts only when some app resolves the intent;
                            // otherwise the tap is ignored and nothing is tracked.
                            context.startActivity(intent)
                            // The ad event is sent only after a successful launch; a missing user
                            // id, merchant or link is reported as an empty string.
                            analyticsTrackingManager.trackEvent(
                                mapOf(
                                    "ad_id" to banner.id.toString(),
                                    "user_id" to (appCache.userInfo?.user_id?.toString() ?: ""),
                                    "ad_platform" to (banner.merchant ?: ""),
                                    "jump_url" to (banner.link_url ?: "")
                                )
                            )
                        }
                    }

                    else -> {
                        Timber.tag("ImageAdapter").d("unsupported link_type: ${banner.link_type}")
                    }
                }
            } catch (e: Exception) {
                // Any exception from navigation, parsing or launching is logged here, so a bad
                // banner link cannot crash the carousel.
                Timber.tag("ImageAdapter").w(e, "handle banner click failed")
            }
        }
    }

    /**
     * 预加载下一张图片（1-2张）
     */
    private fun preloadNextImage(currentPosition: Int, totalSize: Int) {
        // Walks the two positions after the current one and enqueues a disk-only fetch for each
        // that has a non-empty URL.
        for (i in 1..2) {
            // The modulo wraps past the end: at position 4 of 5 the preloads target positions 0
            // and 1; with a single banner both passes hit position 0.
            val nextPosition = (currentPosition + i) % totalSize
            val nextBanner = mDatas?.getOrNull(nextPosition)
            if (nextBanner != null && !nextBanner.image_url.isNullOrEmpty()) {
                try {
                    // requireContext throws when the fragment is detached; the catch below then
                    // skips that preload.
                    val context = homeFragment.requireContext()
                    // The memory cache is disabled so a preload only fills the disk cache and does
                    // not push visible images out of memory.
                    val request = ImageRequest.Builder(context)
                        .data(nextBanner.image_url)
                        .memoryCachePolicy(CachePolicy.DISABLED)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .build()
                    imageLoader.enqueue(request)
                } catch (e: Exception) {
                    Timber.tag("ImageAdapter").w(e, "preload failed for ${nextBanner.image_url}")
                }
            }
        }
    }


    class BannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
