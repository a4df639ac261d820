/*
 * Settings from initParams are stored in plain fields and read at two points: onCreate applies the
 * theme and the cancelable flag, and onStart applies touch-outside, gravity, animation and width
 * to the window. The fields are not saved in a Bundle, so they must come from the init block,
 * which runs again whenever the system recreates the dialog. A call after onCreate changes only
 * what the next onStart reads.
 */
package com.belmemex.fenlabex.common.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog made from a view binding. Subclasses call initParams() in their init block, then fill
 * the views in initView() and load in initData(), both called from onViewCreated.
 */
abstract class BaseDialogFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : DialogFragment() {

    /** Set in onCreateView and kept after onDestroyView: the dialogs' posted callbacks and image loads may still
     * read it once the dialog is gone. */
    lateinit var binding: VB
        /**
         * Only this class assigns it.
         */
        private set

    private var isCancel = true
    private var dialogGravity = Gravity.CENTER
    private var animationStyle = 0
    private var themeStyle = 0
    private var isFullWidth = false

    /**
     * The window of this dialog. The dialogs name the same few settings in many ways, so each
     * has its aliases: a non-zero animation from any of anim..dialogAnimationStyle, a non-zero
     * theme from any of style..dialogTheme (background is a theme too), full width from fullWidth
     * or isWidthMax. cancel (the first, positional argument) and bottomCancel both say whether
     * back and a touch outside close it: false from either keeps it open.
     */
    fun initParams(
        cancel: Boolean = true,
        gravity: Int = Gravity.CENTER,
        anim: Int = 0,
        animStyle: Int = 0,
        animation: Int = 0,
        animations: Int = 0,
        animationStyle: Int = 0,
        animationStyleId: Int = 0,
        dialogAnimation: Int = 0,
        dialogAnimationStyle: Int = 0,
        style: Int = 0,
        theme: Int = 0,
        themeStyle: Int = 0,
        themeStyleId: Int = 0,
        background: Int = 0,
        dialogStyle: Int = 0,
        dialogTheme: Int = 0,
        fullWidth: Boolean = false,
        isWidthMax: Boolean = false,
        bottomCancel: Boolean = true
    ) {
        // For example, initParams(false) and initParams(bottomCancel = false) both give isCancel
        // false.
        isCancel = cancel && bottomCancel
        dialogGravity = gravity
        // The first non-zero id wins, in listed order. For example, anim = 0, animation = A and
        // dialogAnimationStyle = B gives A. All zeros give 0, which onStart treats as no custom
        // animation.
        this.animationStyle = listOf(
            anim, animStyle, animation, animations, animationStyle, animationStyleId,
            dialogAnimation, dialogAnimationStyle
        ).firstOrNull { it != 0 } ?: 0
        // The same rule applies: the first non-zero id among the seven, or 0 for the default
        // style.
        this.themeStyle = listOf(style, theme, themeStyle, themeStyleId, background, dialogStyle, dialogTheme)
            .firstOrNull { it != 0 } ?: 0
        isFullWidth = fullWidth || isWidthMax
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE comes only together with a theme; without one, DialogFragment's default
        // style stays. setStyle is called here, before the dialog exists, so it takes effect.
        if (themeStyle != 0) setStyle(STYLE_NO_TITLE, themeStyle)
        // isCancelable covers back; the touch-outside part is set on the dialog in onStart.
        isCancelable = isCancel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because DialogFragment puts the root into its dialog.
        binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData, and binding is already set for both.
        initView()
        initData()
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is shown embedded rather than as a dialog, and then
        // none of the window settings run.
        dialog?.setCanceledOnTouchOutside(isCancel)
        dialog?.window?.run {
            setGravity(dialogGravity)
            if (animationStyle != 0) setWindowAnimations(animationStyle)
            // Height always wraps its content; width fills the screen only with isFullWidth.
            setLayout(
                if (isFullWidth) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    abstract fun initView()

    abstract fun initData()
}
