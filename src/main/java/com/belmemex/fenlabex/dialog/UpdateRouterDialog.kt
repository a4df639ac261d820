/*
 * Shows a router upgrade prompt, starts the upgrade through the repository when the confirm button
 * is tapped, and counts down 180 seconds on that button while waiting. The field time is shared by
 * the countdown coroutine, the upgrade coroutine and onResume: a positive value means counting, 0
 * means failed or timed out, and -1 means the upgrade succeeded. Callers must assign ok and
 * dismiss before any tap, since both are lateinit.
 */
package com.belmemex.fenlabex.dialog

import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogUpdateRouterBinding
import com.belmemex.fenlabex.router_repo.test.RouterProxyRepository
import com.belmemex.fenlabex.ui.router.router_setting.RouterSettingFragment
import com.belmemex.fenlabex.ui.router.router_setting.SystemSettingFragment
import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.event.BindRouterEvent
import com.fenlabex.common.event.BindStatus
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.utils.throttleClicks
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import splitties.init.appCtx
import splitties.toast.createToast
import timber.log.Timber

/**
 * The init block runs at the end of construction, so it is where callers assign ok and dismiss;
 * fragment is only used to reach its parent RouterSettingFragment for the current router info.
 */
class UpdateRouterDialog(
    init: (UpdateRouterDialog.() -> Unit)? = null,
    val fragment: SystemSettingFragment? = null
) : BaseDialogFragment<DialogUpdateRouterBinding>(
    DialogUpdateRouterBinding::inflate
) {
    /**
     * Invoked right after routerUpgrade returns, which only launches a coroutine, so ok runs
     * before the upgrade result is known.
     */
    lateinit var ok: () -> Unit
    /**
     * Inside the class, a bare dismiss() call resolves to the DialogFragment method, not to this
     * lambda; the lambda must be called with dismiss.invoke().
     */
    lateinit var dismiss: () -> Unit

    // Seconds left in the countdown; -1 once the upgrade has succeeded
    var time = 180

    private val routerProxyRepository: RouterProxyRepository by inject()

    private val appCache: AppCache by inject()

    /**
     * initParams runs before the caller's block, so the block sees a dialog whose parameters are
     * already set.
     */
    init {
        initParams(
            fullWidth = false,
            gravity = Gravity.CENTER,
            dialogAnimationStyle = R.style.dialogAnimation_bottom,
            dialogStyle = R.style.DialogThemeShadow
        )
        init?.invoke(this)
    }

    override fun initView() {
        // The same button confirms the upgrade and, once time is -1, closes the dialog through
        // routerUpgrade.
        binding.btnTomorrow.throttleClicks {
            routerUpgrade()
            ok.invoke()
        }
        // Cancel first notifies the caller through the lambda and then closes the fragment.
        binding.tvCancel.throttleClicks {
            dismiss.invoke()
            dismiss()
        }
        // Close only dismisses and does not call either callback.
        binding.close.throttleClicks {
            dismiss()
        }
    }

    override fun initData() {

    }

    /**
     * Each pass shows the current value, decrements, then waits a second: starting at 180 the
     * button shows 180 down to 1. If time is 0 after the wait, whether from counting down or from
     * the failure branch, the button is re-enabled and shows update_failed. If routerUpgrade sets
     * -1, the loop ends without that block.
     */
    fun showCountdown() {
        lifecycleScope.launch {
            time = 180
            binding.btnTomorrow.setBackgroundResource(R.drawable.bg_serching_button)
            binding.btnTomorrow.setTextColor(resources.getColor(R.color.col_FFFFFF))
            binding.tvCancel.visibility = View.GONE
            binding.btnTomorrow.isClickable = false
            while (time > 0) {
                binding.btnTomorrow.text =
                    resources.getString(R.string.updating_router, time.toString())
                time--
                delay(1000)
                if (time == 0) {
                    binding.btnTomorrow.isClickable = true
                    binding.btnTomorrow.setBackgroundResource(R.drawable.bg_update_confirm)
                    binding.btnTomorrow.setTextColor(resources.getColor(R.color.col_0D100F))
                    binding.tvCancel.visibility = View.VISIBLE
                    binding.btnTomorrow.text = resources.getString(R.string.update_failed)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restores the success layout when the view resumes after a successful upgrade, with
        // cancel hidden and the button showing confirm.
        if (time == -1){
            binding.btnTomorrow.isClickable = true
            binding.btnTomorrow.setBackgroundResource(R.drawable.bg_update_confirm)
            binding.btnTomorrow.setTextColor(resources.getColor(R.color.col_0D100F))
            binding.tvCancel.visibility = View.GONE
            binding.btnTomorrow.text = resources.getString(R.string.confirm)
            binding.tipsContent.text = resources.getString(R.string.update_success)
        }
        Timber.tag("testCountDown").d("onResume: $time")
    }

    /**
     * Does nothing when no update info is cached.
     */
    private fun routerUpgrade() {
        val latestVersion = appCache.routerUpdateInfo
        latestVersion?.let {
            lifecycleScope.launch {
                if(time == -1){
                    dismiss()
                }else{
                    showCountdown()
                    // Reads the router info from the grandparent fragment before upgrading; if
                    // that chain is null, the local version compared below is null.
                    val routerStatus = (fragment?.parentFragment as? RouterSettingFragment)?.routerInfo
                    val routerInfo = routerStatus?.routerInfo
                    val curVersion = routerInfo?.sysVersion
                    val deviceType = routerInfo?.deviceType
                    Timber.tag("testRouterUpgrade")
                        .d("download_url:${latestVersion.download_url} version:${latestVersion.version} checksum:${latestVersion.checksum} sysVersion:$curVersion deviceType:$deviceType")
                    val startTime = System.currentTimeMillis()
                    // Only the second part of the returned pair is used. The lambda returns
                    // whether the version reported for the stored router uuid differs from the
                    // pre-upgrade version, paired with 5_000L. Null fields in the string templates
                    // become the text "null".
                    val (_, resultResult) = routerProxyRepository.pushCMDtoSysupgrade(
                        downloadUrl = "${latestVersion.download_url}",
                        deviceType = "${appCache.routerUpdateInfo?.device_type}",
                        checkSum = "${latestVersion.checksum}",
                        routerVersion = "${latestVersion.version}",
                        endWaitTime = 60_000L,
                        delayedTime = 24
                    ) {
                        Timber.tag("testRouterSetting")
                            .d("remote version:${it.routerStatus[AppCommonConfig.appPreferences.routerUuid]?.routerInfo?.sysVersion} local version:${routerInfo?.sysVersion}")
                        (it.routerStatus[AppCommonConfig.appPreferences.routerUuid]?.routerInfo?.sysVersion != routerInfo?.sysVersion) to 5_000L
                    }
                    // Setting -1 stops the countdown loop at its next check and makes the next
                    // button tap dismiss.
                    if (resultResult?.success == true) {
                        time = -1
                        RxBus.send(BindRouterEvent(BindStatus.BOUND))
                        createToast(
                            context ?: appCtx,
                            resources.getString(R.string.update_success),
                            Toast.LENGTH_SHORT
                        ).show()
                        requireActivity().onBackPressed()
                    } else {
                        // Setting 0 ends the countdown, and its time == 0 check then sets the
                        // update_failed text after the current one-second wait.
                        time = 0
                        binding.btnTomorrow.isClickable = true
                        binding.btnTomorrow.setBackgroundResource(R.drawable.bg_update_confirm)
                        binding.btnTomorrow.setTextColor(resources.getColor(R.color.col_0D100F))
                        binding.tvCancel.visibility = View.VISIBLE
                        createToast(
                            context ?: appCtx,
                            resources.getString(R.string.update_fail),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    Timber.tag("testRouterSetting")
                        .d("reboot time:${System.currentTimeMillis() - startTime}")
                }
            }
        }

    }

    companion object {
        /**
         * Passes no init block, so ok and dismiss stay unassigned and must be set before a tap.
         */
        @JvmStatic
        fun getInstance(): UpdateRouterDialog {
            return UpdateRouterDialog()
        }
    }
}
