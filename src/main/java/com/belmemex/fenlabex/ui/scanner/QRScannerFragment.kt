/*
 * Scans QR codes with the camera, looks up each scanned id through the user repository, and asks
 * the user to confirm a login for the reported device before confirming it and leaving the screen.
 * The camera permission is checked once the view is created and requested if missing. The camera
 * runs only between onResume and onPause. On builds where neither store flag is set, a toast view
 * is shown while the permission is missing and hidden once it is granted or denied.
 */
package com.belmemex.fenlabex.ui.scanner

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.view.View
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BuildEnv
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentQrScannerBinding
import com.google.zxing.Result
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.ConfirmQRLoginRequest
import com.fenlabex.common.repo.model.GetQRInfoRequest
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.koin.android.ext.android.inject

class QRScannerFragment : BaseFragment<FragmentQrScannerBinding>(R.layout.fragment_qr_scanner), ZXingScannerView.ResultHandler {

    /**
     * Request code that onRequestPermissionsResult matches to pick out the camera permission
     * answer.
     */
    private val MY_REQUEST_CODE =11

    private val userRepository by inject<UserRepository>()

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setToolbar(binding.toolbarScanner)
        binding.toolbarScanner.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        checkCamera()
    }

    override fun onResume() {
        super.onResume()
        // The handler is set again before each camera start so decoded results reach handleResult.
        binding.zxing.setResultHandler(this)
        binding.zxing.startCamera()
    }

    override fun onPause() {
        super.onPause()
        binding.zxing.stopCamera()
    }

    /**
     * A null result, or one with no text, is ignored; otherwise the text is used as the QR id.
     */
    override fun handleResult(p0: Result?) {
        p0?.text?.let { qrId ->
            val request = GetQRInfoRequest(qrId)
            userRepository.getQRInfo(request).compose(bind()).subscribe({ resource ->
                if (resource.success){
                    // Any exception while building or showing the dialog is printed and swallowed,
                    // leaving the user on the scanner.
                    try {
                        AlertDialog.Builder(context)
                                .setTitle(R.string.qr_login_title)
                                .setMessage(getString(R.string.qr_login_message, resource.data?.device))
                                .setOnCancelListener {
                                    // Cancelling the dialog dismisses it and leaves the screen
                                    // without confirming.
                                    it.dismiss()
                                    requireActivity().onBackPressed()
                                }
                                .setPositiveButton(R.string.confirm) { _, _ ->
                                    confremLogin(qrId)
                                }.create().show()
                    }catch (e: Exception) {
                        e.printStackTrace()
                    }
                }else{
                    // A failed lookup shows its error and then leaves the screen.
                    resource.checkAndTipErrorInfo()
                    requireActivity().onBackPressed()
                }
            },{ it.printStackTrace() })
        }
    }

    private fun confremLogin(qrId: String?) {
        // A null id does nothing and the screen stays open.
        if (qrId != null) {
            val request = ConfirmQRLoginRequest(qrId)
            userRepository.confirmQRLogin(request).compose(bind()).subscribe({ resource ->
                if (!resource.success){
                    resource.checkAndTipErrorInfo()
                }
                // The screen is left after the response whether or not the confirmation succeeded.
                requireActivity().onBackPressed()
            },{ it.printStackTrace() })
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            MY_REQUEST_CODE -> {
                try {
                    // An empty grant array throws here, and the catch below swallows it.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (BuildEnv.isGooglePlay || BuildEnv.isOfficial) {

                        } else {
                            binding.tvToast.visibility = View.GONE
                        }
                    }else{
                        // A denied permission leaves the scanner screen.
                        requireActivity().onBackPressed()
                        if (BuildEnv.isGooglePlay || BuildEnv.isOfficial) {

                        } else {
                            binding.tvToast.visibility = View.GONE
                        }
                    }
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns true when the camera permission is already granted, false after requesting it.
     */
    private fun checkCamera(): Boolean {
        // A null context makes this comparison true, so the permission is requested.
        if (context?.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), MY_REQUEST_CODE)
            if (BuildEnv.isGooglePlay || BuildEnv.isOfficial) {

            } else {
                binding.tvToast.visibility = View.VISIBLE
            }
            return false
        }
        if (BuildEnv.isGooglePlay || BuildEnv.isOfficial) {

        } else {
            binding.tvToast.visibility = View.GONE
        }
        return true
    }

}
