// Stand-in for splitties-toast (splitties.toast), which no registry serves.
// Toasts from a Context, a Fragment, a View, or with no receiver (the app context, appCtx), with
// a text or a string resource id; calls from a background thread are posted to the main thread.
// createToast builds the Toast and leaves show() to the caller.
@file:JvmName("ToastKt")

package splitties.toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import splitties.init.appCtx

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

private fun showToast(context: Context, text: CharSequence, duration: Int) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(context, text, duration).show()
    } else {
        mainHandler.post { Toast.makeText(context, text, duration).show() }
    }
}

private fun showToast(context: Context, @StringRes msgResId: Int, duration: Int) =
    showToast(context, context.getText(msgResId), duration)

private val Fragment.toastContext: Context get() = context ?: appCtx

/**
 * The Toast is made straight from the given context, with no guard against the window-token crash
 * that toasts can hit on API 25, which splitties-toast works around.
 */
fun createToast(context: Context, text: CharSequence, duration: Int): Toast =
    Toast.makeText(context, text, duration)

fun createToast(context: Context, @StringRes msgResId: Int, duration: Int): Toast =
    Toast.makeText(context, msgResId, duration)

@JvmName("createToastOn")
fun Context.createToast(text: CharSequence, duration: Int): Toast = createToast(this, text, duration)

@JvmName("createToastOn")
fun Context.createToast(@StringRes msgResId: Int, duration: Int): Toast = createToast(this, msgResId, duration)

fun toast(msg: CharSequence) = showToast(appCtx, msg, Toast.LENGTH_SHORT)
fun toast(@StringRes msgResId: Int) = showToast(appCtx, msgResId, Toast.LENGTH_SHORT)
fun Context.toast(msg: CharSequence) = showToast(this, msg, Toast.LENGTH_SHORT)
fun Context.toast(@StringRes msgResId: Int) = showToast(this, msgResId, Toast.LENGTH_SHORT)
fun Fragment.toast(msg: CharSequence) = showToast(toastContext, msg, Toast.LENGTH_SHORT)
fun Fragment.toast(@StringRes msgResId: Int) = showToast(toastContext, msgResId, Toast.LENGTH_SHORT)
fun View.toast(msg: CharSequence) = showToast(context, msg, Toast.LENGTH_SHORT)

fun Context.longToast(msg: CharSequence) = showToast(this, msg, Toast.LENGTH_LONG)
fun Fragment.longToast(@StringRes msgResId: Int) = showToast(toastContext, msgResId, Toast.LENGTH_LONG)
