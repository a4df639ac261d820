/*
 * Runs a router factory-reset dialog whose button shows a countdown while a restore command is
 * sent and the router's online status is polled. The field time is the state shared between the
 * coroutines and lifecycle callbacks: a positive value is seconds left, 0 means the countdown has
 * stopped or failed, and -1 means the reset succeeded. restoreToFactory starts showCountdown and
 * then sets time from the command's result; onResume repaints the success state.
 */
package com.belmemex.fenlabex.dialog

import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogResetRouterBinding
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
import splitties.toast.toast
import timber.log.Timber

class ResetRouterDialog (init : (ResetRouterDialog.() -> Unit)? = null): BaseDialogFragment<DialogResetRouterBinding>(
    DialogResetRouterBinding::inflate
) {

    private val appCache: AppCache by lazy {
        GlobalContext.get().get()
    }

    private val routerProxyRepository: RouterProxyRepository by lazy {
        GlobalContext.get().get()
    }


    lateinit var ok: () -> Unit
    lateinit var dismiss: () -> Unit

    /**
     * Starts at 180 and is reset to 180 by each showCountdown call; only restoreToFactory assigns
     * -1, which turns the next button tap into a close action.
     */
    var time = 180

    /**
     * The caller's init block runs after initParams, so it can fill in the ok and dismiss lambdas
     * on the new instance.
     */
    init {
        initParams(false, animation = R.style.dialogAnimation_bottom, style = R.style.DialogThemeShadow, gravity = Gravity.CENTER)
        init?.invoke(this)
    }

    override fun initView() {
        binding.btnTomorrow.throttleClicks {
            restoreToFactory()
        }
        binding.tvCancel.throttleClicks {
            dismiss()
        }

    }

    override fun initData() {

    }

    /**
     * Applies the success look when time is already -1, for example after the dialog comes back to
     * the foreground once the reset has succeeded.
     */
    override fun onResume() {
        super.onResume()
        if (time == -1) {
            binding.btnTomorrow.isClickable = true
            binding.btnTomorrow.setBackgroundResource(R.drawable.bg_update_confirm)
            binding.btnTomorrow.setTextColor(resources.getColor(R.color.col_0D100F))
            binding.tvCancel.visibility = View.GONE
            binding.btnTomorrow.text = resources.getString(R.string.confirm)
            binding.tipsContent.text = resources.getString(R.string.reset_success)
        }
        Timber.tag("testCountDown").d("onResume: $time")
    }

    /**
     * Launched in lifecycleScope, so the loop stops when the fragment's lifecycle is destroyed.
     */
    fun showCountdown() {
        time = 180
        lifecycleScope.launch {
            binding.btnTomorrow.setBackgroundResource(R.drawable.bg_serching_button)
            binding.btnTomorrow.setTextColor(resources.getColor(R.color.col_FFFFFF))
            binding.tvCancel.visibility = View.GONE
            binding.btnTomorrow.isClickable = false
            // For example, at 1 the label shows 1, time drops to 0, and after the delay the
            // restore branch runs. If time becomes -1 during a delay, the loop exits without
            // restoring the button.
            while (time > 0) {
                binding.btnTomorrow.text = resources.getString(R.string.reseting, time.toString())
                time--
                delay(1 * 1000)
                // 倒计时正常走完才恢复按钮; 被改为负数时直接结束
                if (time == 0) {
                    binding.btnTomorrow.isClickable = true
                    binding.btnTomorrow.setBackgroundResource(R.drawable.bg_update_confirm)
                    binding.btnTomorrow.setTextColor(resources.getColor(R.color.col_0D100F))
                    binding.tvCancel.visibility = View.VISIBLE
                    binding.btnTomorrow.text = resources.getString(R.string.resotre_failed1)
                    break
                }
            }

        }
    }


    /**
     * A second tap after success (time == -1) only closes the dialog. Otherwise it starts the
     * countdown and then waits for the restore command's result.
     */
    private fun restoreToFactory() {

        lifecycleScope.launch {
            if (time == -1) {
                dismiss()
                requireActivity().onBackPressed()
                return@launch
            }
            showCountdown()

            // 下发恢复出厂设置命令, 并按路由器在线状态轮询结果
            val start = System.currentTimeMillis()
            // For each status update, the lambda reports whether the router saved under routerUuid
            // is marked online, paired with 5_000L.
            val (loading, success) = routerProxyRepository.pushCMDtoRestoreToFactory(
                80_000L,
                20
            ) {
                val onlineStatus = it.routerStatus[AppCommonConfig.appPreferences.routerUuid]
                (onlineStatus != null && onlineStatus.online) to 5_000L
            }

            // Setting -1 stops the countdown loop at its next check. onBackPressed then leaves the
            // screen after the bound event is sent.
            if (success != null && success.success) {
                time = -1
                RxBus.send(BindRouterEvent(BindStatus.BOUND))
                toast(resources.getString(R.string.restore_success))
                requireActivity().onBackPressed()
            } else {
                // Setting 0 here also makes a pending countdown iteration hit its time == 0 branch
                // after its delay and show the failure text.
                time = 0
                binding.btnTomorrow.isClickable = true
                binding.btnTomorrow.setBackgroundResource(R.drawable.bg_update_confirm)
                binding.btnTomorrow.setTextColor(resources.getColor(R.color.col_0D100F))
                binding.tvCancel.visibility = View.VISIBLE
                toast(resources.getString(R.string.restore_fail))
            }
            Timber.tag("testRouterSetting").d("reset time:" + (System.currentTimeMillis() - start))

        }

    }



    companion object {
        @JvmStatic
        fun getInstance() = ResetRouterDialog()
    }
}
