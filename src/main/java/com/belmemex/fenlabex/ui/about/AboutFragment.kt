/*
 * Builds the About screen, showing or hiding views by build flavour and wiring each entry to an
 * action. The legal entries pick a page address by build and language tag and pass it as the "url"
 * argument to the web view destination. The update entry asks SystemRepository for update info,
 * then shows UpdateAppDialog or calls UpdateAppUtil. Taps on the version text feed a tap counter
 * that turns on Clash logging once, sends a package-scoped broadcast and starts log uploading.
 */
package com.belmemex.fenlabex.ui.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.tordevio.update.UpdateAppUtil
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BuildEnv
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentAboutBinding
import com.belmemex.fenlabex.dialog.UpdateAppDialog
import com.github.kr328.clash.common.constants.Intents
import com.fenlabex.common.cache.isEnableClashLog
import com.fenlabex.common.log.LogUploadManager
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.utils.languageTAG
import com.fenlabex.common.utils.throttleClicks
import org.koin.android.ext.android.inject
import splitties.toast.toast

class AboutFragment : BaseFragment<FragmentAboutBinding>(R.layout.fragment_about) {
    /**
     * Public, so code holding this fragment can read it; the string keeps its surrounding spaces.
     */
    val version = " 4.4.4  "
    /**
     * The update handler declares its own local versionCode, so this field is not what it sends to
     * UpdateAppUtil.
     */
    val versionCode = 1053

    private val systemRepository by inject<SystemRepository>()
    private val logUploadManager by inject<LogUploadManager>()

    /**
     * Taps counted by dealOpenDebugMode; it is never reset once set.
     */
    private var clickCount = 0
    /**
     * Time of the previous version tap in milliseconds, compared against the next tap.
     */
    private var lastClickTime = 0L

