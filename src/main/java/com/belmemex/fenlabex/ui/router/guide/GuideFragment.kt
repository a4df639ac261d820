/*
 * Searches the local network over mDNS for a service named Fenlabex_Router, then opens either the
 * binding screen or the failure screen. search() runs two lookups at once: one through the
 * platform NsdManager and one through Rx2DnssdEmbedded, both browsing _http._tcp. It also starts a
 * 120-second countdown. Whichever lookup resolves the router first calls its dealOnSucceed
 * overload, which reads uuid and model from the TXT records and passes them as navigation
 * arguments. The countdown, a discovery start failure or an RxDNSSD error leads to the failure
 * screen. The boolean fields are handled on the main thread through lifecycleScope and decide
 * which outcome may navigate, and when.
 */
package com.belmemex.fenlabex.ui.router.guide

import android.annotation.SuppressLint
import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentGuideBinding
import com.github.druk.rx2dnssd.BonjourService
import com.github.druk.rx2dnssd.Rx2DnssdEmbedded
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.utils.throttleClicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import splitties.toast.toast
import timber.log.Timber

class GuideFragment : BaseFragment<FragmentGuideBinding>(R.layout.fragment_guide) {

    val appPreferences: AppPreferences by lazy {
        getKoinScope().get()
    }

    private val rxDnssd: Rx2DnssdEmbedded by lazy {
        getKoinScope().get()
    }

    /**
     * Seconds left in the countdown. search() resets it to 120, and onResume treats 0 as a search
     * whose timeout was not yet shown.
     */
    private var time = 120
    /**
     * Set by either dealOnSucceed or by dealOnFailed. Once true, the countdown, onResume and the
     * RxDNSSD failure path no longer navigate.
     */
    private var isSearchFinished = false
    /**
     * After the first RxDNSSD error sets this, dealOnFailedForRxDNSSD returns at once. search()
     * leaves it untouched.
     */
    private var isFailed = false

    /**
     * Both lookup paths may report the same router, so this makes only the first report per search
     * navigate. search() clears it.
     */
    private var isFoundRouter = false

    private var isAutoSearch = false

    /**
     * True between onResume and onPause. Each outcome handler returns early while it is false, so
     * nothing navigates from a paused fragment.
     */
    private var isFragmentVisiable = false

    // The running searches, stopped with the view.
    private var rxDnssdDisposable: Disposable? = null
    private var nsdManager: NsdManager? = null
    /**
     * Assigned only in onDiscoveryStarted, so onViewDestroy stops discovery only once it has
     * really started.
     */
    private var discoveryListener: NsdManager.DiscoveryListener? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarGuide.setToolbar()
        binding.toolbarGuide.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // Only the exact value en selects the English guide image; any other language gets the
        // default one.
        if (appPreferences.language == "en")
            binding.ivRouterGuide1.setImageResource(R.drawable.transo_binding_en)
        else binding.ivRouterGuide1.setImageResource(R.drawable.transo_binding)

