/*
 * Stand-in for the anbetter DanmukuLight library (not served by any registry): one barrage
 * message: its text, look, speed (px per frame) and touch callback.
 */
package com.anbetter.danmuku.model;

import android.graphics.drawable.Drawable;

/**
 * No setter checks its value, so in the DanMuView shown a zero speed leaves a message in place and
 * a negative one moves it right.
 */
public class DanMuModel {
    public interface OnTouchCallBackListener {
        void callBack(DanMuModel danMuModel);
    }

    public int marginLeft;
    public float textSize;
    public int textColor;
    public int textMarginLeft;
    public CharSequence text;
    public Drawable textBackground;
    public int textBackgroundMarginLeft;
    public int textBackgroundPaddingTop;
    public int textBackgroundPaddingBottom;
    public int textBackgroundPaddingRight;

    private float speed = 3f;
    private int displayType;
    private int priority;
    private boolean touchEnabled;
    private OnTouchCallBackListener onTouchCallBackListener;

    public void setSpeed(float speed) { this.speed = speed; }
    public float getSpeed() { return speed; }
    public void setDisplayType(int displayType) { this.displayType = displayType; }
    public int getDisplayType() { return displayType; }
    public void setPriority(int priority) { this.priority = priority; }
    public int getPriority() { return priority; }
    public void enableTouch(boolean enable) { this.touchEnabled = enable; }
    public boolean isTouchEnabled() { return touchEnabled; }
    public void setOnTouchCallBackListener(OnTouchCallBackListener listener) { this.onTouchCallBackListener = listener; }
    public OnTouchCallBackListener getOnTouchCallBackListener() { return onTouchCallBackListener; }
}
