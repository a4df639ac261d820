/*
 * Wires each settings row to its action in onViewCreated, and in onResume redraws the parts that
 * can change while the user is away. The language rows call switchLanguage. It returns early when
 * the chosen locale is already stored; otherwise it stores the language, renames the automatic
 * line, starts background fetches and recreates the activity. The router switch writes both the
 * stored preference and the cached flag, then restarts the activity. The language highlight and
 * the real-name rows are worked out again on every resume rather than once.
 */
package com.belmemex.fenlabex.ui.setting

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BaseApplication
import com.belmemex.fenlabex.app.BuildEnv
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentSettingBinding
import com.belmemex.fenlabex.ui.realname.RealNameFragment
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.ChannelRepository
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.utils.LanguageUtil
import com.fenlabex.common.utils.languageTAG
import com.fenlabex.common.utils.throttleClicks
import com.fenlabex.lib_statistics.AnalyticsTrackingManager
import com.fenlabex.proxy.lines.LinesManager
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject

/**
 * Settings (from the More tab): the app language, the rule tester on tester builds, the router tab, the device
 * sessions, real-name verification and account cancellation. The last two rows show for every
 * account, the device account too.
 */
class SettingFragment : BaseFragment<FragmentSettingBinding>(R.layout.fragment_setting) {

    private val appCache by inject<AppCache>()
    private val appPreferences by inject<AppPreferences>()
    private val app by inject<BaseApplication>()
    private val channelRepository by inject<ChannelRepository>()
    private val systemRepository by inject<SystemRepository>()
    private val linesManager by inject<LinesManager>()
    private val analyticsTrackingManager by inject<AnalyticsTrackingManager>()

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setToolbar(binding.toolbarSetting)

        // These codes are what LanguageUtil takes; renderLanguage matches the different tags
        // returned by languageTAG.
        binding.tvSettingCh.throttleClicks { switchLanguage("zh_CN") }
        binding.tvSettingZhTw.throttleClicks { switchLanguage("zh_TW") }
        binding.tvSettingEn.throttleClicks { switchLanguage("en") }

        // Hidden unless BuildEnv.isClashRuleTester() is true, so the rule row cannot be reached on
        // other builds.
        binding.clSettingProxy.isVisible = BuildEnv.isClashRuleTester()
        binding.tvSettingRule.throttleClicks {
            findNavController().navigate(R.id.action_settingFragment_to_proxyRuleFragment)
        }
        // Sets the starting state without firing the listener, so just opening settings does not
        // restart the activity.
        binding.sbRouter.setCheckedImmediatelyNoEvent(appPreferences.isOpenRouter)
        binding.sbRouter.setOnCheckedChangeListener { _, isChecked ->
            appPreferences.openRouter = isChecked
            // The cached flag is what the restarted main screen's line load reads.
            appCache.isOpenRouter = isChecked
            // Every toggle ends in a restart, whichever way it goes.
            reStartActivity()
        }
        binding.clSession.throttleClicks {
            findNavController().navigate(R.id.action_settingFragment_to_deviceManageFragment)
        }
        binding.clRealName.throttleClicks {
            analyticsTrackingManager.trackCount("auth_face_setting_number")
            // No payment waits on a check started from here.
            findNavController().navigate(
                R.id.action_settingFragment_to_realNameFragment,
                bundleOf(RealNameFragment.IS_NEED_DEAL_AFTER_VERIFY to false)
            )
        }
        binding.clHasRealName.throttleClicks {
            // isVerify is passed as the string "true", not a boolean.
            findNavController().navigate(
                R.id.action_settingFragment_to_realNameSuccessFragment,
                bundleOf("isVerify" to "true", RealNameFragment.IS_NEED_DEAL_AFTER_VERIFY to false)
            )
        }
        binding.clLogGout.throttleClicks {
            findNavController().navigate(R.id.action_settingFragment_to_logoutAccountFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        renderLanguage()
        // Read again on each return, so a check just passed shows at once.
        val verified = appCache.userInfo?.is_face_verification == true
        // Exactly one of the two rows is visible; a null user or null flag counts as not verified.
        binding.clRealName.isVisible = !verified
        binding.clHasRealName.isVisible = verified
    }

    private fun renderLanguage() {
        // Only the tags "zh" and "zh-TW" pick those rows; any other tag highlights English.
        val current = when (languageTAG()) {
            "zh" -> binding.tvSettingCh
            "zh-TW" -> binding.tvSettingZhTw
            else -> binding.tvSettingEn
        }
        listOf<TextView>(binding.tvSettingCh, binding.tvSettingZhTw, binding.tvSettingEn).forEach {
            it.isSelected = it == current
            // The current row takes the accent color and the other two stay white.
            it.setTextColor(ContextCompat.getColor(requireContext(), if (it == current) R.color.col_00f2a7 else R.color.white))
        }
    }

    /**
     * Stores the language and restarts the activity in it. The server answers in the language of
     * the request, so the static data and the line names are fetched again.
     */
    private fun switchLanguage(language: String) {
        // take(5) keeps a form such as zh_CN and drops anything after it, while en is compared
        // whole; a match means nothing is changed or restarted.
        if (LanguageUtil().getAppLocale(language).toString().take(5) == appPreferences.language) return
        LanguageUtil().setAppLanguage(app, language)
        // Runs before the restart so the automatic line's name is already in the new language.
        linesManager.refreshAutoLineName(app)
        // Both results are discarded here and errors go to PrintStackTraceConsumer; nothing here
        // disposes these calls, so the recreate below does not cut them off.
        systemRepository.getStaticData().subscribeOn(Schedulers.io()).subscribe({}, PrintStackTraceConsumer)
        channelRepository.getLinesFromRemote().subscribeOn(Schedulers.io()).subscribe({}, PrintStackTraceConsumer)
        // MainActivity keeps its logs open and the splash skips its ads for this restart.
        appCache.isToggleLanguage = true
        // recreate rebuilds the activity in the new language, and this fragment's view goes with
        // it.
        requireActivity().recreate()
    }
}
