/*
 * Collects user feedback and contact text and sends them through the user repository, opens the
 * customer-service web page and uploads app logs on request. Customer service first uses static
 * data cached in AppCache; when that is null it fetches it through SystemRepository and navigates
 * on a successful response. Both network calls go through a loading state that a successful
 * response always ends. The log upload runs through a LogUploadManager callback that ends a global
 * loading state and shows a toast. The upload button is shown only when isEnableClashLog is true.
 */
package com.belmemex.fenlabex.ui.feedback

import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.angcyo.dsladapter.visible
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentFeedbackBinding
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.cache.isEnableClashLog
import com.fenlabex.common.log.LogUploadManager
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.FeedbackRequest
import com.fenlabex.common.utils.throttleClicks
import org.koin.android.ext.android.inject
import splitties.init.appCtx
import splitties.toast.createToast
import unnamed.LogManager

class FeedBackFragment : BaseFragment<FragmentFeedbackBinding>(R.layout.fragment_feedback) {

    /**
     * Overwritten from the input fields each time commitFeedback runs.
     */
    var msg: String = ""
    var contact: String = ""

    private val userRepository: UserRepository by inject()
    private val systemRepository: SystemRepository by inject()
    private val appCache: AppCache by inject()
    private val logManager: LogManager by inject()
    private val logUploadManager: LogUploadManager by inject()

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setToolbar(binding.toolbarFeedback)
        // The button is hidden unless isEnableClashLog is true, so its click handler below can
        // only run when log upload is enabled.
        binding.btnUploadLog.visible(isEnableClashLog)

        binding.toolbarFeedback.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.btnFeedback.throttleClicks { commitFeedback() }
        binding.btnCustomerService.throttleClicks {
            // Cached static data skips the network call; otherwise a successful fetch navigates,
            // while a failed response goes to checkAndTipErrorInfo.
            if (appCache.staticData != null) {
                gotoCustomerService()
            } else {
                loading()

                systemRepository.getStaticData()
                    .compose(bind())
                    .subscribe({
                        stopLoading()
                        when {
                            it.success -> {
                                gotoCustomerService()
                            }
                            else -> {
                                checkAndTipErrorInfo(it)
                            }
                        }
                    }, {
                        // A thrown error is only printed; stopLoading runs only in the success
                        // branch above.
                        it.printStackTrace()
                    })
            }
        }
        binding.btnUploadLog.throttleClicks {
            // flush is called before the global loading starts and before uploadLog.
            logManager.flush()
            globalLoading()
            logUploadManager.uploadLog("CLICK", uploadCallBack = object : LogUploadManager.UploadCallBack {
                override fun uploadSuccess() {
                    stopGlobalLoading()
                    // The callback can arrive after the fragment has lost its context, so the
                    // toast falls back to the application context.
                    createToast(context ?: appCtx, com.fenlabex.common.R.string.log_upload_success, Toast.LENGTH_SHORT).show()
                }

                override fun uploadFail(code: Int) {
                    stopGlobalLoading()
                    // Failure code 1 gets its own message; any other code, for example 2, shows
                    // the generic upload-failed toast.
                    if (code == 1) {
                        createToast(context ?: appCtx, com.fenlabex.common.R.string.upload_service_not_inited, Toast.LENGTH_SHORT).show()
                    } else {
                        createToast(context ?: appCtx, com.fenlabex.common.R.string.log_upload_failed, Toast.LENGTH_SHORT).show()
                    }

                }

                // Progress and start are ignored, so global loading stays on until uploadSuccess
                // or uploadFail.
                override fun uploadProgress(progress: Int) {
                }

                override fun uploadStart() {
                }

            })
        }
    }

    private fun gotoCustomerService() {
        // If staticData is null here, the bundle carries a null url.
        val bundle = bundleOf(
            "url" to appCache.staticData?.customer_service_url
        )
        findNavController().navigate(
            R.id.action_feedBackFragment_to_webViewFragment,
            bundle
        )
    }

    private fun commitFeedback() {
        msg = binding.etFeedback.text.toString()
        contact = binding.etMail.text.toString()
        // The message is checked before the contact, so with both fields empty only the question
        // tip shows and nothing is sent.
        if (msg.isEmpty()) {
            val tip = resources.getString(R.string.question_input_tips)
            createToast(context ?: appCtx, tip, Toast.LENGTH_SHORT).show()
            return
        }
        if (contact.isEmpty()) {
            val tip = resources.getString(R.string.feedback_warn_input_contact)
            createToast(context ?: appCtx, tip, Toast.LENGTH_SHORT).show()
            return
        }
        loading()

        // FeedbackRequest takes the contact first and the message second.
        userRepository.feedback(FeedbackRequest(contact, msg))
            .compose(bind())
            .subscribe({
                stopLoading()
                when {
                    it.success -> {
                        val tip = resources.getString(R.string.feedback_success)
                        createToast(context ?: appCtx, tip, Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        checkAndTipErrorInfo(it)
                    }
                }
            }, {
                it.printStackTrace()
            })

    }


}
