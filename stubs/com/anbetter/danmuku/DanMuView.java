/*
 * Stand-in for the anbetter DanmukuLight library (not served by any registry): a barrage row.
 * Added messages enter at the right edge one after another and move left by their speed each
 * frame; a tap on a message runs its callback; when the last message has left, the exist
 * listener hears false.
 */
package com.anbetter.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.anbetter.danmuku.model.DanMuModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages are kept in one list in the order they were added. add measures a message's width from
 * its text plus margins and places it at the view's width, or 40 px plus its marginLeft past the
 * previous message's end if that is further right. Once prepare has run, each onDraw draws every
 * message centred vertically, moves it left, drops those wholly past the left edge, and requests
 * another frame only while any remain.
 */
public class DanMuView extends View {
    public interface OnDanMuExistListener {
        void hasDanMu(boolean hasDanMu);
    }

    private static final class Running {
        final DanMuModel model;
        float x;
        float width;

        Running(DanMuModel model) { this.model = model; }
    }

    private final List<Running> running = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnDanMuExistListener existListener;
    private boolean prepared;

    public DanMuView(Context context) { super(context); }
    public DanMuView(Context context, AttributeSet attrs) { super(context, attrs); }
    public DanMuView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void prepare() {
        prepared = true;
        postInvalidateOnAnimation();
    }

    public void release() {
        prepared = false;
        running.clear();
        invalidate();
    }

    public void setOnDanMuExistListener(OnDanMuExistListener listener) {
        this.existListener = listener;
    }

    /** Queues a message behind the last one (or at the right edge). */
    public void add(DanMuModel model) {
        Running r = new Running(model);
        paint.setTextSize(model.textSize > 0 ? model.textSize : 36f);
        CharSequence text = model.text == null ? "" : model.text;
        r.width = paint.measureText(text, 0, text.length()) + model.textMarginLeft
            + model.textBackgroundMarginLeft + model.textBackgroundPaddingRight;
        float start = getWidth();
        if (!running.isEmpty()) {
            Running last = running.get(running.size() - 1);
            start = Math.max(start, last.x + last.width + model.marginLeft + 40);
        }
        r.x = start;
        running.add(r);
        postInvalidateOnAnimation();
    }

    public int getDanMuCount() {
        return running.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!prepared || running.isEmpty()) return;
        float baseline = getHeight() / 2f;
        List<Running> gone = new ArrayList<>();
        for (Running r : running) {
            DanMuModel m = r.model;
            paint.setTextSize(m.textSize > 0 ? m.textSize : 36f);
            paint.setColor(m.textColor);
            if (m.textBackground != null) {
                Rect bounds = new Rect((int) r.x, 0, (int) (r.x + r.width), getHeight());
                m.textBackground.setBounds(bounds);
                m.textBackground.draw(canvas);
            }
            CharSequence text = m.text == null ? "" : m.text;
            canvas.drawText(text, 0, text.length(), r.x + m.textBackgroundMarginLeft + m.textMarginLeft,
                baseline - (paint.ascent() + paint.descent()) / 2f, paint);
            r.x -= m.getSpeed();
            if (r.x + r.width < 0) gone.add(r);
        }
        running.removeAll(gone);
        if (running.isEmpty()) {
            if (existListener != null) existListener.hasDanMu(false);
        } else {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (Running r : running) {
                if (event.getX() >= r.x && event.getX() <= r.x + r.width && r.model.isTouchEnabled()
                    && r.model.getOnTouchCallBackListener() != null) {
                    r.model.getOnTouchCallBackListener().callBack(r.model);
                    return true;
                }
            }
        }
        return true;
    }
}
