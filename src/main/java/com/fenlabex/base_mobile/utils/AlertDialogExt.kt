/*
 * Suspending helpers that show an AlertDialog and resume the caller with the value of the button
 * pressed, or with a dismiss value. The short overload builds OK and Cancel buttons through
 * DialogButton and passes them to the full overload. The full overload attaches one shared click
 * listener to each supplied button and completes a CompletableDeferred from it or from the dismiss
 * listener. It then shows the dialog, recolours the positive and negative buttons, and suspends on
 * await. The finally block dismisses the dialog whether the await returns, throws or is cancelled.
 */
package com.fenlabex.base_mobile.utils

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.CompletableDeferred
import splitties.init.appCtx
import splitties.resources.color

/**
 * Both colour defaults resolve android.R.color.white through appCtx. Null text arguments keep the
 * OK and Cancel labels from DialogButton.
 */
suspend fun <R> AlertDialog.showAndAwait(
    okValue: R, cancelValue: R, dismissValue: R,
    positiveButtonColor: Int = appCtx.color(android.R.color.white),
    negativeButtonColor: Int = appCtx.color(android.R.color.white),
    positiveButtonText: String? = null,
    negativeButtonText: String? = null
) = showAndAwait(
    DialogButton.ok(okValue), DialogButton.cancel(cancelValue), dismissValue = dismissValue,
    positiveButtonColor = positiveButtonColor, negativeButtonColor = negativeButtonColor,
    positiveButtonText = positiveButtonText, negativeButtonText = negativeButtonText
)

suspend fun <R> AlertDialog.showAndAwait(
    positiveButton: DialogButton<R>? = null,
    negativeButton: DialogButton<R>? = null,
    neutralButton: DialogButton<R>? = null,
    dismissValue: R,
    positiveButtonColor: Int,
    negativeButtonColor: Int,
    positiveButtonText: String? = null,
    negativeButtonText: String? = null
) = try {
    CompletableDeferred<R>().also {
        // The which code selects the matching DialogButton. An unsupplied button, or any other
        // code, gives null, so nothing completes.
        val onClickListener = DialogInterface.OnClickListener { _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> positiveButton
                DialogInterface.BUTTON_NEGATIVE -> negativeButton
                DialogInterface.BUTTON_NEUTRAL -> neutralButton
                else -> null
            }?.let { button -> it.complete(button.value) }
        }
        // A non-null positiveButtonText replaces the button's own label. The neutral button has no
        // such override.
        positiveButton?.apply {
            setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText ?: text, onClickListener)
        }
        neutralButton?.apply {
            setButton(DialogInterface.BUTTON_NEUTRAL, text, onClickListener)
        }
        negativeButton?.apply {
            setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonText ?: text, onClickListener)
        }
        // A click closes the dialog, and the dismiss listener runs afterwards. The later complete
        // call is ignored on a finished deferred, so the clicked value wins and dismissValue only
        // arrives from back press or touching outside.
        setOnDismissListener { _ -> it.complete(dismissValue) }
        show()
        // The colours are set after show() because the dialog creates its buttons only when shown.
        getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(positiveButtonColor)
        getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(negativeButtonColor)
    }.await()
} finally {
    dismiss()
}
