/*
 * Retries real-name face verification after a failed attempt. The name and ID number arrive as
 * fragment arguments. Pressing the result button requests a verification session from the server,
 * hands its id to the face SDK, and asks the server for the outcome once the SDK finishes. A
 * passed check refreshes user info and opens the success screen, while a failed session request
 * shows the error and leaves this screen.
 */
package com.belmemex.fenlabex.ui.realname

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentRealNameFailBinding
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.FaceInitRequest
import com.fenlabex.common.repo.model.FaceQueryRequest
import com.fenlabex.common.utils.throttleClicks
import com.fenlabex.lib_statistics.FaceVerifyManager
import org.koin.android.ext.android.inject

class RealNameFailFragment : BaseFragment<FragmentRealNameFailBinding>
    (R.layout.fragment_real_name_fail) {
    private val userRepository by inject<UserRepository>()
    internal val faceVerifyManager: FaceVerifyManager by inject()

    private lateinit var realName: String
    private lateinit var carID: String
    private lateinit var result: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(binding.toolbarRealName)
        binding.toolbarRealName.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // The SDK is initialised here, before the button can reach startService.
        faceVerifyManager.initSDK(requireActivity())
        // A missing argument becomes the literal text "null" through toString instead of failing.
        realName = arguments?.getString("realName").toString()
        carID = arguments?.getString("carID").toString()
        result = arguments?.getString("result").toString()
        binding.btnResult.throttleClicks {
            loadingView()
            userRepository.faceInit(FaceInitRequest(realName, carID))
                .compose(bind())
                .subscribe {
                    // A reply without data is handled like a failure, so the !! below only runs on
                    // non-null data.
                    if (!it.success || it.data == null) {
                        stopLoadingView()
                        checkAndTipErrorInfo(it)
                        requireActivity().onBackPressed()
                    } else {
                        stopLoadingView()

                        val requestInfo: MutableMap<String, Any> = HashMap()
                        faceVerifyManager.dealRequestInfo(requestInfo)
                        // Written after dealRequestInfo, so the server's verify_id wins if that
                        // call also set this key.
                        requestInfo["certifyId"] = it.data!!.verify_id
                        startFaceVerify(requestInfo)
                    }
                }
        }
    }

    internal fun startFaceVerify(requestInfo: MutableMap<String, Any>) {
        // The lambda runs as the SDK's completion callback and reads certifyId back from the same
        // map to query the result.
        faceVerifyManager.startService(requestInfo) {
            userRepository.faceQuery(FaceQueryRequest(requestInfo["certifyId"].toString()))
                .compose(bind())
                .subscribe {
                    if (!it.success || it.data == null) {
                        checkAndTipErrorInfo(it)
                    } else {
                        // Only state 1 counts as passed, and any other state leaves the user on
                        // this screen with no message.
                        if (it.data!!.certify_state == 1) {
                            // 认证通过
                            refreshUserInfo()
                            findNavController().navigate(R.id.action_realNameFailFragment_to_RealNameSuccessFragment)
                        }
                    }
                }
        }
    }
}
