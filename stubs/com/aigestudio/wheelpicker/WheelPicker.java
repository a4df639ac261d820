/*
 * Stand-in for AigeStudio's WheelPicker (not served by any registry): the members the app calls.
 * A plain TextView that shows the selected item; it does not scroll like a wheel.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends AppCompatTextView {
    private final List<Object> data = new ArrayList<>();
    private int selectedItemPosition;
    private boolean atmospheric;
    private boolean curved;

    public WheelPicker(Context context) { this(context, null); }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setData(List<?> list) {
        data.clear();
        data.addAll(list);
        setSelectedItemPosition(Math.min(selectedItemPosition, Math.max(0, data.size() - 1)));
    }

    public List<?> getData() { return data; }

    public boolean hasAtmospheric() { return atmospheric; }

    public void setAtmospheric(boolean atmospheric) { this.atmospheric = atmospheric; }

    public boolean getCurved() { return curved; }

    public void setCurved(boolean curved) { this.curved = curved; }

    public void setSelectedItemPosition(int position) { setSelectedItemPosition(position, false); }

    /**
     * The animated flag is ignored and the text simply changes; the real picker scrolls its wheel
     * to the item.
     */
    public void setSelectedItemPosition(int position, boolean animated) {
        if (data.isEmpty()) { selectedItemPosition = Math.max(0, position); return; }
        selectedItemPosition = Math.max(0, Math.min(position, data.size() - 1));
        setText(String.valueOf(data.get(selectedItemPosition)));
    }

    public int getSelectedItemPosition() { return selectedItemPosition; }

    /**
     * Always equals the selected position here; the real picker reports the item under the wheel
     * as it scrolls.
     */
    public int getCurrentItemPosition() { return selectedItemPosition; }
}
