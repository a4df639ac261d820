/*
 * Stand-in for the anbetter DanmukuLight library (not served by any registry): the container of a
 * barrage row.
 */
package com.anbetter.danmuku;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DanMuParentView extends FrameLayout {
    public DanMuParentView(Context context) { super(context); }
    public DanMuParentView(Context context, AttributeSet attrs) { super(context, attrs); }
    public DanMuParentView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
