/*
 * Shows the router system settings inside a parent RouterSettingFragment and shares that parent's
 * RouterSettingViewModel for router info, version text and update info. onViewCreated must run
 * before anything else, because it fetches the view model, binds it, fills the current version,
 * restores cached update info, shows or hides the LED controls and wires every button. The LED
 * switch and factory reset send commands through RouterProxyRepository in lifecycleScope
 * coroutines, each waiting on a predicate over the router status reported under routerUuid. Update
 * checks and unbinding are RxJava calls to SystemRepository, run on the io scheduler with results
 * observed on the main thread, and update info found is stored in AppCache for later views.
 */
package com.belmemex.fenlabex.ui.router.router_setting

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.connecter.RouteStatus
import com.belmemex.fenlabex.databinding.FragmentSystemSettingBinding
import com.belmemex.fenlabex.dialog.RebootRouterDialog
import com.belmemex.fenlabex.dialog.ResetRouterDialog
import com.belmemex.fenlabex.dialog.UnBundleRouterDialog
import com.belmemex.fenlabex.dialog.UpdateRouterDialog
import com.belmemex.fenlabex.router_repo.test.RouterProxyRepository
import com.belmemex.fenlabex.ui.router.guide.RouterSettingViewModel
import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.event.BindRouterEvent
import com.fenlabex.common.event.BindStatus
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.utils.throttleClicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import splitties.toast.toast
import timber.log.Timber

