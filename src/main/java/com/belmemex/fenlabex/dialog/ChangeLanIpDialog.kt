/*
 * Shows a dialog that asks the router to switch to a new LAN IP, runs a 180-second countdown while
 * it waits, and then reports success or failure. Clicking the confirm button calls saveLanIp,
 * which starts showCountdown and sends the command through the repository with a polling check.
 * The field time is shared by these steps. It counts 180 down to 0 during the wait, holds 0 after
 * a failure and -1 after success. onResume and saveLanIp read it to decide what the button does.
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
import com.belmemex.fenlabex.grpc.Resource
import com.belmemex.fenlabex.router_repo.test.RouterProxyRepository
import com.belmemex.fenlabex.ui.router.router_setting.InternetSettingFragment
import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.event.BindRouterEvent
import com.fenlabex.common.event.BindStatus
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.utils.throttleClicks
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import splitties.init.appCtx
import splitties.toast.createToast
import timber.log.Timber

class ChangeLanIpDialog(
    init: ((ChangeLanIpDialog) -> Unit)? = null,
    val ip: String? = null



) : BaseDialogFragment<DialogChangeLanIpBinding>(DialogChangeLanIpBinding::inflate) {
    /**
     * Both are lateinit, so they must be assigned, typically from the init lambda, before the
     * confirm or cancel button is tapped; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ok: () -> Unit
    lateinit var dismiss: () -> Unit
    /**
     * Seconds left in the countdown; -1 marks a confirmed change and 0 a failure or an expired
     * wait.
     */
    var time = 180

    init {
        initParams(cancel = false, gravity = Gravity.CENTER, animations = R.style.dialogAnimation_bottom, style = R.style.DialogThemeShadow)
        // Runs after initParams and receives this instance, so the caller can assign ok and
        // dismiss there.
        init?.invoke(this)
    }
    // Resolved lazily from the root Koin scope
    private val routerProxyRepository: RouterProxyRepository by lazy { GlobalContext.get().get<RouterProxyRepository>() }

    private val appCache: AppCache by lazy { GlobalContext.get().get<AppCache>() }

    companion object {

        @JvmStatic
        fun getInstance() = ChangeLanIpDialog()

    }

    override fun initData() {}

    override fun initView() {

        binding.btnTomorrow.throttleClicks {
            // saveLanIp only launches a coroutine, so ok runs at once, before the router has
            // answered.
            saveLanIp()
            ok.invoke()

        }

        binding.tvCancel.throttleClicks {
            // Calls the caller's dismiss lambda; the next line resolves to the fragment's own
            // dismiss() method, because a member function takes precedence over invoking a
            // property.
            dismiss.invoke()
            dismiss()
        }

        binding.close.throttleClicks {
            // Closes without notifying the caller through either callback.
            dismiss()
        }
    }



    fun showCountdown() {
        time = 180
        lifecycleScope.launch {
            binding.btnTomorrow.setBackgroundResource(R.drawable.bg_serching_button)
            binding.btnTomorrow.setTextColor(resources.getColor(R.color.col_FFFFFF))
            binding.tvCancel.visibility = View.GONE
            binding.btnTomorrow.isClickable = false
            // The loop also stops early when saveLanIp sets time to -1 or 0. Starting from 180
            // with a one-second delay, it takes about 180 seconds to reach 0 on its own.
            while (time > 0) {
                Log.d("testCountDown", "showCountdown:${time} ")
                binding.btnTomorrow.text = resources.getString(R.string.rebooting, "$time")
                time--
                delay(1000)
                // Reaching 0 here means polling had not finished within the countdown, so the
                // button shows the failure text and becomes tappable again.
                if (time == 0) {
                    binding.btnTomorrow.isClickable = true
                    binding.btnTomorrow.setBackgroundResource(R.drawable.bg_update_confirm)
                    binding.btnTomorrow.setTextColor(resources.getColor(R.color.col_0D100F))
                    binding.tvCancel.visibility = View.VISIBLE
                    binding.btnTomorrow.text = resources.getString(R.string.reboot_fail1)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a confirmed change sets -1. In that case the screen is restored to a plain confirm
        // state, and the next tap in saveLanIp simply closes the dialog.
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

    fun saveLanIp() {
        lifecycleScope.launch {
            if (time == -1) {
                this@ChangeLanIpDialog.dismiss()
                return@launch
            }
            showCountdown()
            // The check pairs true with 5000L only when the router under routerUuid reports lanIP
            // equal to ip and online == true. Any other status gives false with 5000L.
            val (_, result) = routerProxyRepository.pushCMDtoSetLanIp(
                lanIp = ip.toString(),
                timeoutMillis = 10000L,
                delaySeconds = 34
            ) {
                val lanIp = it.routerStatus[AppCommonConfig.appPreferences.routerUuid]?.routerInfo?.lanIP
                Timber.tag("testGrpc").d("saveLanIp:轮询检测 lanip:${lanIp}   onlie:${it.routerStatus[AppCommonConfig.appPreferences.routerUuid]?.online} ")
                when {
                    lanIp == ip && it.routerStatus[AppCommonConfig.appPreferences.routerUuid]?.online == true -> {
                        true to 5000L
                    }

                    else -> return@pushCMDtoSetLanIp false to 5000L
                }
            }
            if (result != null && result.success) {
                time = -1
                Timber.tag("testCountDown").d("reboot: success")
                RxBus.send(BindRouterEvent(bindStatus = BindStatus.BOUND))
                val internetSettingFragment = appCache.internetSettingFragment as InternetSettingFragment
                // Pushes the router status just returned into the settings screen's view model.
                internetSettingFragment.routerSettingViewModel.routerinfo.value =
                    result.data?.routerStatus?.get(AppCommonConfig.appPreferences.routerUuid)

                createToast(context ?: appCtx, resources.getString(R.string.reboot_success), Toast.LENGTH_SHORT).show()
                dismiss()
                // Also leaves the host screen after the dialog closes.
                requireActivity().onBackPressed()
            } else {
                Timber.tag("testCountDown").d("reboot: fail")
                // Setting 0 ends the countdown loop at its next check, and the button is
                // re-enabled so the user can retry.
                time = 0
                binding.btnTomorrow.isClickable = true
                binding.btnTomorrow.setBackgroundResource(R.drawable.bg_update_confirm)
                binding.btnTomorrow.setTextColor(resources.getColor(R.color.col_0D100F))
                binding.tvCancel.visibility = View.VISIBLE
                createToast(context ?: appCtx, resources.getString(R.string.netword_timeout), Toast.LENGTH_SHORT).show()
            }

        }
    }

}
