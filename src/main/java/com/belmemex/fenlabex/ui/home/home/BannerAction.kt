/*
 * Loads the home banners from systemRepository inside withAction, using the isLoadingBanners flag
 * to stop requests from overlapping. Banners with place 1 replace the shared `banners` list, and
 * then the carousel is refreshed, shown and started. A lifecycle observer starts the carousel on
 * resume and stops it on pause. When the implementer is a HomeFragment, the images after the first
 * are also warmed into the disk cache.
 */
package com.belmemex.fenlabex.ui.home.home

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlabex.common.repo.model.Banner
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * 不处理 banner 的点击事件
 */
interface BannerAction : HomeAction {

    fun setBanner() = withAction {
        // Both the success and error callbacks reset this flag, so any call made while a request
        // is in flight returns without doing anything.
        if (isLoadingBanners) return@withAction
        isLoadingBanners = true
        // Only the success branch makes the carousel visible again, so it stays hidden after an
        // error or an empty response.
        binding.ivHomeBanner.visibility = View.GONE

        systemRepository.getBanner()
            .compose(bind())
            .subscribe(
                { baseResponse ->
                    isLoadingBanners = false
                    val list = baseResponse.data?.list
                    Timber.d(list?.size.toString())
                    if (baseResponse.success && !list.isNullOrEmpty()) {
                        // Given places [1, 2, 1], two banners are kept. If nothing matches, the
                        // carousel is still shown with an empty list.
                        val filteredList = list.filter { it.place==1 }
                        banners.clear()
                        banners.addAll(filteredList)
                        try {
                            // The method is found by reflection on the view's runtime class. If it
                            // is missing or fails, the exception is swallowed and the refresh
                            // continues.
                            val m = binding.ivHomeBanner.javaClass.getMethod("setOffscreenPageLimit", Int::class.javaPrimitiveType)
                            m.invoke(binding.ivHomeBanner, 2)
                        } catch (_: Exception) { }
                        binding.ivHomeBanner.adapter?.notifyDataSetChanged()
                        binding.ivHomeBanner.visibility = View.VISIBLE
                        binding.ivHomeBanner.start()
                        // 预加载其余 banner 图片到磁盘缓存
                        this@BannerAction.preloadAllBannerImages(filteredList)
                    } else {
                        // This branch runs when success is false or the list is null or empty.
                        checkAndTipErrorInfo(baseResponse)
                    }
                }
            ) { throwable ->
                isLoadingBanners = false
                throwable.printStackTrace()
            }

        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                try { binding.ivHomeBanner.start() } catch (_: Exception) {}
            }

            override fun onPause(owner: LifecycleOwner) {
                try { binding.ivHomeBanner.stop() } catch (_: Exception) {}
            }
        })
    }

    /**
     * 预热 banner 图片的磁盘缓存（跳过第一张）
     */
    private fun preloadAllBannerImages(banners: List<Banner>) {
        try {
            val action = this

            // 通过 HomeFragment 的依赖注入拿到 ImageLoader
            if (action is HomeFragment) {
                // Koin resolves the loader lazily through the fragment's scope.
                val imageLoader: ImageLoader by action.inject()
                banners.forEachIndexed { index, banner ->
                    // 跳过第0个，只预加载其余的
                    if (index > 0 && banner.image_url.isNotEmpty()) {
                        val request = ImageRequest.Builder(action.requireContext())
                            .data(banner.image_url)
                            .memoryCachePolicy(CachePolicy.DISABLED) // 仅预热磁盘
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .build()
                        imageLoader.enqueue(request)
                        Timber.tag("BannerAction").d("preload banner image $index: ${banner.image_url}")
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure is only logged, so the banner display is not affected.
            Timber.tag("BannerAction").w(e, "preload all banner images failed")
        }
    }
}
