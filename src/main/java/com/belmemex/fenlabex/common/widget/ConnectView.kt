package com.belmemex.fenlabex.common.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.entity.ConnectState
import com.fenlabex.common.utils.throttleClicks

/**
 * The Home tab's connect button (view_connect): a ripple around the button while idle, five
 * spots lit in turn while connecting, and the connected ring once connected, with the status
 * text under it. While the spots run, or the connected ring fades in, a task is running
 * (isHadTaskRun) and the owner ignores clicks.
 */
class ConnectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val ivRipple: ImageView
    private val flSpot: View
    private val spots: List<ImageView>
    private val ivConnectInner: ImageView
    private val ivConnected: ImageView
    private val tvState: TextView

    private val handler = Handler(Looper.getMainLooper())
    private var rippleAnim: AnimatorSet? = null
    private var connectedAnim: Animator? = null
    private var spotIndex = 0
    private var isSpotRunning = false

    var connectState: ConnectState = ConnectState.NORMAL
        private set

    private val spotStep = object : Runnable {
        override fun run() {
            spots.forEachIndexed { i, spot -> spot.visibility = if (i <= spotIndex) View.VISIBLE else View.INVISIBLE }
            spotIndex = (spotIndex + 1) % (spots.size + 1)
            handler.postDelayed(this, SPOT_STEP_MS)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_connect, this, true)
        ivRipple = findViewById<ImageView>(R.id.iv_ripple)!!
        flSpot = findViewById<View>(R.id.fl_spot)!!
        spots = listOf(R.id.iv_spot_1, R.id.iv_spot_2, R.id.iv_spot_3, R.id.iv_spot_4, R.id.iv_spot_5).map { findViewById<ImageView>(it)!! }
        ivConnectInner = findViewById<ImageView>(R.id.iv_connect_inner)!!
        ivConnected = findViewById<ImageView>(R.id.iv_connected)!!
        tvState = findViewById<TextView>(R.id.connect_state_tv)!!
        setConnectViewStatus(ConnectState.NORMAL)
        tvState.setText(R.string.start_tran)
    }

    fun setOnConnectClickListener(listener: () -> Unit) {
        ivConnectInner.throttleClicks { listener() }
    }

    fun setStatus(status: String) {
        tvState.text = status
    }

    /** The images for a state, without animation. */
    fun setConnectViewStatus(state: ConnectState) {
        connectState = state
        ivConnected.visibility = if (state == ConnectState.CONNECTED) View.VISIBLE else View.INVISIBLE
        ivConnectInner.isSelected = state == ConnectState.CONNECTED
    }

    fun startRippleAnim() {
        stopSpotAnim(false)
        if (rippleAnim?.isRunning == true) return
        ivRipple.visibility = View.VISIBLE
        val scaleX = ObjectAnimator.ofFloat(ivRipple, View.SCALE_X, 0.8f, 1.2f).repeatForever()
        val scaleY = ObjectAnimator.ofFloat(ivRipple, View.SCALE_Y, 0.8f, 1.2f).repeatForever()
        val alpha = ObjectAnimator.ofFloat(ivRipple, View.ALPHA, 1f, 0f).repeatForever()
        rippleAnim = AnimatorSet().apply {
            duration = RIPPLE_MS
            playTogether(scaleX, scaleY, alpha)
            start()
        }
    }

    fun stopRippleAnim() {
        rippleAnim?.cancel()
        rippleAnim = null
        ivRipple.visibility = View.INVISIBLE
    }

    /** The connecting spots, lit one more each step, then all dark again. */
    fun showSpot() {
        if (isSpotRunning) return
        isSpotRunning = true
        flSpot.visibility = View.VISIBLE
        spotIndex = 0
        handler.post(spotStep)
    }

    /** Ends the spots; the connected ring then fades in, unless the view goes back to idle. */
    fun stopSpotAnim() = stopSpotAnim(true)

    private fun stopSpotAnim(fadeInConnected: Boolean) {
        handler.removeCallbacks(spotStep)
        val wasRunning = isSpotRunning
        isSpotRunning = false
        flSpot.visibility = View.INVISIBLE
        if (fadeInConnected && wasRunning) {
            ivConnected.alpha = 0f
            ivConnected.visibility = View.VISIBLE
            connectedAnim = ObjectAnimator.ofFloat(ivConnected, View.ALPHA, 0f, 1f).apply {
                duration = CONNECTED_FADE_MS
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        connectedAnim = null
                    }
                })
                start()
            }
        }
    }

    /** The connected look at once, as when the state is restored. */
    fun setConnectedAnim() {
        stopRippleAnim()
        stopSpotAnim(false)
        connectedAnim?.cancel()
        ivConnected.alpha = 1f
        setConnectViewStatus(ConnectState.CONNECTED)
    }

    fun isHadTaskRun(): Boolean = isSpotRunning || connectedAnim != null

    fun destory() {
        handler.removeCallbacksAndMessages(null)
        rippleAnim?.cancel()
        connectedAnim?.cancel()
        rippleAnim = null
        connectedAnim = null
        isSpotRunning = false
    }

    override fun onDetachedFromWindow() {
        destory()
        super.onDetachedFromWindow()
    }

    private fun ObjectAnimator.repeatForever() = apply {
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
    }

    companion object {
        private const val SPOT_STEP_MS = 200L
        private const val RIPPLE_MS = 1500L
        private const val CONNECTED_FADE_MS = 600L
    }
}
