/*
 * Turns a language choice ("en", "zh_TW", "zh_CN" or "Auto") into a Locale through getAppLocale
 * and stores that Locale's string in app preferences. The locale is then applied either to a new
 * configuration context, for attachBaseContext, or by updating the existing resources in place.
 * Unknown choices become English.
 */
package com.fenlabex.common.utils

import android.content.Context
import android.os.LocaleList
import com.fenlabex.common.AppCommonConfig
import java.util.Locale

class LanguageUtil {
    fun getAttachBaseContext(context: Context, language: String): Context {
        val lang = language

        return setAppLanguageApi24(context, lang)

    }

    fun setAppLanguage(
        context: Context, language: String
    ) {
        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        val config = resources.configuration
        val mLanguage = getAppLocale(language)
        // take(5) keeps the "ll_RR" form, so "zh_CN_#Hans" is stored as "zh_CN" and matches
        // languageTAG. The other path stores the full string.
        AppCommonConfig.appPreferences.language = mLanguage.toString().take(5)
        config.setLocale(mLanguage)
        resources.updateConfiguration(config, displayMetrics)
    }

    private fun setAppLanguageApi24(context: Context, language: String): Context {
        //region SettingLangue
        val mLanguage = getAppLocale(language)
        AppCommonConfig.appPreferences.language = mLanguage.toString()
        // This configuration belongs to the passed context's resources and is changed in place
        // before the new context is made from it.
        val configuration = context.resources.configuration
        configuration.setLocale(mLanguage)
        configuration.setLocales(LocaleList(mLanguage))
        //endregion

        return context.createConfigurationContext(configuration)

    }

    fun getAppLocale(language: String): Locale {
        return when (language) {
            "en" -> {
                Locale.ENGLISH
            }
            "zh_TW" -> {
                Locale.TAIWAN
            }
            "zh_CN" -> {
                Locale.SIMPLIFIED_CHINESE
            }
            "Auto" -> {
                // "Auto" stores the system's first locale here, and both callers then overwrite
                // that value with their own string of the returned locale.
                AppCommonConfig.appPreferences.language =
                    LocaleList.getDefault().get(0).toString()
                LocaleList.getDefault().get(0)
            }
            else -> {
                Locale.ENGLISH
            }
        }
    }


}