    companion object {
        /**
         * Number of quick taps needed before debug logging is switched on.
         */
        const val CLICK_COUNT_MAX = 3
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(binding.toolbarAbout)
        // Gives the layout binding a reference to this fragment as its context variable.
        binding.context = this

        binding.toolbarAbout.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // Google Play builds hide the external address link and its label.
        if (BuildEnv.isGooglePlay) {
            binding.url.setVisibility(View.GONE)
            binding.urlText.setVisibility(View.GONE)
        }

        if (BuildEnv.isHuawei) {
            binding.aboutLogo.text = resources.getString(R.string.transock)
            binding.copyRight.text = resources.getString(R.string.copyright_2021_fenlabex_all_rights_reserved_huawei)
        }
        binding.tvVersion.setOnClickListener {
            dealOpenDebugMode()

        }

        binding.url.throttleClicks {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse("https://beian.miit.gov.cn/#/Integrated/index")
            // startActivity throws ActivityNotFoundException when nothing can handle the VIEW
            // intent, so the link is opened only if an activity resolves it.
            if (context?.packageManager != null && intent.resolveActivity(context?.packageManager!!) != null) {
                startActivity(intent)
            }
        }

        binding.tvService.throttleClicks {
            // The Huawei flavour has its own terms pages for "zh" and "zh-TW"; any other tag, in
            // both flavours, gets the same English page.
            val bundle = if (BuildEnv.isHuawei) {
                when (languageTAG()) {
                    "zh" -> {
                        bundleOf("url" to "https://www.app-site.example/protocol/huawei/terms.html")
                    }
                    "zh-TW" -> {
                        bundleOf("url" to "https://www.app-site.example/protocol/huawei/terms_tw.html")
                    }
                    else -> {
                        bundleOf("url" to "https://www.app-site.example/terms_en.html")
                    }
                }
            } else {
                when (languageTAG()) {
                    "zh" -> {
                        bundleOf("url" to "https://www.app-site.example/terms.html")
                    }
                    "zh-TW" -> {
                        bundleOf("url" to "https://www.app-site.example/terms_tw.html")
                    }
                    else -> {
                        bundleOf("url" to "https://www.app-site.example/terms_en.html")
                    }
                }
            }

            findNavController().navigate(R.id.action_aboutFragment_to_webViewFragment, bundle)
        }

        binding.tvPrivacy.throttleClicks {
            // The tag must match "zh" or "zh-TW" exactly; any other tag, such as "zh-CN", falls to
            // the English page.
            val bundle = when (languageTAG()) {
                "zh" -> {
                    bundleOf("url" to "https://www.app-site.example/privacy-android.html")
                }
                "zh-TW" -> {
                    bundleOf("url" to "https://www.app-site.example/privacy-android_tw.html")
                }
                else -> {
                    bundleOf("url" to "https://www.app-site.example/privacy-android%20_en.html")
                }
            }

            findNavController().navigate(R.id.action_aboutFragment_to_webViewFragment, bundle)
        }

        binding.tvPersonalInfoList.throttleClicks {
            val bundle = when (languageTAG()) {
                "zh" -> {
                    bundleOf("url" to "https://www.app-site.example/protocol/privacy-android-info.html")
                }
                "zh-TW" -> {
                    bundleOf("url" to "https://www.app-site.example/protocol/privacy-android-info_tw.html")
                }
                else -> {
                    bundleOf("url" to "https://www.app-site.example/protocol/privacy-android-info_en.html")
                }
            }

            findNavController().navigate(R.id.action_aboutFragment_to_webViewFragment, bundle)
        }

        binding.tvThirdPartList.throttleClicks {
            val bundle = when (languageTAG()) {
                "zh" -> {
                    bundleOf("url" to " https://www.app-site.example/protocol/privacy-android-sdk.html")
                }
                "zh-TW" -> {
                    bundleOf("url" to "https://www.app-site.example/protocol/privacy-android-sdk_tw.html")
                }
                else -> {
                    bundleOf("url" to "https://www.app-site.example/protocol/privacy-android-sdk_en.html")
                }
            }
            findNavController().navigate(R.id.action_aboutFragment_to_webViewFragment, bundle)
        }

        binding.tvUpdate.throttleClicks {
            // Loading is shown before the request; only the success callback stops it.
            loadingView()
            systemRepository.getUpdateInfo()
                .compose(bind())
                .subscribe({
                    // Runs first, so the Huawei early return below also clears the loading view.
                    stopLoadingView()

                    // Huawei builds hand the whole update check to the update library
                    if (BuildEnv.isHuawei) {
                        UpdateAppUtil().update(requireActivity())
                        return@subscribe
                    }

                    // Goes ahead only on a successful response with a non-empty version; otherwise
                    // the else branch shows the tv_update_new toast.
                    if (it.success && (it.data?.update_info != null && it.data!!.update_info!!.version?.isNotEmpty() == true)) {
                        if (BuildEnv.isGooglePlay) {
                            // The dialog is shown only when is_force_upgrade is present, and that
                            // flag is passed into it; with a null flag nothing happens.
                            it.data!!.update_info!!.is_force_upgrade?.let { isForceUpgrade ->
                                UpdateAppDialog(isForceUpgrade).show(
                                    parentFragmentManager, this::class.simpleName
                                )
                            }
                        } else {
                            // All four fields must be non-null, or the check ends silently with no
                            // toast.
                            if (it.data!!.update_info?.download_url != null && it.data!!.update_info!!.checksum != null && it.data!!.update_info!!.version_name != null && it.data!!.update_info!!.version != null) {
                                // toInt throws NumberFormatException unless version is a plain
                                // integer string; for example, "1053" gives 1053, while "4.4.4"
                                // throws.
                                val versionCode = it.data!!.update_info!!.version!!.toInt()
                                val isForceUpgrade = it.data!!.update_info!!.is_force_upgrade
                                if (isForceUpgrade != null) {
                                    // Skipped when the fragment has no activity; inside run, this
                                    // is the activity passed to UpdateAppUtil.
                                    activity?.run {
                                        val size = it.data!!.update_info!!.size
                                        if (size != null) {
                                            UpdateAppUtil().update(
                                                this,
                                                it.data!!.update_info!!.download_url!!,
                                                R.mipmap.ic_launcher,
                                                it.data!!.update_info!!.checksum!!,
                                                it.data!!.update_info!!.version_name!!,
                                                size,
                                                it.data!!.update_info?.whatsnew.toString(),
                                                versionCode.toString(),
                                                isForceUpgrade
                                            )
                                        }
                                    }
                                }

                            }
                        }
                    } else {
                        toast(resources.getString(R.string.tv_update_new))
                    }

                }, {
                    // Errors are only printed; the user sees no message.
                    it.printStackTrace()
                })

        }

    }

    // Quick repeated taps on the version turn on Clash debug logging
    private fun dealOpenDebugMode() {
        // The first tap starts timing from now, so it always counts.
        if (clickCount == 0) {
            lastClickTime = System.currentTimeMillis()
        }
        // A tap under one second after the previous one adds to the count. A slower tap adds
        // nothing but keeps the earlier count. Example: taps at 0, 400 and 900 ms give counts 1, 2
        // and 3, which enables logging.
        if (System.currentTimeMillis() - lastClickTime < 1000L) {
            clickCount++
        }
        // Always updated, so each gap is measured from the latest tap, not the first.
        lastClickTime = System.currentTimeMillis()
        if (clickCount >= CLICK_COUNT_MAX) {
            // Once logging is already on, later taps only show a toast, so the broadcast and init
            // run once per enable.
            if (isEnableClashLog) {
                toast(com.fenlabex.common.R.string.opened_debug)
                return
            }
            toast(com.fenlabex.common.R.string.open_debug)
            isEnableClashLog = true
            // setPackage limits the broadcast to receivers in this app's own package.
            requireContext().sendBroadcast(Intent().apply {
                setPackage(
                    requireContext().packageName
                )
                action = Intents.ACTION_IS_ENABLE_CLASH_LOG
            })
            // Runs after isEnableClashLog is set to true.
            logUploadManager.init()
        }
    }
}
