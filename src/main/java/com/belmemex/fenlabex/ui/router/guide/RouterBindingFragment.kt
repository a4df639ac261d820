/*
 * Lets the user bind a router whose uuid and model arrive as fragment arguments. On creation the
 * screen shows the router id. It then either reveals the login entry or waits for cached user info
 * and shows the account the router will be bound to. Tapping bind sends the model and uuid to
 * SystemRepository.bindRouter. On success, refreshRouter reloads the bound list, caches the first
 * router, announces the result as a BindRouterEvent on RxBus and closes the screen. initView runs
 * before the bind button can be used, since bindRouter reads the fields it fills.
 */
package com.belmemex.fenlabex.ui.router.guide

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentRouterBindingBinding
import com.belmemex.fenlabex.router_repo.test.RouterProxyRepository
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.event.BindRouterEvent
import com.fenlabex.common.event.BindStatus
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.utils.throttleClicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import splitties.toast.toast
import timber.log.Timber

class RouterBindingFragment :
    BaseFragment<FragmentRouterBindingBinding>(R.layout.fragment_router_binding) {
    private val appCache: AppCache by inject()
    private val appPreferences: AppPreferences by inject()
    private val systemRepository: SystemRepository by inject()
    val routerProxyRepository: RouterProxyRepository by inject()

    private var model: String? = null
    private var uuid: String? = null
    /**
     * Seconds left for the user-info poll in checkIsLogin. It drops by one per one-second tick and
     * is never reset, so calling checkIsLogin again on the same instance resumes from whatever is
     * left.
     */
    var time = 10

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarBinding.apply {
            this@RouterBindingFragment.setToolbar(this)
            setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }

        initView()
        checkIsLogin()
        binding.tvLogin.throttleClicks {
            findNavController().navigate(R.id.action_routerBindingFragment_to_loginPhoneFragment)
        }

        binding.tvBinding.throttleClicks {
            try {
                bindRouter()
            } catch (e: Exception) {
                toast(resources.getString(R.string.netword_timeout))
            }

        }

    }


    /**
     * Copies the uuid and model arguments into fields. A missing argument leaves its field null,
     * which later makes bindRouter show a toast instead of sending a request.
     */
    fun initView() {
        uuid = arguments?.getString("uuid")
        model = arguments?.getString("model")
        binding.tvRouterId.text =
            getString(R.string.found_router, uuid.toString().uppercase(Locale.ROOT))
    }

    /**
     * When isDeviceLogin is true only the login prompt is shown. Otherwise the bind views are
     * shown and a coroutine tied to the fragment lifecycle waits for the cached user to gain a
     * phone or email.
     */
    fun checkIsLogin() {
        if (appPreferences.isDeviceLogin) {
            binding.tvLogin.visibility = View.VISIBLE
            binding.lyRouterNoLogin.visibility = View.VISIBLE
            binding.tvBinding.visibility = View.GONE
            binding.lyRouterBinding.visibility = View.GONE
        } else {
            binding.tvLogin.visibility = View.GONE
            binding.lyRouterNoLogin.visibility = View.GONE
            binding.tvBinding.visibility = View.VISIBLE
            binding.lyRouterBinding.visibility = View.VISIBLE
            lifecycleScope.launch {
                globalLoading()
                // Poll once per second for the user's phone or email until time runs out
                while (time >= 0) {
                    delay(1000)
                    time--
                    if (appCache.userInfo?.phone.isNullOrEmpty() && appCache.userInfo?.email.isNullOrEmpty() && time != 0) {
                        continue
                    }
                    stopGlobalLoading()
                    // This check comes before the display, so on the tenth tick (time 0) the
                    // screen closes as timed out even if info has just arrived.
                    if (time == 0) {
                        toast(resources.getString(R.string.netword_timeout))
                        requireActivity().onBackPressed()
                        return@launch
                    }
                    // Phone takes priority over email and is shown after its country code,
                    // separated by a space.
                    if (!appCache.userInfo?.phone.isNullOrEmpty()) {
                        binding.bindingPhone.text =
                            appCache.userInfo?.cc + " " + appCache.userInfo?.phone
                    } else {
                        binding.bindingPhone.text = appCache.userInfo?.email.toString()
                    }
                    binding.bindingTime.text = appCache.userInfo?.expire_at.toString()
                    return@launch
                }
            }
        }
    }

    /**
     * Sends nothing over the network unless both arguments were present. Errors from the request
     * reach only the second subscribe callback, not the try/catch around the caller.
     */
    private fun bindRouter() {
        if (model != null && uuid != null) {
            globalLoading()
            systemRepository.bindRouter(model!!, uuid!!)
                .compose(bind())
                .subscribe({
                    stopGlobalLoading()
                    if (it.success) {
                        uuid?.let { uuid ->
                            appPreferences.setRouterUuid(uuid)
                        }
                        Timber.d("bindRouter success")
                        refreshRouter()
                    } else {
                        Timber.d("bindRouter failed: $it")
                        checkAndTipErrorInfo(it)
                    }
                }, {
                    it.printStackTrace()
                })
        } else {
            toast(R.string.router_bind_parameter_is_null)
        }
    }

    fun refreshRouter() {
        // The request runs on the io scheduler and its result is handled on the main thread, then
        // inside lifecycleScope.
        systemRepository.getBindRouterList().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                lifecycleScope.launch {
                    if (it.success) {
                        if (it.data != null) {
                            // Only the first router in the list counts as bound. A null payload or
                            // an empty list is reported as UNBIND, and a failed response as ERROR.
                            val router = it.data?.list?.firstOrNull()
                            if (router != null) {
                                appCache.router = router
                                appPreferences.setRouterUuid(router.uuid)
                                RxBus.send(BindRouterEvent(BindStatus.BOUND))
                            } else {
                                RxBus.send(BindRouterEvent(BindStatus.UNBIND))
                            }
                        } else {
                            RxBus.send(BindRouterEvent(BindStatus.UNBIND))
                        }
                    } else {
                        checkAndTipErrorInfo(it)
                        RxBus.send(BindRouterEvent(BindStatus.ERROR))
                    }
                    // Every outcome, including the error callback below, sets this flag before
                    // popping the screen.
                    appCache.isFromRouterBindFragment = true
                    requireActivity().onBackPressed()
                }
            }, {
                appCache.isFromRouterBindFragment = true
                RxBus.send(BindRouterEvent(BindStatus.ERROR))
                it.printStackTrace()
                requireActivity().onBackPressed()
            })
    }

}
