/*
 * A dialog that asks the user to update the app and sends them to its store listing. When
 * isForceUpdate is true, the close icon is hidden and full width is not requested; otherwise the
 * close icon is shown and dismisses the dialog. Confirm first targets the Play Store app with a
 * market URI, falls back to the web listing if that intent does not resolve, and shows a toast
 * after the web fallback or when a launch throws.
 */
package com.belmemex.fenlabex.dialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import androidx.core.view.isVisible
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogUpdateAppBinding
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.utils.throttleClicks
import org.koin.core.context.GlobalContext
import splitties.toast.toast

class UpdateAppDialog(
    val isForceUpdate: Boolean = true,
) : BaseDialogFragment<DialogUpdateAppBinding>(DialogUpdateAppBinding::inflate) {

    private val systemRepository: SystemRepository by lazy { GlobalContext.get().get<SystemRepository>() }
    private val appPreferences: AppPreferences by lazy { GlobalContext.get().get<AppPreferences>() }

    private val DELETE = "DELETE"

    init {
        // Full width is requested only for the optional update.
        initParams(
            isWidthMax = !isForceUpdate,
            gravity = Gravity.CENTER,
            animation = R.style.dialogAnimation_bottom,
            style = R.style.DialogThemeShadow
        )
    }

    override fun initView() {
        if (isForceUpdate) {
            binding.ivClose.isVisible = false
        } else {
            binding.ivClose.isVisible = true
        }
        binding.ivClose.throttleClicks {
            dismiss()
        }
        binding.btnConfirm.throttleClicks {
            gotoStoreWithoutDialog(requireContext())
        }

    }

    private fun gotoStoreWithoutDialog(ctx: Context) {
        try {
            val url = Intent(Intent.ACTION_VIEW)
            val packageName = ctx.packageName
            url.data = Uri.parse("market://details?id=" + packageName)
            // Restricting the intent to this package means it resolves only when that store app
            // can handle it.
            url.setPackage("com.android.vending")

            if (url.resolveActivity(ctx.packageManager) != null) {
                ctx.startActivity(url)
            } else {
                // No Play Store app; fall back to the store web page
                val url2 = Intent(Intent.ACTION_VIEW)
                url2.data =
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                // If the web intent also fails to resolve, nothing opens and no toast is shown.
                if (url2.resolveActivity(ctx.packageManager) != null) {
                    ctx.startActivity(url2)
                    toast(resources.getString(R.string.update_message_google))
                }
            }

        } catch (anf: ActivityNotFoundException) {
            // Covers a start that throws even though the intent resolved.
            toast(resources.getString(R.string.update_message_google))
        }
    }

    override fun initData() {
    }

}
