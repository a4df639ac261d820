package com.belmemex.fenlabex.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.belmemex.fenlabex.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each router layout inflates and its Impl maps every field view. */
@RunWith(RobolectricTestRunner::class)
class RouterBindingsTest {
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
    )

    private fun check(layout: Int, impl: Class<*>) {
        val root = inflater.inflate(layout, null)
        val binding = impl.getConstructor(androidx.databinding.DataBindingComponent::class.java, View::class.java)
            .newInstance(null, root)
        impl.superclass.declaredFields.filter { View::class.java.isAssignableFrom(it.type) }
            .forEach { assertNotNull("${impl.simpleName}.${it.name}", it.get(binding)) }
    }

    @Test
    fun routerScreensAndDialogsMapTheirViews() {
        check(R.layout.fragment_guide, FragmentGuideBindingImpl::class.java)
        check(R.layout.fragment_router_proxy_control, FragmentRouterProxyControlBindingImpl::class.java)
        check(R.layout.fragment_router_binding, FragmentRouterBindingBindingImpl::class.java)
        check(R.layout.fragment_router_setting, FragmentRouterSettingBindingImpl::class.java)
        check(R.layout.fragment_internet_setting, FragmentInternetSettingBindingImpl::class.java)
        check(R.layout.dialog_change_lan_ip, DialogChangeLanIpBindingImpl::class.java)
        check(R.layout.dialog_rebot_router, DialogRebotRouterBindingImpl::class.java)
        check(R.layout.dialog_reset_router, DialogResetRouterBindingImpl::class.java)
        check(R.layout.dialog_update_router, DialogUpdateRouterBindingImpl::class.java)
        check(R.layout.dialog_close_router, DialogCloseRouterBindingImpl::class.java)
        check(R.layout.dialog_add_router_rule, DialogAddRouterRuleBindingImpl::class.java)
        check(R.layout.bottom_sheet_dialog_router_channel, BottomSheetDialogRouterChannelBindingImpl::class.java)
        check(R.layout.fragment_router, FragmentRouterBindingImpl::class.java)
        check(R.layout.fragment_router_serach_fail, FragmentRouterSerachFailBindingImpl::class.java)
        check(R.layout.fragment_router_proxy_mode, FragmentRouterProxyModeBindingImpl::class.java)
        check(R.layout.fragment_wifi_setting, FragmentWifiSettingBindingImpl::class.java)
        check(R.layout.fragment_system_setting, FragmentSystemSettingBindingImpl::class.java)
    }
}
