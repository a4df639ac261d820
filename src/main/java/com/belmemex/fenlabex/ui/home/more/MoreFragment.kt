/*
 * Builds the home screen's "more" page by wiring each row of the layout to a throttled click
 * handler. Each handler either navigates through a NavController taken from an ancestor fragment
 * or calls the share and feedback helpers. Two red-dot badges are shown or hidden by events
 * arriving on RxBus. The subscriptions are made once the view exists, registered against this
 * fragment, and released in onViewDestroy.
 */
package com.belmemex.fenlabex.ui.home.more

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.angcyo.dsladapter.internal.throttleClick
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentMoreBinding
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.event.UpdateRedDotInFeedbackEvent
import com.fenlabex.common.event.UpdateRedDotInMessageEvent
import com.fenlabex.common.event.registerInBus
import com.fenlabex.common.utils.throttleClicks
import org.koin.android.ext.android.inject
import timber.log.Timber

// 首页的 more
class MoreFragment :
    BaseFragment<FragmentMoreBinding>(
        R.layout.fragment_more, true
    ) {

    val appCache by inject<AppCache>()

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        binding.setting.throttleClicks {
            // Navigation uses the grandparent fragment's controller, matching action ids named
            // from mainFragment. If there is no grandparent, the ?. chain makes the click do
            // nothing.
            parentFragment?.parentFragment?.findNavController()?.navigate(R.id.action_mainFragment_to_settingFragment)
        }

        binding.clAbout.throttleClicks {
            parentFragment?.parentFragment?.findNavController()?.navigate(R.id.action_mainFragment_to_aboutFragment)
        }

        binding.clService.throttleClick {
            // The web view screen receives the ticket site URL from AppCache and the localized
            // customer-service title under the keys "url" and "title".
            val bundle = bundleOf(
                "url" to appCache.siteTickets,
                "title" to context!!.resources.getString(R.string.customer_service)
            )
            // Unlike the other rows, this one uses the direct parent's controller, one level up.
            val webViewFragment = parentFragment?.findNavController()
                webViewFragment?.navigate(R.id.action_mainFragment_to_webViewFragment, bundle)
        }

        // 分享
        binding.clShare.throttleClicks {
            shareFenlabex()
        }

        binding.clFeedback.throttleClicks {
            goMarketFeedback()
        }

        binding.clMessage.throttleClicks {
            parentFragment?.parentFragment?.findNavController()?.navigate(R.id.action_mainFragment_to_messageFragment)
        }

        binding.clOrder.throttleClicks {
            parentFragment?.parentFragment?.findNavController()?.navigate(R.id.action_mainFragment_to_purchaseFragment)
        }

        // Subscribing after the clicks are wired ties each subscription to a created view, and
        // onViewDestroy undoes it.
        initRxBus()
    }

    fun initRxBus() {
        RxBus.rxBus.ofType(UpdateRedDotInMessageEvent::class.java).subscribe{
            Timber.tag("testRedDot").i("MoreFragment 收到 UpdateRedDotEvent 事件 isUpdate=" + it.isUpdate)
            // isUpdate is compared to true, so a null value hides the dot just as false does.
            if(it.isUpdate == true){
                binding.viewPoint.visibility = View.VISIBLE
            }else{
                binding.viewPoint.visibility = View.GONE
            }
        }.registerInBus(this)

        // Feedback events follow the same pattern but drive the second dot, viewPoint2.
        RxBus.rxBus.ofType(UpdateRedDotInFeedbackEvent::class.java).subscribe{
            Timber.tag("testRedDot").i("MoreFragment 收到 UpdateRedDotInServiceEvent 事件 isUpdate=" + it.isUpdate)
            if(it.isUpdate == true){
                binding.viewPoint2.visibility = View.VISIBLE
            }else{
                binding.viewPoint2.visibility = View.GONE
            }
        }.registerInBus(this)
    }

    override fun onViewDestroy() {
        super.onViewDestroy()
        // Drops the subscriptions registered with this fragment so their handlers stop touching
        // the destroyed view's binding.
        RxBus.unRegister(this)
    }
}
