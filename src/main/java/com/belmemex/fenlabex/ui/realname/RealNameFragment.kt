/*
 * Collects a real name and an ID number, asks the user repository to open a face check for them,
 * then runs the face verify SDK with the returned id and queries the repository for the outcome.
 * The input passes three checks in turn: the agreement checkbox, a non-empty name and a non-empty
 * ID. The init response supplies the certifyId, which the SDK callback reuses to query the result
 * and choose between the success and fail screens. The name, carID and isNeedDealAfterVerify
 * fields carry state from the confirm click to that later callback.
 */
package com.belmemex.fenlabex.ui.realname

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.utils.KeyboardUtils
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentRealNameBinding
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.FaceInitRequest
import com.fenlabex.common.repo.model.FaceQueryRequest
import com.fenlabex.common.utils.throttleClicks
import com.fenlabex.lib_statistics.FaceVerifyManager
import org.koin.android.ext.android.inject
import splitties.toast.toast

class RealNameFragment :
    BaseFragment<FragmentRealNameBinding>(R.layout.fragment_real_name) {
    companion object {
        /**
         * Argument key shared with RealNameSuccessFragment, which reads the same Boolean under
         * this name.
         */
        const val IS_NEED_DEAL_AFTER_VERIFY = "isNeedDealAfterVerify"
    }

    var checked = false
    private val appCache by inject<AppCache>()
    private val appPreferences by inject<AppPreferences>()

    private val userRepository by inject<UserRepository>()
    private val faceVerifyManager by inject<FaceVerifyManager>()

    /**
     * Defaults to true. Only the success navigation forwards it to the next screen.
     */
    var isNeedDealAfterVerify: Boolean = true
    var name: String = ""
    var carID: String = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(binding.toolbarRealName)
        // Missing arguments and a missing key both give true.
        isNeedDealAfterVerify = arguments?.getBoolean(IS_NEED_DEAL_AFTER_VERIFY, true) ?: true
        binding.toolbarRealName.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // The SDK is set up here, before any confirm click can reach startService.
        faceVerifyManager.initSDK(requireActivity())

        binding.tvServiceAgreement2.throttleClicks {
            findNavController().navigate(
                R.id.action_realNameFragment_to_webViewFragment,
                bundleOf("url" to "https://www.vpnapp.example/protocol/FaceRecognitionProtocol.html")
            )
        }

        // The checks run in order and stop at the first failure, so the network request is made
        // only when all three pass.
        binding.btnConfirm.throttleClicks {
            KeyboardUtils.hideSoftInput(requireActivity())
            // An unticked agreement animates the agreement row instead of showing a toast.
            if (!binding.checkbox.isChecked) {
                binding.llAgreenment.startAnimation(animation)
                return@throttleClicks
            }
            name = binding.edRealName.text.toString()
            carID = binding.edCarId.text.toString()
            // isEmpty rejects only a zero-length field.
            if (name.isEmpty()) {
                val nameNullTip = resources.getString(R.string.name_null)
                toast(nameNullTip)
                return@throttleClicks
            }
            if (carID.isEmpty()) {
                val carIdNullTip = resources.getString(R.string.carid_null)

                toast(carIdNullTip)
                return@throttleClicks
            }
            loadingView()
            userRepository.faceInit(FaceInitRequest(name, carID))
                .compose(bind())
                .subscribe { resource ->
                    if (resource.success && resource.data != null) {
                        stopLoadingView()
                        // The manager fills the map first. certifyId is written afterwards, so it
                        // replaces any value the manager put under that key.
                        val requestInfo: MutableMap<String, Any> = HashMap()
                        faceVerifyManager.dealRequestInfo(requestInfo)
                        // The verify_id from the init response becomes certifyId. startFaceVerify
                        // reads it back to run the query.
                        requestInfo["certifyId"] = resource.data!!.verify_id
                        startFaceVerify(requestInfo)
                    } else {
                        stopLoadingView()
                        checkAndTipErrorInfo(resource)
                    }
                }
        }


    }

    /**
     * In the block handed to startService, the outcome is queried with the same certifyId that
     * started the SDK run.
     */
    private fun startFaceVerify(requestInfo: Map<String, Any>) {
        faceVerifyManager.startService(requestInfo) {
            userRepository.faceQuery(FaceQueryRequest(requestInfo["certifyId"].toString()))
                .compose(bind())
                .subscribe {
                    if (it.success && it.data != null) {
                        // Only certify_state 1 counts as a pass. Any other value, such as 0 or 2,
                        // leads to the fail screen.
                        if (it.data!!.certify_state == 1) {
                            refreshUserInfo()
                            // The success screen also receives isNeedDealAfterVerify so it can
                            // decide whether to post its event. The fail screen gets only the
                            // name, ID and result.
                            findNavController().navigate(
                                R.id.action_realNameFragment_to_RealNameSuccessFragment,
                                bundleOf(
                                    "realName" to name,
                                    "carID" to carID,
                                    "result" to "success",
                                    "isNeedDealAfterVerify" to isNeedDealAfterVerify

                                )
                            )
                        } else {
                            findNavController().navigate(
                                R.id.action_realNameFragment_to_RealNameFailFragment,
                                bundleOf(
                                    "realName" to name,
                                    "carID" to carID,
                                    "result" to "fail"
                                )
                            )
                        }
                    } else {
                        // A failed query or missing data keeps the user on this screen with the
                        // error tip.
                        checkAndTipErrorInfo(it)
                    }
                }
        }
    }


}
