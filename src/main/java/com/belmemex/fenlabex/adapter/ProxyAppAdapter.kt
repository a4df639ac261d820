/*
 * Lists installed apps, each with a switch that decides whether the app is proxied, and writes
 * every change back to AppPreferences. Binding checks the switch when the app is proxied. In
 * "social" route mode it also checks it when the package is in the social process list, and such
 * apps cannot be switched off. A toggle updates the AppModel's isProxy flag, then records the
 * package in one of two preference lists, then rebuilds proxyApps from AppCache. The mode and the
 * social list are read once per adapter through lazy properties.
 */
package com.belmemex.fenlabex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.ui.proxy.ProxyAppFragment
import com.kyleduo.switchbutton.SwitchButton
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.entity.AppModel
import com.fenlabex.common.preferences.AppPreferences
import org.koin.core.context.GlobalContext
import splitties.toast.toast
import timber.log.Timber

class ProxyAppAdapter(
    private val context: Context,
    private val proxyAppFragment: ProxyAppFragment,
    private var appModelList: List<AppModel>
) : RecyclerView.Adapter<ProxyAppAdapter.ViewHolder>() {
    companion object {
        private const val TAG_PROXY = "testProxyTest"
        /**
         * Used when processNameConfig or its social_mode_process_name is null.
         */
        private val DEFAULT_SOCIAL_APPS = listOf(
            "com.tencent.mm", "com.tencent.tim", "com.tencent.mobileqq"
        )
    }

    private val appCache: AppCache by lazy { GlobalContext.get().get<AppCache>() }
    private val appPreferences: AppPreferences by lazy { GlobalContext.get().get<AppPreferences>() }
    private val routeMode: String by lazy { appPreferences.mode }
    private val processRulesSocial: List<String> by lazy {
        appPreferences.processNameConfig?.social_mode_process_name ?: DEFAULT_SOCIAL_APPS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_apps, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val appModel = appModelList[position]
        holder.appNameTxt.text = appModel.name
        holder.appIcon.setImageDrawable(appModel.icon)

        // Example: in mode "social", the package com.tencent.mm is checked even if its isProxy is
        // false.
        val isSocialModeApp = routeMode == "social" && processRulesSocial.contains(appModel.packages)
        val shouldBeChecked = isSocialModeApp || appModel.isProxy

        // The state is set without firing a change event, and before the new listener is attached,
        // so binding a recycled row does not trigger a toggle.
        holder.appCheck.setCheckedImmediatelyNoEvent(shouldBeChecked)
        holder.appCheck.setOnCheckedChangeListener { _, isChecked ->
            handleAppProxyToggle(appModel, isSocialModeApp, isChecked, holder)
        }
    }

    private fun handleAppProxyToggle(app: AppModel, isSocialModeApp: Boolean, isChecked: Boolean, holder: ViewHolder) {
        // Unchecking a forced social-mode app is undone without an event, and no preference is
        // written.
        if (isSocialModeApp && !isChecked) {
            toast(R.string.cannot_disabled_in_social_mode)
            holder.appCheck.setCheckedImmediatelyNoEvent(true)
            return
        }

        //更新开关状态
        app.isProxy = isChecked

        //更新 Preferences
        updateProxyPreferences(app, isChecked)

        //更新代理应用列表
        updateProxyAppsList()

    }

    /**
     * Packages in proxyAppsV2 count as selected by default, so only their unchecking is recorded,
     * in proxyAppsUnSelected. Other packages are recorded in proxyAppsNotInSelected only when
     * checked. Example: a proxyAppsV2 package switched off is added to proxyAppsUnSelected, and
     * switching it back on removes it.
     */
    private fun updateProxyPreferences(app: AppModel, isChecked: Boolean) {
        val pkg = app.packages
        if (appPreferences.proxyAppsV2.contains(pkg)) {
            val unselected = appPreferences.proxyAppsUnSelected.toMutableList().apply {
                if (isChecked) remove(pkg) else add(pkg)
            }
            appPreferences.proxyAppsUnSelected = unselected
        } else {
            val notInSelected = appPreferences.proxyAppsNotInSelected.toMutableList().apply {
                if (isChecked) add(pkg) else remove(pkg)
            }
            appPreferences.proxyAppsNotInSelected = notInSelected
        }

        Timber.tag(TAG_PROXY).d(
            "Updated: $pkg, proxyAppsUnSelected: ${appPreferences.proxyAppsUnSelected}, " +
                    "proxyAppsNotInSelected: ${appPreferences.proxyAppsNotInSelected}"
        )
    }

    /**
     * proxyApps is replaced wholesale, in the order of the sorted cache list, using the isProxy
     * flags that list holds.
     */
    private fun updateProxyAppsList() {
        val allAppList = appCache.sortedAllProxyAppList
        val proxyList = allAppList.filter { it.isProxy }.map { it.packages }
        appPreferences.proxyApps = proxyList
    }

    override fun getItemCount(): Int {
        return appModelList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each `!!` makes a missing view id fail at holder creation.
         */
        val appNameTxt: TextView = itemView.findViewById(R.id.app_name)!!
        val appIcon: ImageView = itemView.findViewById(R.id.app_icon)!!
        val appCheck: SwitchButton = itemView.findViewById(R.id.switch_button)!!
    }
}
