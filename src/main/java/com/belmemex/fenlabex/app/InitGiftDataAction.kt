/*
 * Fetches gift banners, preloads their images with Coil and broadcasts them over RxBus, then, for
 * logged-in users, picks at most one gift. That gift's detail is fetched, cached and, once its
 * images have loaded, announced as a dialog event. getGiftsData is the entry point; it calls
 * getGiftsDetail, which calls getGiftsDetailFromRemote. Network calls run on the io scheduler,
 * results are observed on the main thread, and the image waits run in mainScope coroutines.
 */
package com.belmemex.fenlabex.app

import coil.Coil
import coil.request.ImageRequest

import com.fenlabex.common.event.QueryGoogleSkiDetail
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.event.ShowGiftDialogEvent
import com.fenlabex.common.event.UpdateGiftBannerEvent
import com.fenlabex.common.repo.isLogin
import com.fenlabex.common.repo.model.Gift
import com.fenlabex.common.utils.tomorrowZeroTime

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

import timber.log.Timber

interface InitGiftDataAction: BaseApplicationAction {

    /**
     * The two flags only pass through to the detail step, where the dialog event is sent if either
     * is true; the banner preload and UpdateGiftBannerEvent happen whatever their values.
     */
    fun getGiftsData(isNeedShowDialog: Boolean = true, isNeedShowDialogInHomeFragment: Boolean = false) = withAction {
        giftRepository.getGiftBanners()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                Timber.tag("testGift").d("isNeedShowDialog:${isNeedShowDialog} "+data.data.toString())
                // Unsuccessful or empty responses are dropped silently, and errors only print a
                // stack trace, with no retry.
                if (data.success) {
                    if(data.data != null) {
                        // Each enqueue returns a disposable whose job completes when that image
                        // finishes, so awaitAll holds back the banner event until every image is
                        // done; a null list skips the wait.
                        mainScope.launch {
                            // Preload the banner images before announcing the update
                            data.data?.list?.map {
                                Coil.imageLoader(this@withAction)
                                    .enqueue(ImageRequest.Builder(this@withAction).data(it.banner).build())
                            }?.map { it.job }?.awaitAll()
                            RxBus.send(data.data!!.let { it1 -> UpdateGiftBannerEvent(it1.list) })
                        }

                        // This runs right after the coroutine is launched, so the detail request
                        // is not held back by the banner preload.
                        if (isLogin()) {
                            this@InitGiftDataAction.getGiftsDetail(data.data!!.list, isNeedShowDialog, isNeedShowDialogInHomeFragment)
                        }
                    }
                }
            }, {
                it.printStackTrace()
            })
    }

    private fun getGiftsDetail(gifts: List<Gift>, isNeedShowDialog: Boolean, isNeedShowDialogInHomeFragment: Boolean = false) = withAction {
        val history = appPreferences.showedGifts
        appCache.showedGifts = history

        // Only the first qualifying gift is fetched: one with no history entry, or one whose
        // recorded showTime is earlier than tomorrowZeroTime. For gifts 5 and 7 where 5 qualifies,
        // only 5 is requested and 7 is never checked. An empty list, or one with no qualifying
        // gift, makes no request.
        for (gift in gifts) {
            val showedGift = history.firstOrNull { it.id == gift.id }
            if (showedGift == null) {
                getGiftsDetailFromRemote(this,isNeedShowDialog, isNeedShowDialogInHomeFragment, gift.id)
                return@withAction
            } else {
                if (showedGift.showTime < tomorrowZeroTime) {
                    getGiftsDetailFromRemote(this,isNeedShowDialog,isNeedShowDialogInHomeFragment,  gift.id)
                    return@withAction
                }
            }
        }
    }

    private fun getGiftsDetailFromRemote(application: BaseApplication, isNeedShowDialog: Boolean, isNeedShowDialogInHomeFragment: Boolean, id: Int) {
        application.giftRepository.getGiftDetail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.tag("testGift").d(it.data.toString())
                if (it.success && it.data != null) {
                    (it.data!!).let { giftDetail ->
                        application.appCache.giftDetail = giftDetail
                        application.mainScope.launch {
                            // Preload the gift images before showing the dialog
                            it.data?.ui_img_list?.map { img ->
                                Coil.imageLoader(application)
                                    .enqueue(ImageRequest.Builder(application).data(img.address).build())
                            }?.map { disposable -> disposable.job }?.awaitAll()
                            Timber.tag("testGift").d("test isNeedShowDialog:${isNeedShowDialog} isNeedShowDialogInHomeFragment:${isNeedShowDialogInHomeFragment}")
                            if (isNeedShowDialog || isNeedShowDialogInHomeFragment) {
                                Timber.tag("testGift").d("send ShowGiftDialogEvent 1")
                                RxBus.send(ShowGiftDialogEvent(1, 0, it.data!!, isNeedShowDialogInHomeFragment = isNeedShowDialogInHomeFragment))
                                // QueryGoogleSkiDetail is sent only on a Google Play build, or on
                                // a Huawei build with isUseHuaweiPay set, and only when gift_type
                                // is not 1.
                                if (BuildEnv.isGooglePlay() || (BuildEnv.isHuawei() && application.appPreferences.isUseHuaweiPay)) {
                                    if (it.data!!.gift_type != 1) {
                                        RxBus.send(QueryGoogleSkiDetail(1, 0, isNeedShowDialogInHomeFragment).apply {
                                            Timber.tag("testGift").d("send QueryGoogleSkiDetail in init tmp:"+this)
                                        })
                                    }
                                }
                            }
                        }
                    }
                }
            }, {
                it.printStackTrace()
            })
    }

}
