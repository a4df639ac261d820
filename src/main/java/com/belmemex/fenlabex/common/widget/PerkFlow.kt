/*
 * Turns a list of (selected, label) pairs into styled TextViews that are added to a given parent
 * and laid out by this ConstraintLayout Flow helper. Each view's generated id is passed to the
 * Flow so it can arrange them.
 */
package com.belmemex.fenlabex.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Flow

import com.belmemex.fenlabex.R
import com.fenlabex.common.utils.dp2px
import com.fenlabex.common.utils.throttleClicks

class PerkFlow(context: Context, attrs: AttributeSet?) :
    Flow(context, attrs) {

    fun setup(
        parentView: ViewGroup,
        perks: List<Pair<Boolean, String>>,
        clickCb: (TextView) -> Unit,
    ) {
        // Ids are stored by index, so the Flow arranges views in the same order as perks. An empty
        // list gives an empty reference array.
        val array = IntArray(perks.size)
        perks.forEachIndexed { index, perk ->
            createTextView(context, clickCb).also { textView ->
                textView.text = perk.second
                // The pair's first value sets the view's selected state, and its second value is
                // the displayed text.
                textView.isSelected = perk.first
                textView.id = generateViewId()
                parentView.addView(textView)
                array[index] = textView.id
            }
        }
        // Set only after every view is in the parent, so each referenced id already exists there.
        referencedIds = array
    }

    private fun createTextView(context: Context, clickCb: (TextView) -> Unit) =
        TextView(context).apply {
            textSize = 14f
            setTextColor(context.resources.getColor(R.color.col_eeeeee))
            // Selection indicator goes on the start side of the text
            setCompoundDrawablesWithIntrinsicBounds(
                if (layoutDirection == View.LAYOUT_DIRECTION_LTR) R.drawable.selected_setting else 0,
                0,
                if (layoutDirection == View.LAYOUT_DIRECTION_LTR) 0 else R.drawable.selected_setting,
                0
            )
            compoundDrawablePadding = dp2px(context, 5f)
            // Applied after the explicit size and color, so any matching attributes in this style
            // take precedence over them.
            setTextAppearance(context, R.style.SelectTextViewStyle)
            throttleClicks(500L) {
                clickCb.invoke(this)
            }
        }
}
