/*
 * Shared top-level helpers for language tags, the device model, resources with font scaling
 * removed, RxBinding listeners on views, lookup of the current process name, Unicode escaping, a
 * hook that runs on job cancellation, and Gson conversions. The conversions serialize a value to
 * JSON text and parse it back as the target type, so fields are matched by their JSON names. The
 * view helpers subscribe once per call, so each call adds one more listener.
 */
package com.fenlabex.common.utils

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Process
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.beforeTextChangeEvents
import com.jakewharton.rxbinding4.widget.editorActions
import com.fenlabex.common.AppCommonConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

val ZH_HANT = arrayOf("tw", "hk", "mo", "hant", "cht")
val ZH_HANS = arrayOf("cn", "hans", "chs", "sg")

/**
 * Only the exact stored values "zh_CN" and "zh_TW" match. Any other value, including a longer one
 * such as "zh_CN_#Hans", falls through to "en".
 */
fun languageTAG(): String {
    val lan = AppCommonConfig.appPreferences.language

    return when (lan) {
        "zh_CN" -> "zh"
        "zh_TW" -> "zh-TW"
        else -> "en"
    }
}

fun rawlanguageTAG(): String {
    // Reads the JVM default locale rather than the stored preference, for example "zh-TW".
    return Locale.getDefault().toLanguageTag()
}

fun getSystemModel(): String {
    return Build.MODEL
}

/** The property form of getSystemModel() (SystemRepository's default router model). */
val systemModel: String
    @JvmName("systemModel") get() = getSystemModel()



fun Context.generateAvoidFontScaleResources(oldResources: Resources): Resources {
    val oldConfiguration = oldResources.configuration
    // When the scale is already 1.0, returning early avoids building a new configuration context
    // on every call.
    if (oldConfiguration.fontScale == 1.0f) {
        // 当前不依赖字体的缩放，不需要替换Resources
        return oldResources
    }
    val dm = oldResources.displayMetrics
    // The metrics object and the old configuration are both changed in place. sp values then
    // convert like dp values.
    dm.scaledDensity = dm.density
    val configuration = oldConfiguration.apply { fontScale = 1.0f }
    val context = createConfigurationContext(configuration)
    return context.resources
}

/**
 * Returns null on an empty list instead of throwing.
 */
inline fun <T> MutableList<T>.removeLast() = if (isNotEmpty()) removeAt(lastIndex) else null

fun EditText.bindHintView(view: View) {
    beforeTextChangeEvents().subscribe {
        // Runs before the edit is applied, so the new length is the current length minus the
        // replaced count plus the inserted count. Deleting the single character of "a" gives 1 - 1
        // + 0 = 0, which shows the hint again.
        val length = it.after + it.text.length - it.count
        view.visibility = if (length > 0) View.INVISIBLE else View.VISIBLE
    }
}

fun EditText.editorAction(action: Int, intercept: Boolean, block: () -> Unit) {
    editorActions {
        // block runs inside RxBinding's handled predicate on every matching action. The returned
        // value only decides whether the event is consumed; other actions return false so default
        // handling still runs.
        if (it == action) {
            block()
            intercept
        } else
            false
    }.subscribe()


}

fun View.throttleClicks(time: Long = 1000, block: () -> Unit) {
    // throttleFirst passes the first click and drops the rest for time ms. With 1000 ms, clicks at
    // 0, 400 and 1100 ms run block at 0 and 1100.
    clicks()
        .throttleFirst(time, TimeUnit.MILLISECONDS)
        .subscribe {
            block()
        }
}

fun EditText.setEditorPasswordVisibility(
    clickView: View, viewVisibility: View, viewInvisibility: View
) {
    clickView.throttleClicks(500) {
        // viewInvisibility being visible means the text is shown plainly, so this click masks it
        // again and swaps the two views. The 500 ms throttle keeps a quick double tap from
        // flipping twice.
        if (viewInvisibility.visibility == View.VISIBLE) {
            viewVisibility.visibility = View.VISIBLE
            viewInvisibility.visibility = View.GONE
            this.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            viewVisibility.visibility = View.GONE
            viewInvisibility.visibility = View.VISIBLE
            this.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
    }

}


fun getProcessName(context: Context): String? {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // The list can be null, and then the method returns null. The method also returns null when no
    // entry matches this process's pid.
    val processes = manager.runningAppProcesses ?: return null
    for (process in processes) {
        if (process.pid == Process.myPid() && process.processName != null) {
            return process.processName
        }
    }
    return null
}


// Escapes every char as \uXXXX unless the whole string is printable ASCII
fun String.toUnicode(): String {
    if (isEmpty()) return this
    if (this.all { it.code in 31..127 }) return this
    val sb = StringBuilder()
    for (c in this) {
        sb.append("\\u")
        // The high byte and then the low byte are each padded to two lowercase hex digits. 'é'
        // (0xE9) gives "00" and "e9".
        sb.append(Integer.toHexString(c.code ushr 8).run {
            if (length == 1) "0$this"
            else this
        })
        sb.append(Integer.toHexString(c.code and 255).run {
            if (length == 1) "0$this"
            else this
        })
    }
    return sb.toString()
}

fun Job.runOnCanceled(
    context: CoroutineContext = EmptyCoroutineContext,
    scope: CoroutineScope, handler: suspend (Job) -> Unit
) {
    val job = this
    scope.launch(context) {
        // join waits for normal completion or cancellation, and handler runs only in the second
        // case. If scope is cancelled first, join throws and handler never runs.
        job.join()
        if (job.isCancelled) {
            handler(job)
        }
    }
}

inline fun <reified I, reified O> I.convert(): O {
    val gson = Gson()
    val json = gson.toJson(this)
    // Reified types let TypeToken capture O at the call site. Fields of O that are absent from the
    // JSON are left as Gson sets them.
    return gson.fromJson(json, object : TypeToken<O>() {}.type)
}

fun <T> T.serializeToMap(): Map<String, Any> {
    val gson = Gson()
    val json = gson.toJson(this)
    // Gson reads untyped JSON numbers as Double, so an Int field 3 appears as 3.0 in the map.
    return gson.fromJson(json, object : TypeToken<Map<String, Any>>() {}.type)
}


fun <T> T.serializeToMapString(): MutableMap<String, String> {
    val gson = Gson()
    val json = gson.toJson(this)
    // Gson reads a number field 3 as the string "3". A nested object cannot be read as a string,
    // so parsing fails.
    return gson.fromJson(json, object : TypeToken<MutableMap<String, String>>() {}.type)
}


inline fun <reified T> Map<String, Any>.toDataClass(): T {
    val gson = Gson()
    val json = gson.toJson(this)
    // The map goes through JSON text, so its keys must match the JSON field names of T.
    return gson.fromJson(json, object : TypeToken<T>() {}.type)
}
