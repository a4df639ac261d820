/*
 * Confirms and applies a router LAN IP and/or WAN MTU change, then shows a countdown while waiting
 * for the router to report the new values. The shared field `time` holds the state: positive while
 * counting down, 0 after a failure, timeout or no change, and -1 after a success. Clicking confirm
 * runs saveInternetSetting. It compares the requested values with the router info held by the
 * cached InternetSettingFragment and picks one save path. Each path pushes a command through
 * RouterProxyRepository, which polls until the router reports the new value and is online. On
 * success the dialog posts a BOUND event, updates the view model, shows a toast, dismisses and
 * goes back; on failure it re-enables the button.
 */
package com.belmemex.fenlabex.dialog

import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogChangeLanIpBinding
import com.belmemex.fenlabex.router_repo.test.RouterProxyRepository
import com.belmemex.fenlabex.ui.router.router_setting.InternetSettingFragment
import com.belmemex.fenlabex.ui.router.router_setting.isValidWanMtu
import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.event.BindRouterEvent
import com.fenlabex.common.event.BindStatus
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.utils.throttleClicks
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import splitties.init.appCtx
import splitties.toast.createToast
import timber.log.Timber

/**
 * `init` runs after the default dialog parameters are set, so callers can assign `ok` and
 * `dismiss` inside it. A null `ip` or `wanMtuStr` means that value is not being changed.
 */
