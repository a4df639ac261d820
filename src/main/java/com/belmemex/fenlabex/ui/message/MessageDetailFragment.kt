/*
 * Shows one notification's title, timestamp and linkable body, taken from the fragment arguments,
 * then marks it as read on the server. The read request is sent from onViewCreated, and only when
 * all four arguments pass the guard. On success, RxBus events tell other screens to refresh the
 * message list and the red-dot badge. On failure, the error is shown instead. A loading indicator
 * covers the request and is cleared in either case.
 */
package com.belmemex.fenlabex.ui.message

import android.view.View

import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentMessageDetailBinding
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.event.UpdateMessageEvent
import com.fenlabex.common.event.UpdateRedDotEvent
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.repo.model.PostNotificationReadRequest

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.koin.android.ext.android.inject

class MessageDetailFragment : BaseFragment<FragmentMessageDetailBinding>(R.layout.fragment_message_detail) {

    private lateinit var title: String
    private lateinit var content: String
    private var createdAt = 0
    private var notificationID = -1
    private val systemRepository: SystemRepository by inject()
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setToolbar(binding.toolbarMessageDetail)
        binding.toolbarMessageDetail.setNavigationOnClickListener { requireActivity().onBackPressed() }
        content = arguments?.getString("content").toString()
        // getInt yields 0 for an absent key; the !! throws only when the fragment has no arguments
        // bundle at all.
        createdAt = arguments?.getInt("created_at")!!
        notificationID = arguments?.getInt("id")!!
        title = arguments?.getString("title").toString()
        // If any check fails, the views stay unfilled and no read request is sent.
        if (content.isNotEmpty() && createdAt != 0 && notificationID != -1 && title.isNotEmpty()) {
            binding.tvHeadTitle.text = title
            binding.tvDate.text = format(createdAt.toLong(), "yyyy-MM-dd HH:mm:ss")
            binding.log.setUrlText(content)
            // The overlay started here is stopped in both branches of the response below.
            globalLoading()
            systemRepository.postNotificationRead(PostNotificationReadRequest(notificationID))
                .compose(bind()).subscribe {
                    if (it.success) {
                        stopGlobalLoading()
                        RxBus.send(UpdateMessageEvent())
                        RxBus.send(UpdateRedDotEvent())
                    } else {
                        stopGlobalLoading()
                        checkAndTipErrorInfo(it)
                    }
                }
        }
    }

    /**
     * Returns an empty string for zero, or for any value that is neither 10 digits (seconds,
     * scaled up) nor 13 digits (milliseconds). For example, 1700000000 becomes 1700000000000 and
     * is formatted in the device time zone.
     */
    private fun format(time: Long, formatString: String): String {
        var format = time
        if (format == 0L) {
            return ""
        }
        if (format.toString().length == 10) { //这里是为了适配php或js的10位时间戳，java的为13位，需要手动x1000
            format *= 1000
        }
        return if (format.toString().length == 13) {
            val timeZone = TimeZone.getDefault() //获取当前时区，有些需求会用到时区
            val sdf = SimpleDateFormat(formatString, Locale.getDefault())
            sdf.timeZone = timeZone
            sdf.format(Date(format))
        } else {
            ""
        }
    }

}
