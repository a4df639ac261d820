/*
 * Shows the non-system, non-blacklisted apps from the shared app cache in a reorderable
 * RecyclerView, with a search filter and a refresh button. onViewCreated wires the adapter, drag
 * helper, clickable hint text and search listener, then calls loadingAppList, which either reads
 * the cache at once or polls the application's "finished" flag. The visible list sortedAppList is
 * cleared and refilled in place, never reassigned, and each change is followed by
 * notifyDataSetChanged. When a drag ends, the new order is written back into
 * appCache.sortedAllProxyAppList, appCache.installAppPackageNameList and preferences, and
 * appCache.isNeedCheckQuickStartApp is raised.
 */
package com.belmemex.fenlabex.ui.quick_start_app

import android.graphics.Color
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.adapter.QuickStartAppAdapter
import com.belmemex.fenlabex.app.BaseApplication
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.common.widget.FobSpannableString
import com.belmemex.fenlabex.databinding.FragmentQuickStartAppBinding
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.entity.AppModel
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.utils.throttleClicks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.util.Locale

class QuickStartAppFragment :
    BaseFragment<FragmentQuickStartAppBinding>(R.layout.fragment_quick_start_app) {

    private val appPreferences: AppPreferences by inject()
    val appCache: AppCache by inject()
    private lateinit var installedAppAdapter: QuickStartAppAdapter
    /**
     * Backing list handed to the adapter at construction; it is always emptied and refilled in
     * place, so the adapter gets the same list object throughout.
     */
    private var sortedAppList: MutableList<AppModel> = mutableListOf()
    private val app: BaseApplication by inject()
    /**
     * Parsed once per fragment instance on first use; the preference is split on commas and empty
     * entries are dropped, so "a,,b," gives {a, b}. Later edits to the preference are not seen
     * until the fragment is recreated.
     */
    private val appBlacklist: Set<String> by lazy {
        appPreferences.appBlacklist
            .split(",")
            .filter {
                it.isNotEmpty()
            }
            .toSet()
    }
    private var loadingJob: kotlinx.coroutines.Job? = null
    /**
     * Number of 100 ms polls done by waitForAppsLoading; loadingAppList resets it to 0 before each
     * load.
     */
    private var checkCount = 0
    private var itemTouchHelper: ItemTouchHelper? = null
    private var customItemTouchHelperCallback: CustomItemTouchHelperCallback? = null
    /**
     * Chooses how a finished drag is merged back: the search path reorders only the matched apps,
     * the normal path rebuilds the whole cached list.
     */
    private var isSearching = false // 标记是否正在搜索


    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setToolbar(binding.toolbarQuickStartApp)
        binding.toolbarQuickStartApp.setNavigationOnClickListener { requireActivity().onBackPressed() }

        // 初始化适配器
        installedAppAdapter = QuickStartAppAdapter(requireContext(), sortedAppList, object : OnStartDragListener {
            override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
                viewHolder?.let { itemTouchHelper?.startDrag(it) }
            }

            override fun onDragFinish() {
                // 拖动完成后，同步排序后的数据到全局列表和 appCache
                syncDraggedDataToFullList()
                // 通知适配器数据已更新
                installedAppAdapter.notifyDataSetChanged()
            }
        })
        binding.recycleApp.adapter = installedAppAdapter

        // 设置拖拽功能
        customItemTouchHelperCallback = CustomItemTouchHelperCallback(installedAppAdapter, object : OnStartDragListener {
            override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
                viewHolder?.let { itemTouchHelper?.startDrag(it) }
            }

            override fun onDragFinish() {
                // 拖动完成后，同步排序后的数据到全局列表和 appCache
                syncDraggedDataToFullList()
                // 通知适配器数据已更新
                installedAppAdapter.notifyDataSetChanged()
            }
        })
        // The non-null assertion holds because the callback was assigned on the line above.
        itemTouchHelper = ItemTouchHelper(customItemTouchHelperCallback!!)
        itemTouchHelper?.attachToRecyclerView(binding.recycleApp)

        // 设置提示文本
        binding.tvQuickStartDesc.text = FobSpannableString(requireContext(), resources.getString(R.string.tv_quick_start_desc))
            .first(resources.getString(R.string.tv_quick_start_edit))
            .apply {
                // Tapping the highlighted part of the hint opens the proxy app screen; the
                // underline is removed but the span stays clickable.
                applySpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        findNavController().navigate(R.id.action_quickStartAppFragment_to_proxyAppFragment)
                    }
                })
            }.run {
                binding.tvQuickStartDesc.apply {
                    highlightColor = Color.TRANSPARENT
                    // Without LinkMovementMethod the TextView does not pass taps to the
                    // ClickableSpan; the transparent highlight hides the tap flash.
                    movementMethod = LinkMovementMethod.getInstance()
                }
                this.textColor(R.color.col_00f2a7)
            }

        // 搜索功能
        binding.searchApp.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Set before filtering so that a drag made during this search is merged with
                // syncSearchResultsAfterDrag.
                isSearching = !newText.isNullOrEmpty()
                // 根据搜索文本过滤应用列表
                val filteredList = if (newText.isNullOrEmpty()) {
                    appCache.sortedAllProxyAppList.filter { 
                        !it.isSystem && !appBlacklist.contains(it.packages)
                    }
                } else {
                    // Case-insensitive match on either the name or the package, e.g. "chr" matches
                    // a name "Chrome" or a package containing "chr"; system and blacklisted apps
                    // are always excluded.
                    appCache.sortedAllProxyAppList.filter {
                        (it.name.lowercase(Locale.getDefault()).contains(newText.lowercase(Locale.getDefault()))
                                || it.packages.lowercase(Locale.getDefault()).contains(newText.lowercase(Locale.getDefault())))
                        && !it.isSystem && !appBlacklist.contains(it.packages)
                    }
                }

                // 更新排序后的应用列表
                sortedAppList.clear()
                sortedAppList.addAll(filteredList)
                // 通知适配器数据已更新
                installedAppAdapter.notifyDataSetChanged()

                return true
            }

            // Returning false lets the SearchView handle submit itself; filtering already happens
            // on each text change.
            override fun onQueryTextSubmit(query: String?): Boolean = false
        })

        // The refresh button restarts the same check-and-load flow as the first opening.
        binding.refreshAppList.throttleClicks {
            loadingAppList()
        }
        loadingAppList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 取消加载任务
        loadingJob?.cancel()
        loadingJob = null
        // 清理拖拽相关资源
        itemTouchHelper = null
        customItemTouchHelperCallback = null
    }

    private fun loadingAppList(){
        // 取消之前的加载任务
        loadingJob?.cancel()
        loading()
        checkCount = 0
        
        // 在协程中检查应用列表是否已加载完成
        loadingJob = lifecycleScope.launch {
            // Hidden while checking; each branch that ends with an empty list shows it again.
            binding.refreshAppList.visibility = View.GONE
            // 检查应用列表加载完成标志
            val isLoadingFinished = app.isInstalledAppsFinished.get()
            
            // If the application has already finished loading apps, the result is used at once
            // with no delay.
            if (isLoadingFinished) {
                handleAppsFinished()
            } else {
                // 尚未加载完成，轮询等待
                waitForAppsLoading()
            }
        }
    }

    /**
     * Runs only after loading is flagged finished. An empty installAppList means nothing usable
     * was cached, so the loading flag is cleared and getInstalledApps is asked to load again; its
     * callback does the UI work through app.mainScope on Dispatchers.Main.
     */
    private fun handleAppsFinished() {
        if (appCache.installAppList.isEmpty()) {
            // 缓存为空，重置并重新获取
            app.isInstalledAppsLoading.set(false)
            app.getInstalledApps {
                stopLoading()
                // 回到主线程刷新列表
                app.mainScope.launch(Dispatchers.Main) {
                    if (appCache.sortedAllProxyAppList.isEmpty()) {
                        sortedAppList.clear()
                        installedAppAdapter.notifyDataSetChanged()
                        binding.refreshAppList.visibility = View.VISIBLE
                    } else {
                        binding.refreshAppList.visibility = View.GONE
                        initData()
                    }
                }
            }
        } else {
            // 缓存已准备好，使用缓存的数据
            stopLoading()
            if (appCache.sortedAllProxyAppList.isNotEmpty()) {
                binding.refreshAppList.visibility = View.GONE
                initData()
            } else {
                sortedAppList.clear()
                installedAppAdapter.notifyDataSetChanged()
                binding.refreshAppList.visibility = View.VISIBLE
            }
        }
    }
    
    /**
     * Polls the finished flag every 100 ms. With checkCount starting at 0, checks run at counts 1
     * to 101, each after a 100 ms delay, so the timeout branch shows the refresh button after
     * about 10.1 s when the flag never becomes true.
     */
    private suspend fun waitForAppsLoading() {
        // 等待应用加载完成（最多等待 10 秒）
        if (checkCount <= 100) {
            kotlinx.coroutines.delay(100)
            while (true) {
                checkCount++
                if (app.isInstalledAppsFinished.get()) {
                    if (appCache.sortedAllProxyAppList.isNotEmpty()) {
                        stopLoading()
                        binding.refreshAppList.visibility = View.GONE
                        initData()
                    } else{
                        stopLoading()
                        sortedAppList.clear()
                        installedAppAdapter.notifyDataSetChanged()
                        binding.refreshAppList.visibility = View.VISIBLE
                    }
                    break
                } else if (checkCount > 100) {
                    // 等待超时，显示刷新入口
                    stopLoading()
                    sortedAppList.clear()
                    installedAppAdapter.notifyDataSetChanged()
                    binding.refreshAppList.visibility = View.VISIBLE
                    break
                }
                kotlinx.coroutines.delay(100)
                continue
            }
        } else {
            // 超时处理
            stopLoading()
            sortedAppList.clear()
            installedAppAdapter.notifyDataSetChanged()
            binding.refreshAppList.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds the visible list from the full cached order and leaves search mode; used after a
     * successful load.
     */
    fun initData(){
        isSearching = false
        sortedAppList.clear()
        // 从 sortedAllProxyAppList 获取应用列表（已经排序过的）
        // 过滤系统应用和黑名单
        val allProxyApps = appCache.sortedAllProxyAppList
        sortedAppList.addAll(allProxyApps.filter { 
            !it.isSystem && !appBlacklist.contains(it.packages)
        })

        installedAppAdapter.notifyDataSetChanged()
    }

    /**
     * 拖动完成后，同步排序后的数据到 sortedAllProxyAppList 和 installAppPackageNameList
     */
    private fun syncDraggedDataToFullList() {
        // 获取排序后的应用包名列表
        val sortedPackageNames = sortedAppList.map { it.packages }
        
        // 如果正在搜索，只更新 sortedAllProxyAppList 中已存在于 sortedAppList 中的应用的顺序
        // 保持未显示的应用位置不变
        if (isSearching) {
            syncSearchResultsAfterDrag(sortedPackageNames)
        } else {
            // 非搜索状态，根据 sortedAppList 重新排列 sortedAllProxyAppList
            // 保留系统应用的位置，只更新用户应用的顺序
            val systemApps = appCache.sortedAllProxyAppList.mapIndexedNotNull { index, app ->
                if (app.isSystem || appBlacklist.contains(app.packages)) index to app else null
            }
            // Hidden entries (system or blacklisted) keep their indexes and the dragged visible
            // apps fill the remaining slots in their new order. Example: full [S0, A, B, S3, C]
            // with visible order [C, A, B] gives systemApps {0:S0, 3:S3}, and the loop builds [S0,
            // C, A, S3, B]. This relies on the visible list being the full filtered list, which
            // holds when no search is active.
            val newList = mutableListOf<AppModel>()
            var systemIndex = 0
            var userIndex = 0
            
            // 重建列表，保持系统应用位置固定
            for (i in 0 until (systemApps.size + sortedAppList.size)) {
                // Linear search for each position; positions that are not in systemApps take the
                // next visible app.
                val systemPair = systemApps.find { it.first == i }
                if (systemPair != null && systemIndex < systemApps.size) {
                    newList.add(systemPair.second)
                    systemIndex++
                } else if (userIndex < sortedAppList.size) {
                    newList.add(sortedAppList[userIndex])
                    userIndex++
                }
            }
            
            // 更新 sortedAllProxyAppList
            appCache.sortedAllProxyAppList.clear()
            // The cached list object is refilled in place rather than replaced.
            appCache.sortedAllProxyAppList.addAll(newList)
            
            // 同步排序后的数据到本地存储
            appPreferences.setInstallAppListPackageName(sortedAppList.joinToString(",") { it.packages })
            
            // 更新 installAppPackageNameList，保持与 sortedAllProxyAppList 一致
            appCache.installAppPackageNameList.clear()
            // Preferences get only the visible packages in order, while installAppPackageNameList
            // gets every package, hidden ones included, in the merged order.
            appCache.installAppPackageNameList.addAll(appCache.sortedAllProxyAppList.map { it.packages })
            
            // 标记需要重新检查 quickStart 应用
            appCache.isNeedCheckQuickStartApp = true
        }
    }
    
    /**
     * 搜索状态下拖动后，同步排序结果到 sortedAllProxyAppList
     * 只更新已存在于 sortedAppList 中的应用顺序，保持其他应用位置不变
     */
    private fun syncSearchResultsAfterDrag(currentPackageOrder: List<String>) {
        // The matched apps are removed and put back as one block, in dragged order, at the index
        // of the first match. Example: full [X, A, Y, B, Z] with search order [B, A] gives
        // insertIndex 1, then [X, Y, Z] after removal, then [X, B, A, Y, Z]. Nothing before the
        // first match is removed, so the index stays valid; the fallback is only used when nothing
        // matches, and then it equals the list size (append).
        val currentSet = currentPackageOrder.toSet()
        
        // 从 sortedAllProxyAppList 中提取需要排序的应用（用户应用）
        val appsToSort = appCache.sortedAllProxyAppList
            .filter { !it.isSystem && currentSet.contains(it.packages) }
        
        // 根据 currentPackageOrder 的顺序重新排列这些应用
        val sortedApps = currentPackageOrder.mapNotNull { packages ->
            appsToSort.find { it.packages == packages }
        }
        
        // 找到合适的插入位置（在第一个被移除的应用位置或末尾）
        val insertIndex = appCache.sortedAllProxyAppList
            .indexOfFirst { currentSet.contains(it.packages) }
            .takeIf { it >= 0 } ?: (appCache.sortedAllProxyAppList.size - appCache.sortedAllProxyAppList.count { currentSet.contains(it.packages) })
        
        // 从 sortedAllProxyAppList 中移除这些应用
        appCache.sortedAllProxyAppList.removeAll { currentSet.contains(it.packages) }
        
        // 将排序后的应用批量插入到列表中
        appCache.sortedAllProxyAppList.addAll(insertIndex, sortedApps)
        
        // 同步排序后的数据到本地存储
        appPreferences.setInstallAppListPackageName(
            appCache.sortedAllProxyAppList.filter { !it.isSystem }.joinToString(",") { it.packages }
        )
        
        // 更新 installAppPackageNameList
        appCache.installAppPackageNameList.clear()
        // Package list is rebuilt from the merged list so it follows the same order as
        // sortedAllProxyAppList.
        appCache.installAppPackageNameList.addAll(appCache.sortedAllProxyAppList.map { it.packages })
        
        // 标记需要重新检查 quickStart 应用
        appCache.isNeedCheckQuickStartApp = true
    }
}
