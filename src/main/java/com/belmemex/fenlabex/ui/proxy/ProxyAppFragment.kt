/*
 * Shows the proxy screen's searchable app list, built from the app cache with blacklisted packages
 * removed. On view creation the adapter is bound to sortedNotSystemAppList, and then
 * loadingAppList either uses installed apps that are already loaded or polls the application's
 * flag until loading finishes. initData and the menu toggle fill both the displayed list and
 * searchNotSystemAppList, which is the full source for searches, while a search query changes only
 * the displayed list. The options item flips the show-system-apps preference, rebuilds both lists
 * and resets the query.
 */
package com.belmemex.fenlabex.ui.proxy

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.adapter.ProxyAppAdapter
import com.belmemex.fenlabex.app.BaseApplication
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentProxyAppBinding
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.entity.AppModel
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.utils.throttleClicks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import splitties.toast.longToast
import java.util.Locale

class ProxyAppFragment :
    BaseFragment<FragmentProxyAppBinding>(R.layout.fragment_proxy_app) {
    private val appCache by inject<AppCache>()
    val appPreferences by inject<AppPreferences>()
    private val app by inject<BaseApplication>()

    private lateinit var proxyAppAdapter: ProxyAppAdapter

    /**
     * Passed to the adapter at construction and afterwards only changed in place with clear and
     * addAll, each time followed by notifyDataSetChanged.
     */
    private val sortedNotSystemAppList: MutableList<AppModel> = mutableListOf()
    /**
     * Unfiltered copy of the current list, so clearing the search query can restore every entry.
     */
    private val searchNotSystemAppList: MutableList<AppModel> = mutableListOf()
    /**
     * Counts polls in waitForAppsLoading and is reset to 0 on every loadingAppList call.
     */
    private var checkCount = 0

    /**
     * Evaluated once per fragment instance, so later edits to the preference are not picked up;
     * "a.b,c.d" becomes {"a.b", "c.d"}.
     */
    private val appBlacklist: Set<String> by lazy {
        appPreferences.appBlacklist.split(",").toSet()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setHasOptionsMenu(true)
        binding.toolbarProxy.run {
            setToolbar(this)
            setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }
        // Must be created before loadingAppList runs, because initData calls notifyDataSetChanged
        // on this lateinit adapter.
        proxyAppAdapter = ProxyAppAdapter(requireContext(), this, sortedNotSystemAppList)
        binding.recycleProxy.adapter = proxyAppAdapter

        setupSearchView()
        setupRefreshButton()
        loadingAppList()
    }

    private fun setupSearchView() {
        binding.searchApp.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // Null or empty text shows the full list again; otherwise matching is
                // case-insensitive on name or package, so "Map" matches package "com.x.maps".
                if (!newText.isNullOrEmpty()) {
                    val text = newText.lowercase(Locale.getDefault())
                    val filteredList = searchNotSystemAppList.filter { app ->
                        app.name.lowercase(Locale.getDefault()).contains(text) ||
                                app.packages.lowercase(Locale.getDefault()).contains(text)
                    }
                    updateList(filteredList)
                } else {
                    updateList(searchNotSystemAppList)
                }
                return true
            }
        })
    }

    private fun setupRefreshButton() {
        binding.refreshAppList.throttleClicks {
            loadingAppList()
        }
    }

    private fun loadingAppList() {
        loading()
        checkCount = 0
        lifecycleScope.launch {
            // Hidden while loading; only a polling timeout in waitForAppsLoading shows it again.
            binding.refreshAppList.isVisible = false

            if (app.isInstalledAppsFinished.get()) {
                handleAppsFinished()
            } else {
                waitForAppsLoading()
            }
        }
    }

    private suspend fun handleAppsFinished() {
        // An empty cache after loading has finished forces a fresh load by clearing
        // isInstalledAppsLoading first. The callback posts initData to the main dispatcher and
        // shows the app_permission toast if the cache is still empty.
        if (appCache.installAppList.isEmpty()) {
            app.isInstalledAppsLoading.set(false)
            app.getInstalledApps {
                stopLoading()
                app.mainScope.launch(Dispatchers.Main) {
                    initData()
                    if (appCache.installAppList.isEmpty()) {
                        longToast(R.string.app_permission)
                    }
                }
            }
        } else {
            stopLoading()
            initData()
        }
    }

    // Polls every 100 ms until the installed apps are loaded, giving up after 100 checks.
    private suspend fun waitForAppsLoading() {
        if (checkCount > 100) {
            stopLoading()
            binding.refreshAppList.isVisible = true
            return
        }

        // Each poll waits 100 ms and the loop stops once checkCount exceeds 100, so it gives up
        // after 101 checks, roughly 10 seconds.
        delay(100)
        while (true) {
            checkCount++
            if (app.isInstalledAppsFinished.get()) {
                stopLoading()
                binding.refreshAppList.isVisible = false
                initData()
                break
            }

            if (checkCount > 100) {
                stopLoading()
                binding.refreshAppList.isVisible = true
                break
            }

            delay(100)
        }
    }

    private fun initData() {
        val appList = buildAppList(appPreferences.isShowSystemApp)
        this.sortedNotSystemAppList.apply {
            clear()
            addAll(appList)
        }
        searchNotSystemAppList.apply {
            clear()
            addAll(appList)
        }
        proxyAppAdapter.notifyDataSetChanged()
    }

    /**
     * With system apps shown, proxy apps are joined with non-proxy installed apps, and duplicates
     * are dropped by AppModel equality. Proxy apps stay first because set union keeps insertion
     * order. For example, proxy [A (system), B] and non-proxy [C] give [A, B, C] when shown and
     * [B] when hidden.
     */
    private fun buildAppList(showSystemApp: Boolean): List<AppModel> {
        val proxyApps = appCache.sortedAllProxyAppList
            .filter { it.packages !in appBlacklist }

        return if (showSystemApp) {
            val notProxyApps = appCache.installAppList
                .filter { !it.isProxy && it.packages !in appBlacklist }

            (proxyApps.toSet() + notProxyApps.toSet()).toList()
        } else {
            proxyApps.filter { !it.isSystem }
        }
    }

    /**
     * Only the displayed list changes; searchNotSystemAppList stays intact as the search source.
     */
    private fun updateList(newList: List<AppModel>) {
        sortedNotSystemAppList.apply {
            clear()
            addAll(newList)
        }
        proxyAppAdapter.notifyDataSetChanged()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.proxy_menu, menu)
        updateMenuTitle(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.proxy) {
            appPreferences.isShowSystemApp = !appPreferences.isShowSystemApp

            val appList = buildAppList(appPreferences.isShowSystemApp)
            sortedNotSystemAppList.apply {
                clear()
                addAll(appList)
            }
            searchNotSystemAppList.apply {
                clear()
                addAll(appList)
            }
            proxyAppAdapter.notifyDataSetChanged()

            val menu = binding.toolbarProxy.menu
            updateMenuTitle(menu)

            // Clears any search text so that no stale query sits over the rebuilt, unfiltered
            // list.
            binding.searchApp.setQuery("", false)
            binding.searchApp.clearFocus()

            // The list is already rebuilt synchronously, so this only flashes the loading
            // indicator for 300 ms.
            lifecycleScope.launch {
                loading()
                delay(300)
                stopLoading()
            }
            return true
        }
        return false
    }

    private fun updateMenuTitle(menu: Menu) {
        // The title names what the next tap will do, so it reads "hide" while system apps are
        // shown.
        menu.findItem(R.id.proxy).title = resources.getString(
            if (appPreferences.isShowSystemApp) R.string.hide_system_app
            else R.string.show_system_app
        )
    }
}
