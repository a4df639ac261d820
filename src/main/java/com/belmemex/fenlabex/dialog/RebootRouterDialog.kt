/*
 * Sends a router reboot command from a centered dialog and runs a 180-second countdown on the
 * confirm button while waiting. The field time carries the state: positive while counting, 0 after
 * failure or timeout, -1 after success. reboot starts the countdown in one coroutine and awaits
 * the repository result in another. Both update the same views, and the result ends the countdown
 * by setting time.
 */
package com.belmemex.fenlabex.dialog

import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogRebotRouterBinding
import com.belmemex.fenlabex.router_repo.test.RouterProxyRepository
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

/**
 * The initializer runs last in init with the dialog as receiver, so it can assign ok and dismiss.
 */
class RebootRouterDialog(initializer: (RebootRouterDialog.()-> Unit)? = null) :
    BaseDialogFragment<DialogRebotRouterBinding>(DialogRebotRouterBinding::inflate) {

    /**
     * Runs as soon as reboot is launched, not when it finishes; reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ok: () -> Unit

    lateinit var dismiss: () -> Unit

    private val routerProxyRepository by lazy { GlobalContext.get().get<RouterProxyRepository>() }

    private val appCache by lazy { GlobalContext.get().get<AppCache>() }

    var time = 180
    init {
        initParams(
            false,
            gravity = Gravity.CENTER,
            animStyle = R.style.dialogAnimation_bottom,
            themeStyle = R.style.DialogThemeShadow,
        )
        initializer?.invoke(this)
    }

    fun showCountdown(){
        time = 180
        lifecycleScope.launch {
            binding.btnTomorrow.setBackgroundResource(R.drawable.bg_serching_button)
            binding.btnTomorrow.setTextColor(resources.getColor(R.color.col_FFFFFF))
            binding.tvCancel.visibility = View.GONE
            binding.btnTomorrow.isClickable = false
            // Each pass shows time, decrements it, then waits a second, so from 180 the button
            // reads 180 down to 1 and the failure text appears about 180 seconds later unless
            // reboot changes time first.
            while (time > 0){
                Log.d("testCountDown","showCountdown:$time ")

                binding.btnTomorrow.text = resources.getString(R.string.rebooting,"$time")
                time -= 1
                delay(1000)

                // Also true when reboot sets 0 during the delay; a -1 from success fails this
                // check and the loop condition, so the loop just ends.
                if(time == 0){
                    binding.btnTomorrow.isClickable = true
                    binding.btnTomorrow.setBackgroundResource(R.drawable.bg_update_confirm)
                    binding.btnTomorrow.setTextColor(resources.getColor(R.color.col_0D100F))
                    binding.tvCancel.visibility = View.VISIBLE
                    binding.btnTomorrow.text = resources.getString(R.string.reboot_fail1)
                }
            }


        }
    }
    override fun initView() {
        binding.btnTomorrow.throttleClicks {
            this.reboot()
            ok()
        }

        // Calls the caller's lambda, then the fragment's own dismiss, because a member function
        // takes precedence over the property's invoke.
        binding.tvCancel.throttleClicks {
            dismiss.invoke()
            dismiss()
        }
        binding.close.throttleClicks {
            dismiss()
        }
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Restores the success view if the fragment resumes after a successful reboot.
        if(time == -1){
            binding.btnTomorrow.isClickable = true
            binding.btnTomorrow.setBackgroundResource(R.drawable.bg_update_confirm)
            binding.btnTomorrow.setTextColor(resources.getColor(R.color.col_0D100F))
            binding.tvCancel.visibility = View.GONE
            binding.btnTomorrow.text = resources.getString(R.string.confirm)
            binding.tipsContent.text = resources.getString(R.string.reboot_success)
        }
        Timber.tag("testCountDown").d("onResume: $time")
    }
    private fun reboot(){
        lifecycleScope.launch {
            // After success the same button closes instead of rebooting again.
            if(time == -1){
                dismiss()
                requireActivity().onBackPressed()
                return@launch
            }
            // Launched separately, so the countdown runs alongside the repository call.
            showCountdown()

            val time1 = System.currentTimeMillis()
            // The lambda pairs whether the stored router uuid is online in the status map with
            // 5_000L.
            val (left, right) = routerProxyRepository.pushCMDtoReboot(
                timeOutMs = 60_000L,
                runCnt = 24,
            ) { (it.routerStatus[AppCommonConfig.appPreferences.routerUuid]?.online == true) to 5_000L }
            if (right != null && right.success) {
                time = -1
                Timber.tag("testCountDown").d("reboot: success")
                RxBus.send(BindRouterEvent(BindStatus.BOUND))
                (context ?: appCtx).createToast(resources.getString(R.string.reboot_success), Toast.LENGTH_SHORT).show()
                requireActivity().onBackPressed()

            } else {
                Timber.tag("testCountDown").d("reboot: fail")
                // Setting 0 stops the countdown loop and re-enables the button so the user can
                // retry or cancel.
                time = 0
                binding.btnTomorrow.isClickable = true
                binding.btnTomorrow.setBackgroundResource(R.drawable.bg_update_confirm)
                binding.btnTomorrow.setTextColor(resources.getColor(R.color.col_0D100F))
                binding.tvCancel.visibility = View.VISIBLE
                (context ?: appCtx).createToast(resources.getString(R.string.reboot_fail), Toast.LENGTH_SHORT).show()
            }
            Timber.tag("testRouterSetting").d("reboot time:${System.currentTimeMillis() - time1}")

        }

    }

    companion object {
        /**
         * Built without an initializer, so ok and dismiss must be set before any button is tapped.
         */
        @JvmStatic
        fun getInstance(): RebootRouterDialog {
            return RebootRouterDialog()
        }
    }
}