        // A missing argument or bundle counts as false, so searching starts on its own only when
        // asked explicitly.
        isAutoSearch = arguments?.getBoolean("isAutoSearch") == true
        if (isAutoSearch) search()
        binding.btSearchRouter.throttleClicks {
            search()
        }
    }

    override fun onResume() {
        super.onResume()
        isFragmentVisiable = true
        // When the countdown reaches 0 while paused, dealOnFailed returns at its visibility check
        // and isSearchFinished stays false. The failure screen is therefore shown here on the next
        // resume.
        if (time == 0 && !isSearchFinished){
            isSearchFinished = true
            searching(false)
            findNavController().navigate(R.id.action_guideFragment_to_routerSearchFailFragment)
        }
    }

    override fun onPause() {
        super.onPause()
        isFragmentVisiable = false
    }

    override fun onViewDestroy() {
        super.onViewDestroy()
        // Stops both lookups so no result reaches dealOnSucceed after the view and its binding are
        // gone.
        rxDnssdDisposable?.dispose()
        discoveryListener?.let { nsdManager?.stopServiceDiscovery(it) }
        discoveryListener = null
    }

    private fun discoverServicesRxDNSSD() {
        // Each browse result is resolved and its records queried before it is emitted. Work runs
        // on the io scheduler and results arrive on the main thread.
        rxDnssdDisposable = rxDnssd.browse("_http._tcp", "local.")
            .compose(rxDnssd.resolve())
            .compose(rxDnssd.queryRecords())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                    bonjourService ->
                Timber.tag("testRxDNSSD").d(bonjourService.toString())
                // Lost events are only logged; a router that disappears does not cancel a result
                // already handled.
                if (bonjourService.isLost) Timber.tag("testRxDNSSD").d("isLost: $bonjourService")
                else {
                    Timber.tag("testRxDNSSD").d("is not lost: $bonjourService")
                    if (bonjourService != null && bonjourService.serviceName == "Fenlabex_Router") {
                        Timber.tag("testSearch").d("RxDNSSD")
                        dealOnSucceed(bonjourService)
                    }
                }
            },{
                Timber.tag("testRxDNSSD").e("error" + it)
                dealOnFailedForRxDNSSD()
            })
    }


    private fun dealOnSucceed(bonjourService: BonjourService){
        // lifecycleScope runs on the main thread, so binding and navigation are touched there, and
        // the flag checks below are not interleaved with other handlers.
        lifecycleScope.launch {

            // Set before the visibility check, so even a result that arrives while paused stops
            // the countdown's dealOnFailed from navigating.
            isSearchFinished = true

            if (!isFragmentVisiable) return@launch
            if (isFoundRouter) return@launch
            isFoundRouter = true

            searching(false)
            val tmp = bonjourService?.txtRecords?.get("uuid")
            if (tmp != null) Timber.tag("testRxDNSSD").d("uuid:$tmp")
            // The uuid is the text before the first comma, e.g. "abc,device=X1" gives "abc". A
            // record without a comma is used whole.
            var uuid = if (tmp?.contains(",") == true) tmp.split(",").first() else tmp
            if (uuid == null){
                Timber.d("uuid is null")
                toast(R.string.router_uuid_is_null)
                return@launch
            }
            var model = bonjourService?.txtRecords?.get("device")
            Timber.d("--> test model:${model}")
            if (model == null){
                // Without a device record the model is read from the uuid record ("uuid,key=model")
                val parsed = tmp?.run {
                    // Takes the part after the last comma, then after the last equals sign, e.g.
                    // "abc,device=X1" gives "X1". With no comma, the model becomes the whole
                    // record, e.g. "abc".
                    if (contains(",")) split(",").last().run {
                        if (contains("=")) split("=").last() else this
                    } else this
                }
                model = parsed
                if (model == null){
                    Timber.d("model is null")
                    toast(R.string.router_device_info_is_null)
                    return@launch
                }
            }
            Timber.d("--> found fenlabex router uuid:$uuid model:$model")
            val args = bundleOf("model" to model, "uuid" to uuid)
            findNavController().navigate(R.id.action_guideFragment_to_routerBindingFragment, args)
        }
    }

    /**
     * Handles an error from the RxDNSSD stream. It navigates to the failure screen only for the
     * first such error, while no outcome has finished the search and the fragment is visible.
     */
    fun dealOnFailedForRxDNSSD(){
        lifecycleScope.launch {
            if (isFailed) return@launch
            isFailed = true
            if (isSearchFinished) return@launch
            if (!isFragmentVisiable) return@launch
            searching(false)
            findNavController().navigate(R.id.action_guideFragment_to_routerSearchFailFragment)
        }
    }

    private fun discoverServices() {
        val nsdManager =
            requireContext().getSystemService(Context.NSD_SERVICE) as NsdManager
        Timber.tag("nsdManager").d("discoverServices nsdManager:$nsdManager")
        this.nsdManager = nsdManager
        nsdManager.discoverServices(
            "_http._tcp.",
            NsdManager.PROTOCOL_DNS_SD,
            object : NsdManager.DiscoveryListener {
                override fun onStartDiscoveryFailed(
                    serviceType: String,
                    errorCode: Int
                ) {
                    Timber.d("onStartDiscoveryFailed serviceType:$serviceType errorCode:$errorCode")
                    // Only a failure to start platform discovery ends the search here; resolve
                    // failures are just logged.
                    dealOnFailed()
                }

                override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
                    Timber.d("onStopDiscoveryFailed serviceType:$serviceType errorCode:$errorCode")
                }

                override fun onDiscoveryStarted(serviceType: String) {
                    Timber.d("onDiscoveryStarted serviceType:$serviceType")
                    discoveryListener = this
                }

                override fun onDiscoveryStopped(serviceType: String) {
                    Timber.d("onDiscoveryStopped serviceType:$serviceType")
                }

                override fun onServiceFound(serviceInfo: NsdServiceInfo) {
                    Timber.d("onServiceFound serviceInfo:$serviceInfo")
                    // Every found _http._tcp service is resolved so its name and attributes can be
                    // checked. Results come back on a binder thread, which is why dealOnSucceed
                    // switches to lifecycleScope.
                    nsdManager.resolveService(serviceInfo, object :
                        NsdManager.ResolveListener {
                        override fun onResolveFailed(
                            serviceInfo: NsdServiceInfo,
                            errorCode: Int
                        ) {
                            Timber.d("onResolveFailed serviceInfo:$serviceInfo errorCode:$errorCode")
                        }

                        @SuppressLint("SetTextI18n")
                        override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
                            Timber.d("onServiceResolved serviceInfo:$serviceInfo")

                            if (serviceInfo.serviceName == "Fenlabex_Router") {
                                Timber.tag("testSearch").d("android system mdns")
                                dealOnSucceed(serviceInfo)
                            }
                        }
                    })
                }

                override fun onServiceLost(serviceInfo: NsdServiceInfo?) {
                    Timber.d("onServiceLost serviceInfo:$serviceInfo")
                }

            })
    }

    /**
     * Same outcome rules as the BonjourService overload, reading the TXT records from
     * NsdServiceInfo attributes.
     */
    private fun dealOnSucceed(serviceInfo: NsdServiceInfo){
        lifecycleScope.launch {

            isSearchFinished = true

            if (!isFragmentVisiable) return@launch
            if (isFoundRouter) return@launch
            isFoundRouter = true

            searching(false)
            // Attribute values are raw bytes, decoded here with the platform default charset
            // before the same comma parsing is applied.
            val tmp = serviceInfo.attributes["uuid"]?.run {
                String(this)
            }
            var uuid = tmp?.run {
                if (contains(",")) split(",").first() else this
            }
            if (uuid == null){
                Timber.d("uuid is null")
                toast(R.string.router_uuid_is_null)
                return@launch
            }
            var model = serviceInfo.attributes["device"]?.run {
                String(this)
            }
            Timber.d("test model:${model} tmp:$tmp")
            if (model == null){
                // Without a device record the model is read from the uuid record ("uuid,key=model")
                val parsed = tmp?.run {
                    if (contains(",")) split(",").last().run {
                        if (contains("=")) split("=").last() else this
                    } else this
                }
                model = parsed
                if (model == null){
                    Timber.d("model is null")
                    toast(R.string.router_device_info_is_null)
                    return@launch
                }
            }
            Timber.d("found fenlabex router uuid:$uuid model:$model")
            val args = bundleOf("model" to model, "uuid" to uuid)
            findNavController().navigate(R.id.action_guideFragment_to_routerBindingFragment, args)
        }
    }

    private fun search() {
        // Resets the per-search state, but not isFailed, so a repeated search can still succeed or
        // time out.
        time = 120
        isSearchFinished = false
        isFoundRouter = false
        searching(true)

        discoverServices()
        discoverServicesRxDNSSD()
        // Tied to the view lifecycle, so the countdown stops when the view is destroyed. It keeps
        // running while the fragment is only paused.
        viewLifecycleOwner.lifecycleScope.launch {
            // Shows 120 down to 1, one step per second. After about 120 seconds time is 0 and the
            // loop ends.
            while (time > 0){
                binding.time.text = "(${time}s)"
                time--
                delay(1000L)
            }
            // dealOnFailed ignores this if a router was already found or the fragment is paused.
            // onResume covers the paused case.
            if (time == 0) {
                dealOnFailed()
            }
        }
    }

    /**
     * Handles the timeout and a platform discovery start failure, navigating to the failure screen
     * at most once per search and only while visible.
     */
    fun dealOnFailed(){
        lifecycleScope.launch {
            if (isSearchFinished) return@launch
            if (!isFragmentVisiable) return@launch
            isSearchFinished = true
            searching(false)
            findNavController().navigate(R.id.action_guideFragment_to_routerSearchFailFragment)
        }
    }

    @SuppressLint("SetTextI18n")
    fun searching(isSearching: Boolean) {
        if (isSearching) {
            time = 120
            binding.btSearchRouter.visibility = View.GONE
            binding.btSearching.visibility = View.VISIBLE
        } else {
            binding.btSearchRouter.visibility = View.VISIBLE
            binding.btSearching.visibility = View.GONE
        }
    }
}