class SaveInternetSettingDialog(
    init: (SaveInternetSettingDialog.() -> Unit)? = null,
    val ip: String? = null,
    val wanMtuStr: String? = null,
) : BaseDialogFragment<DialogChangeLanIpBinding>(DialogChangeLanIpBinding::inflate) {
    private val routerProxyRepository: RouterProxyRepository by lazy { GlobalContext.get().get<RouterProxyRepository>() }
    /**
     * Both callbacks must be assigned before the confirm or cancel button is clicked; reading an
     * unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var ok: () -> Unit
    lateinit var dismiss: () -> Unit
    /**
     * 180 is the number of one-second countdown ticks. Other code sets it to 0 (stop and show
     * failure) or -1 (success) to end the loop in showCountdown.
     */
    var time = 180
    private val appCache: AppCache by lazy { GlobalContext.get().get<AppCache>() }
    init {
        initParams(
            bottomCancel = false,
            gravity = Gravity.CENTER,
            dialogAnimation = R.style.dialogAnimation_bottom,
            dialogTheme = R.style.DialogThemeShadow,
        )
        // Runs after initParams, so anything the caller sets here is applied on top of those
        // defaults.
        init?.invoke(this)
    }


    override fun initView() {
        binding.btnTomorrow.throttleClicks {
            // saveInternetSetting only launches a coroutine and returns at once, so `ok` runs
            // before any save result is known.
            saveInternetSetting()
            ok.invoke()
        }
        binding.tvCancel.throttleClicks {
            // The first call runs the caller's callback property. The plain dismiss() call
            // resolves to the DialogFragment member function, which closes the dialog.
            dismiss.invoke()
            dismiss()
        }
        binding.close.throttleClicks {
            dismiss()
        }
    }

    /**
     * The loop checks `time` before each tick, so a save path that sets it to 0 or -1 ends the
     * countdown within about a second. Starting from 180, the button shows 180, 179, … 1, roughly
     * three minutes in all.
     */
    fun showCountdown() {
        time = 180
        lifecycleScope.launch {
            binding.btnTomorrow.setBackgroundResource(R.drawable.bg_serching_button)
            binding.btnTomorrow.setTextColor(resources.getColor(R.color.col_FFFFFF))
            binding.tvCancel.visibility = View.GONE
            binding.btnTomorrow.isClickable = false
            while (time > 0) {
                Log.d("testCountDown", "showCountdown:${time} ")
                binding.btnTomorrow.text = resources.getString(R.string.rebooting, time.toString())
                time--
                delay(1000)
            }
            // Only a stop at 0 (timeout, failure or no change) shows the failure text and
            // re-enables the buttons. A stop at -1 means success, and the success path has already
            // handled the UI.
            if (time == 0) {
                binding.btnTomorrow.isClickable = true
                binding.btnTomorrow.setBackgroundResource(R.drawable.bg_update_confirm)
                binding.btnTomorrow.setTextColor(resources.getColor(R.color.col_0D100F))
                binding.tvCancel.visibility = View.VISIBLE
                binding.btnTomorrow.text = resources.getString(R.string.reboot_fail1)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // -1 is set only by a successful save, so a resumed dialog after success shows a plain
        // confirm button. A further click then just dismisses (see saveInternetSetting).
        if (time == -1) {
            binding.btnTomorrow.isClickable = true
            binding.btnTomorrow.setBackgroundResource(R.drawable.bg_update_confirm)
            binding.btnTomorrow.setTextColor(resources.getColor(R.color.col_0D100F))
            binding.tvCancel.visibility = View.GONE
            binding.btnTomorrow.text = resources.getString(R.string.confirm)
            binding.tipsContent.text = resources.getString(R.string.reboot_success)
        }
        Timber.tag("testCountDown").d("onResume: $time")
    }

    fun saveInternetSetting() {
        lifecycleScope.launch {
            // After a success, pressing confirm again only closes the dialog instead of resending
            // commands.
            if (time == -1) {
                dismiss()
                return@launch
            }
            // Starts the countdown in its own coroutine before any network work, so the button is
            // disabled at once.
            showCountdown()
            // If no router info is available this is empty, so any non-null requested IP counts as
            // a change.
            val currentLanIp = (appCache.internetSettingFragment as? InternetSettingFragment)
                ?.routerSettingViewModel?.routerinfo?.value?.routerInfo?.lanIP ?: ""
            // An MTU outside 576..1500, including a missing value read as 0, is treated as 1500.
            // For example, a current 0 becomes 1500, so a requested 1500 is not a change.
            val currentWanMtu = ((appCache.internetSettingFragment as? InternetSettingFragment)
                ?.routerSettingViewModel?.routerinfo?.value?.routerInfo?.wanMTU ?: 0).let {
                    if (it !in 576..1500) 1500 else it
                }
            // Null when wanMtuStr is null, fails isValidWanMtu, or is not an integer; a null here
            // means the MTU is left unchanged.
            val mtuInt = wanMtuStr?.takeIf { isValidWanMtu(it) }?.toIntOrNull()
            val lanIpChanged = ip != null && ip != currentLanIp
            val mtuChanged = mtuInt != null && mtuInt != currentWanMtu
            Timber.tag(TAG_SAVE_INTERNET).d("saveInternetSetting: lanIpChanged=$lanIpChanged, mtuChanged=$mtuChanged")
            // The combined case is checked first; the later branches run only when exactly one
            // value changed.
            when {
                mtuChanged && lanIpChanged -> {
                    Timber.tag(TAG_SAVE_INTERNET).d("saveInternetSetting: save both LAN IP and WAN MTU (parallel)")
                    saveBothLanIpAndWanMtu(mtuInt!!)
                }
                mtuChanged -> {
                    Timber.tag(TAG_SAVE_INTERNET).d("saveInternetSetting: only save WAN MTU")
                    saveWanMtuOnly(mtuInt!!)
                }
                lanIpChanged -> {
                    Timber.tag(TAG_SAVE_INTERNET).d("saveInternetSetting: only save LAN IP")
                    saveLanIpOnly()
                }
                else -> {
                    Timber.tag(TAG_SAVE_INTERNET).d("saveInternetSetting: no change, skip")
                    // Setting 0 makes the running countdown stop at its next check and show the
                    // failure text, alongside the state restored here.
                    time = 0
                    binding.btnTomorrow.isClickable = true
                    binding.btnTomorrow.setBackgroundResource(R.drawable.bg_update_confirm)
                    binding.btnTomorrow.setTextColor(resources.getColor(R.color.col_0D100F))
                    binding.tvCancel.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Sends both commands concurrently inside coroutineScope. If either call throws, the other is
     * cancelled and the exception propagates to saveInternetSetting.
     */
    private suspend fun saveBothLanIpAndWanMtu(mtu: Int) {
        coroutineScope {
            val lanIpDeferred = async {
                routerProxyRepository.pushCMDtoSetLanIp(
                    ip.toString(),
                    10000L,
                    34,
                ) {
                    // The poll lambda receives each status response. It returns true only when the
                    // router stored under routerUuid reports the requested LAN IP and is online,
                    // paired with 5000L.
                    Timber.tag(TAG_SAVE_INTERNET).d("saveBoth: lanIp 轮询 lanip:${it.routerStatus[AppCommonConfig.appPreferences.routerUuid]?.routerInfo?.lanIP} online:${it.routerStatus[AppCommonConfig.appPreferences.routerUuid]?.online}")
                    (it.routerStatus[AppCommonConfig.appPreferences.routerUuid]?.routerInfo?.lanIP == ip && (it.routerStatus[AppCommonConfig.appPreferences.routerUuid]?.online ?: false)) to 5000L
                }
            }
            val mtuDeferred = async {
                routerProxyRepository.pushCMDtoSetWanMtu(
                    mtu,
                    10000L,
                    34,
                ) {
                    (it.routerStatus[AppCommonConfig.appPreferences.routerUuid]?.routerInfo?.wanMTU == mtu && (it.routerStatus[AppCommonConfig.appPreferences.routerUuid]?.online ?: false)) to 5000L
                }
            }
            // Both results are awaited before either is judged, so one fast success does not end
            // the dialog early.
            val lanIpResult = lanIpDeferred.await()
            val mtuResult = mtuDeferred.await()
            // A missing second element or a non-true success flag counts as failure.
            val lanIpOk = lanIpResult.second?.success == true
            val mtuOk = mtuResult.second?.success == true
            Timber.tag(TAG_SAVE_INTERNET).d("saveBoth: lanIpOk=$lanIpOk, mtuOk=$mtuOk")
            if (lanIpOk && mtuOk) {
                // -1 ends the countdown loop without the failure text and marks the dialog as done
                // for onResume and saveInternetSetting.
                time = -1
                RxBus.send(BindRouterEvent(BindStatus.BOUND))
                (appCache.internetSettingFragment as? InternetSettingFragment)?.routerSettingViewModel?.routerinfo?.value =
                    lanIpResult.second?.data?.routerStatus?.get(AppCommonConfig.appPreferences.routerUuid)
                createToast(
                    context ?: appCtx,
                    resources.getString(R.string.reboot_success),
                    Toast.LENGTH_SHORT,
                ).show()
                dismiss()
                // After closing the dialog, the host screen is also popped.
                requireActivity().onBackPressed()
            } else {
                // Runs when either change failed, even if the other one succeeded.
                time = 0
                binding.btnTomorrow.isClickable = true
                binding.btnTomorrow.setBackgroundResource(R.drawable.bg_update_confirm)
                binding.btnTomorrow.setTextColor(resources.getColor(R.color.col_0D100F))
                binding.tvCancel.visibility = View.VISIBLE
                createToast(
                    context ?: appCtx,
                    resources.getString(R.string.netword_timeout),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }

    /**
     * Same flow as the combined save, with only the LAN IP command and its polling check.
     */
    private suspend fun saveLanIpOnly() {
        val lanIpResult = routerProxyRepository.pushCMDtoSetLanIp(
            ip.toString(),
            10000L,
            34,
        ) {
            Timber.tag(TAG_SAVE_INTERNET).d("saveLanIp:轮询检测 lanip:${it.routerStatus[AppCommonConfig.appPreferences.routerUuid]?.routerInfo?.lanIP}   online:${it.routerStatus[AppCommonConfig.appPreferences.routerUuid]?.online}")
            (it.routerStatus[AppCommonConfig.appPreferences.routerUuid]?.routerInfo?.lanIP == ip && (it.routerStatus[AppCommonConfig.appPreferences.routerUuid]?.online ?: false)) to 5000L
        }
        // Success requires the repository result's second element to be present with success true.
        if (lanIpResult.second?.success == true) {
            time = -1
            Timber.tag(TAG_SAVE_INTERNET).d("saveLanIp: success")
            RxBus.send(BindRouterEvent(BindStatus.BOUND))
            (appCache.internetSettingFragment as? InternetSettingFragment)?.routerSettingViewModel?.routerinfo?.value =
                lanIpResult.second?.data?.routerStatus?.get(AppCommonConfig.appPreferences.routerUuid)
            createToast(
                context ?: appCtx,
                resources.getString(R.string.reboot_success),
                Toast.LENGTH_SHORT,
            ).show()
            dismiss()
            requireActivity().onBackPressed()
        } else {
            // Setting time to 0 lets the countdown loop finish with the failure text while the
            // buttons are restored here.
            Timber.tag(TAG_SAVE_INTERNET).d("saveLanIp: fail")
            time = 0
            binding.btnTomorrow.isClickable = true
            binding.btnTomorrow.setBackgroundResource(R.drawable.bg_update_confirm)
            binding.btnTomorrow.setTextColor(resources.getColor(R.color.col_0D100F))
            binding.tvCancel.visibility = View.VISIBLE
            createToast(
                context ?: appCtx,
                resources.getString(R.string.netword_timeout),
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    /** 仅保存 WAN MTU 并等待路由器确认；dismissOnSuccess=false 时不关弹窗、不调用 onBackPressed；返回是否成功 */
    private suspend fun saveWanMtuOnly(mtu: Int, dismissOnSuccess: Boolean = true): Boolean {
        // The poll condition is met only once the router under routerUuid reports exactly this MTU
        // and is online.
        val mtuResult = routerProxyRepository.pushCMDtoSetWanMtu(
            mtu,
            10000L,
            34,
        ) { response ->
            val ok = response.routerStatus[AppCommonConfig.appPreferences.routerUuid]?.routerInfo?.wanMTU == mtu && (response.routerStatus[AppCommonConfig.appPreferences.routerUuid]?.online ?: false)
            ok to 5000L
        }
        if (mtuResult.second?.success == true) {
            Timber.tag(TAG_SAVE_INTERNET).d("saveWanMtu: success")
            // With dismissOnSuccess false, `time` stays positive and the countdown keeps running.
            // The calls in this class always use the default true.
            if (dismissOnSuccess) {
                time = -1
                RxBus.send(BindRouterEvent(BindStatus.BOUND))
                (appCache.internetSettingFragment as? InternetSettingFragment)?.routerSettingViewModel?.routerinfo?.value =
                    mtuResult.second?.data?.routerStatus?.get(AppCommonConfig.appPreferences.routerUuid)
                createToast(
                    context ?: appCtx,
                    resources.getString(R.string.reboot_success),
                    Toast.LENGTH_SHORT,
                ).show()
                dismiss()
                requireActivity().onBackPressed()
            }
            return true
        } else {
            Timber.tag(TAG_SAVE_INTERNET).d("saveWanMtu: fail")
            time = 0
            binding.btnTomorrow.isClickable = true
            binding.btnTomorrow.setBackgroundResource(R.drawable.bg_update_confirm)
            binding.btnTomorrow.setTextColor(resources.getColor(R.color.col_0D100F))
            binding.tvCancel.visibility = View.VISIBLE
            createToast(
                context ?: appCtx,
                resources.getString(R.string.netword_timeout),
                Toast.LENGTH_SHORT,
            ).show()
            return false
        }
    }

    /**
     * No data loading is needed; all work starts from the confirm click.
     */
    override fun initData() {
    }

    companion object {
        private const val TAG_SAVE_INTERNET = "SaveInternetSetting"

        @JvmStatic
        fun getInstance(): SaveInternetSettingDialog {
            // With all defaults, both requested values are null, so a save takes the no-change
            // path. `ok` and `dismiss` are left unassigned.
            return SaveInternetSettingDialog()
        }
    }
}
