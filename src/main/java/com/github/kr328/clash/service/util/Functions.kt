package com.github.kr328.clash.service.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

val ZH_HANT = arrayOf("tw", "hk", "mo", "hant", "cht")
val ZH_HANS = arrayOf("cn", "hans", "chs", "sg")

//手机语种
fun languageTAG(): String {
    // The tag is lowercased so the markers below match whatever case the system uses; contains()
    // matches anywhere, so "zh-Hant-HK" becomes "zh-hant-hk" and hits "hant".
    var m = Locale.getDefault().toLanguageTag().lowercase(Locale.ENGLISH)
    if (m.startsWith("zh-")) {
        for (part in ZH_HANT) {
            if (m.contains(part)) {
                return "zh-Hant-TW"
            }
        }
    }
    // Traditional markers are checked first, so a tag holding both kinds of marker resolves to
    // zh-Hant-TW. Any non-Chinese or unmatched tag falls through to en-US.
    if (m.startsWith("zh-")) {
        for (part in ZH_HANS) {
            if (m.contains(part)) {
                return "zh-Hans-CN"
            }
        }
    }

    return "en-US"
}

fun String.toUnicode(): String {
    if (this.isNotEmpty()) {
        val chars = this.toCharArray()
        var needToUnicode = false
        for (alphabet: Char in chars) {
            // One char outside 0x1F..0x7F switches the whole string to escaped form. Otherwise the
            // original string is returned unchanged.
            if (alphabet !in ('\u001F'..'\u007F')) {
                needToUnicode = true
                break
            }
        }

        if (needToUnicode) {
            val stringBuilder = StringBuilder()
            for (alphabet: Char in chars) {
                stringBuilder.append("\\u")
                val hex = Integer.toHexString(alphabet.code.ushr(8))
                if (hex.length == 1) {
                    stringBuilder.append('0')
                }
                stringBuilder.append(hex)
                val hexAppend = Integer.toHexString(alphabet.code.and(255))
                if (hexAppend.length == 1) {
                    stringBuilder.append('0')
                }
                stringBuilder.append(hexAppend)
            }
            return stringBuilder.toString()
        }
    }
    return this
}

inline fun <I, reified O>I.convert(): O {
    val gson = Gson()
    val from = gson.toJson(this)
    // The anonymous TypeToken captures the reified O, so generic targets such as List<Foo> keep
    // their type argument.
    return gson.fromJson<O>(from, (object : TypeToken<O>() {}).type)
}

fun Job.runOnCanceled(
        context: CoroutineContext = EmptyCoroutineContext,
        scope: CoroutineScope,
        handler: suspend (Job) -> Unit) {
    // The launched coroutine waits for the receiver job to complete. The handler runs only if that
    // job ended cancelled, and it is passed the job itself.
    scope.launch(context) {
        join()
        if (isCancelled) {
            handler(this@runOnCanceled)
        }
    }
}

//universal serialize
fun <T> T.serializeToMap(): Map<String, Any> {
    val gson = Gson()
    // Gson decodes JSON numbers held as Any into Double, so an Int field of 3 comes back as 3.0.
    return gson.fromJson(gson.toJson(this), (object : TypeToken<Map<String, Any>>() {}).type)
}

fun <T> T.serializeToMapString(): Map<String, String> {
    val gson = Gson()
    return gson.fromJson(gson.toJson(this), (object : TypeToken<Map<String, String>>() {}).type)
}

// universal deserialize 万能反序列化
inline fun <reified T> Map<String, Any>.toDataClass(): T {
    val gson = Gson()
    val from = gson.toJson(this)
    return gson.fromJson<T>(from, (object : TypeToken<T>() {}).type)
}
