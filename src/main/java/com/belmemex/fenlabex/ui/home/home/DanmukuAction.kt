/*
 * Shows hot-spot titles as scrolling comments (danmaku) in two containers on the home fragment.
 * initDanmukulight prepares both containers once, guarded by isDanmukuPrepared, and on later calls
 * only makes them visible again. playDanmuku splits the cached hot-spot list and feeds one half to
 * each container, with a delay between the halves. When the first container reports it is empty,
 * it calls playDanmuku again, so the feed repeats. Touching an item switches the main pager and
 * broadcasts an issue URL for that hot spot.
 */
package com.belmemex.fenlabex.ui.home.home

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.anbetter.danmuku.model.DanMuModel
import com.anbetter.danmuku.model.utils.DimensionUtil
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.databinding.FragmentHomeBinding
import com.belmemex.fenlabex.databinding.FragmentMainBinding
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.event.UpdateIssueUrlEvent
import com.fenlabex.common.repo.model.HotSpot
import kotlinx.coroutines.delay
import timber.log.Timber

interface DanmukuAction : HomeAction {

    /**
     * The flag is set before the coroutine starts, so a second call made before start-up finishes
     * does not prepare the containers twice.
     */
    fun initDanmukulight(isNeedDelay: Boolean = true): Unit = withAction {
        if (isDanmukuPrepared) {
            binding.danmakuContainerBroadcast.visibility = View.VISIBLE
            binding.danmakuContainerBroadcast1.visibility = View.VISIBLE
        } else {
            isDanmukuPrepared = true
            // Waits until the fragment is at least STARTED; with isNeedDelay it then waits a
            // further 1000 ms.
            lifecycleScope.launchWhenStarted {
                if (isNeedDelay) {
                    delay(1000)
                }
                binding.danmakuContainerBroadcast.run {
                    visibility = View.VISIBLE
                    prepare()
                    setOnDanMuExistListener {
                        // No danmaku left on screen: feed the next batch
                        if (!it) {
                            Timber.tag("testDanmuku").d("setOnDanMuExistListener playDanmuku")
                            // A new coroutine is needed because the listener is not suspending;
                            // the second half arrives 1500 ms after the first.
                            lifecycleScope.launchWhenStarted { playDanmuku(1500) }

                        }
                    }
                }
                binding.danmakuContainerBroadcast1.run {
                    visibility = View.VISIBLE
                    prepare()
                    Timber.tag("testDanmuku").d("init playDanmuku")
                    // On first start, the second container gets its half 3200 ms after the first.
                    playDanmuku(3200)
                }
            }
        }
    }

    suspend fun playDanmuku(time: Long) = withActionSuspend {
        val speed = appPreferences.getDanmukuSpeed()
        // Titles longer than 15 characters are cut in the cached HotSpot objects themselves: 20
        // characters become the first 15 plus "…". On a later pass, that 16-character title is cut
        // to the same text.
        val dataLoop = appCache.hotSpotList.map {
            if (it.title.length > 15) {
                val txt = it.title.substring(0, 15)
                it.title = "$txt…"
            }
            it to buildDanmukuView(action = this@DanmukuAction, it, speed)
        }
        // The first container gets the larger half: size 5 splits 3 and 2, size 4 splits 2 and 2,
        // and size 0 gives two empty sublists.
        val splitNumber: Int
        if (dataLoop.size % 2 == 0) {
            splitNumber = dataLoop.size / 2
        } else {
            splitNumber = dataLoop.size / 2 + 1
        }
        dataLoop.subList(0, splitNumber).forEach {
            binding.danmakuContainerBroadcast.add(it.second)
        }
        delay(time)
        dataLoop.subList(splitNumber, dataLoop.size).forEach {
            binding.danmakuContainerBroadcast1.add(it.second)
        }
    }

    /**
     * Only hides the containers; the prepared state is kept, so initDanmukulight just shows them
     * again.
     */
    fun hideDanmuku() = withAction {
        binding.danmakuContainerBroadcast.visibility = View.GONE
        binding.danmakuContainerBroadcast1.visibility = View.GONE
    }

    /**
     * Releases both containers and leaves isDanmukuPrepared as it is.
     */
    fun stopDanmuku() = withAction {
        binding.danmakuContainerBroadcast.release()
        binding.danmakuContainerBroadcast1.release()
    }

    /**
     * Runs inside withAction so that requireContext and appCache come from the fragment; the sizes
     * are converted from dp and sp to pixels.
     */
    private fun buildDanmukuView(action: DanmukuAction, data: HotSpot, speed: Float): DanMuModel {
        return action.withAction {
            DanMuModel().apply {
                setSpeed(speed)
                setDisplayType(1)
                setPriority(50)
                marginLeft = DimensionUtil.dpToPx(requireContext(), 0)
                textSize = DimensionUtil.spToPx(requireContext(), 12)
                textColor = ContextCompat.getColor(requireContext(), R.color.danmuku_text_color)
                textMarginLeft = DimensionUtil.dpToPx(requireContext(), 5)
                text = data.title
                textBackground = ContextCompat.getDrawable(requireContext(), R.drawable.corners_danmu)
                textBackgroundMarginLeft = DimensionUtil.dpToPx(requireContext(), 5)
                textBackgroundPaddingTop = DimensionUtil.dpToPx(requireContext(), 3)
                textBackgroundPaddingBottom = DimensionUtil.dpToPx(requireContext(), 3)
                textBackgroundPaddingRight = DimensionUtil.dpToPx(requireContext(), 5)
                enableTouch(true)
                // Nothing is navigated or sent when hotspotH5Href is null; otherwise category,
                // sub-category and hot-spot id are appended as query parameters.
                setOnTouchCallBackListener { danmuModel ->
                    appCache.hotspotH5Href?.let {
                        mainFragment.binding.viewPager2.setCurrentItem(2,false)
                        RxBus.send(UpdateIssueUrlEvent(it+ "&nav=${data?.categories_id}&sub_nav=${data?.categories_sub_id}&hot_id=${data?.id}"))
                        Log.d("qwe", "buildDanmukuView: $it&nav=${data?.categories_id}&sub_nav=${data?.categories_sub_id}&hot_id=${data?.id}")
                    }
                    Timber.d("点击了弹幕: ${danmuModel.text} hotspotH5HrefUrl：" + appCache.hotspotH5Href)
                }
            }
        }
    }

    private fun dealDanmukuClick() {

    }
}