class SystemSettingFragment :
    BaseFragment<FragmentSystemSettingBinding>(R.layout.fragment_system_setting) {

    var routerInfo: RouteStatus? = null

    /**
     * Assigned in onViewCreated from the parent fragment; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var routerSettingViewModel: RouterSettingViewModel

    private val systemRepository: SystemRepository by inject()

    internal val routerProxyRepository: RouterProxyRepository by inject()

    private val appCache: AppCache by inject()

    /**
     * Read from preferences on each access, so a uuid changed later is picked up by this
     * instance.
     */
    val routerUuid get() = AppCommonConfig.appPreferences.routerUuid

    companion object {
        /**
         * Each access returns the same fragment, created on first use and kept for the life of the
         * process, not a new instance per call.
         */
        val newInstance: SystemSettingFragment by lazy {
            SystemSettingFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires the parent to be a RouterSettingFragment, so the cast fails if this fragment is
        // hosted anywhere else.
        routerSettingViewModel = (parentFragment as RouterSettingFragment).routerSettingViewModel
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = routerSettingViewModel
        }

        // Each new update info refreshes the binding and formats the latest-version text from its
        // version.
        routerSettingViewModel.updateInfo.observe(viewLifecycleOwner) {
            binding.updateInfo = it
            routerSettingViewModel.latestVersion.value =
                resources.getString(R.string.latest_update, it.version).toString()

        }
        // Built by string concatenation, so deviceType "AX1" and sysVersion "2.0" give "AX1(2.0)",
        // while a missing routerinfo gives "null(null)".
        routerSettingViewModel.currentVersion.value =
            routerSettingViewModel.routerinfo.value?.routerInfo?.deviceType + "(" + routerSettingViewModel.routerinfo.value?.routerInfo?.sysVersion + ")"

        // Set after the observer is registered, so a cached result immediately fills the
        // latest-version text without a network request.
        appCache.routerUpdateInfo?.let {
            routerSettingViewModel.updateInfo.value = it
        }

        binding.btRestartRouter.throttleClicks {
            //reboot dialog
            RebootRouterDialog {
                ok = {

                }
                dismiss = {

                }
            }.show(childFragmentManager, this@SystemSettingFragment::class.simpleName)
        }

        binding.btReset.throttleClicks {
            ResetRouterDialog {
                // Confirming runs the factory reset; dismissing does nothing.
                ok = {
                    restoreToFactory()
                }
                dismiss = {

                }
            }.show(childFragmentManager, this@SystemSettingFragment::class.simpleName)
        }
        // Any device type other than these two strings shows the LED section, including when
        // routerinfo is null, because null never equals either string.
        if (routerSettingViewModel.routerinfo.value?.routerInfo?.deviceType != "TX3JW" && routerSettingViewModel.routerinfo.value?.routerInfo?.deviceType != "Fenlabex TX3JW") {
            binding.tvLedSetting.visibility = View.VISIBLE
            binding.clLed.visibility = View.VISIBLE
        } else {
            binding.tvLedSetting.visibility = View.GONE
            binding.clLed.visibility = View.GONE
        }
        // Keeps the switch in step with the router's reported ledEnable; a null value leaves the
        // switch as it is.
        routerSettingViewModel.routerinfo.observe(viewLifecycleOwner) {
            val enable = it?.routerInfo?.ledEnable
            if (enable != null) {
                binding.sbLed.setCheckedImmediatelyNoEvent(enable)
            }

        }
        // A user toggle shows loading and sends the new state; the predicate succeeds only once
        // the status under routerUuid reports ledEnable equal to isChecked, and a missing status
        // counts as not yet matched.
        binding.sbLed.setOnCheckedChangeListener { button, isChecked ->
            loadingView()
            lifecycleScope.launch {
                Log.d("qwe", "onViewCreated: checked")
                // done once the router reports the requested LED state
                val result = routerProxyRepository.pushCmdSetLED(
                    checked = isChecked,
                ) {
                    it?.routerStatus?.get(routerUuid)?.let {
                        it.routerInfo?.ledEnable == isChecked
                    } ?: false
                }
                // The pair's second element carries the outcome; anything other than success ==
                // true, including null, is treated as a timeout.
                if (result.second?.success == true) {
                    stopLoadingView()
                    Log.d("qwe", "onViewCreated:success ")
                } else {
                    toast(R.string.netword_timeout)
                    // Reverts the switch to the last state held in the view model, so the UI does
                    // not show a setting the router never confirmed.
                    routerSettingViewModel.routerinfo.value?.routerInfo?.ledEnable?.let {
                        binding.sbLed.setCheckedImmediatelyNoEvent(it)
                    }
                    Log.d("qwe", "onViewCreated: faill")
                    stopLoadingView()
                }
            }


        }

        binding.btLatestVersion.throttleClicks {
            // The dialog is given this fragment along with its callbacks.
            UpdateRouterDialog({
                ok = {

                }
                dismiss = {

                }
            }, this).show(childFragmentManager, this@SystemSettingFragment::class.simpleName)
        }

        binding.btUnbindRouter.throttleClicks {
            UnBundleRouterDialog {
                // The try block only catches exceptions thrown while starting the request; Rx
                // errors go to the error handler inside unbindRouter.
                confirm = {
                    try {
                        unbindRouter()
                    } catch (e: Exception) {
                        toast(resources.getString(R.string.netword_timeout))
                    }
                }
                cancelBtn = {

                }
            }.show(childFragmentManager, this@SystemSettingFragment::class.simpleName)
        }
        binding.btCurrentVersion.throttleClicks { checkIsShowUpdateDialog() }


        // The loading view's animation is set here; checkIsShowUpdateDialog toggles the view's
        // visibility.
        binding.loadingView.setAnimation(R.raw.loading)
    }


    /**
     * Hides the version button and shows loading while the server is asked for an update matching
     * the current device type and system version; a null field is sent as the text "null".
     */
    private fun checkIsShowUpdateDialog() {
        binding.loadingView.visibility = View.VISIBLE
        binding.btCurrentVersion.visibility = View.GONE
        routerSettingViewModel.latestVersionIsVisible.value = false
        systemRepository.getRouterUpdateInfo(
            routerSettingViewModel.routerinfo.value?.routerInfo?.deviceType.toString(),
            routerSettingViewModel.routerinfo.value?.routerInfo?.sysVersion.toString()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.tag("testRouterUpgrade").d("checkIsShowUpdateDialog:${it.data}")
                // Only a successful response with a non-empty version counts as an update; it is
                // cached, pushed to the view model and made visible, and any other response shows
                // the up-to-date toast.
                if (it.success && it.data?.update_info?.version != null && it.data?.update_info?.version!!.isNotEmpty()) {
                    appCache.routerUpdateInfo = it.data?.update_info
                    routerSettingViewModel.updateInfo.value = it.data?.update_info
                    routerSettingViewModel.latestVersionIsVisible.value = true
                    binding.loadingView.visibility = View.GONE
                    binding.btCurrentVersion.visibility = View.VISIBLE

                } else {
                    routerSettingViewModel.latestVersionIsVisible.value = false
                    toast(resources.getString(R.string.tv_update_new))
                    binding.loadingView.visibility = View.GONE
                    binding.btCurrentVersion.visibility = View.VISIBLE
                }
            }, {
                // On a request error only the stack trace is printed, and the loading and button
                // visibility are left unchanged.
                it.printStackTrace()
            })
    }

    /**
     * Needs a cached router id; without one it shows a toast and sends no request.
     */
    fun unbindRouter() {
        val router = appCache.router

        if (router?.id == null) {
            toast(resources.getString(R.string.no_invalid_router_info))
            return
        }
        systemRepository.unbindRouter(appCache.router?.id!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.success) {
                    toast(resources.getString(R.string.unbind_success))
                    // On success, an UNBIND event is broadcast on RxBus for other listeners, then
                    // the screen is closed with a back press.
                    RxBus.send(BindRouterEvent(BindStatus.UNBIND))
                    requireActivity().onBackPressed()
                } else {
                    checkAndTipErrorInfo(it)
                }
            }, {
                it.printStackTrace()
            })
    }


    private fun restoreToFactory() {
        lifecycleScope.launch {
            val time = System.currentTimeMillis();


            // The predicate returns a pair: true once the status under routerUuid exists and
            // reports online, together with 5000L.
            val result = routerProxyRepository.pushCMDtoRestoreToFactory(85000L, 10) {
                val routerStatus = it.routerStatus?.get(routerUuid)
                val ok = (routerStatus != null && routerStatus.online)
                ok to 5000L
            }
            if (result.second?.success == true) {
                toast(resources.getString(R.string.save_success))
            } else {
                toast(resources.getString(R.string.save_fail))
                // On failure, the first element of the result, when present, is passed on for
                // error display.
                result.first?.let { checkAndTipErrorInfo(it) }
            }
            // Logs how many milliseconds the whole reset took, measured from just before the
            // command was sent.
            Timber.tag("testRouterSetting")
                .d("reset time:${System.currentTimeMillis() - time}")

        }
    }
}
