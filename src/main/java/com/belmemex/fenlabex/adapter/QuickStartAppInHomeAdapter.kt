/*
 * Shows a row of app icons, and tapping an icon launches that app through its package's launch
 * intent. If there is no launch intent, a toast says the app cannot be opened. A single clickTime
 * field throttles taps across all icons.
 */
package com.belmemex.fenlabex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.fenlabex.R
import com.fenlabex.common.entity.AppModel

class QuickStartAppInHomeAdapter(
    private val context: Context,
    private var appModelList: List<AppModel>
) : RecyclerView.Adapter<QuickStartAppInHomeAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val appIcon: ImageView = itemView.findViewById(R.id.iv_app_icon)!!
    }

    /**
     * 0 means nothing has been tapped yet; an ignored tap also resets it, so taps less than a
     * second apart keep being ignored.
     */
    private var clickTime = 0L
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_open_app, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.appIcon.setImageDrawable(appModelList[position].icon)
        holder.appIcon.setOnClickListener {
            // Clicks within one second of the previous one are ignored
            if (clickTime == 0L || ((System.currentTimeMillis() - clickTime) >= 1000)) {
                clickTime = System.currentTimeMillis()
                try {
                    val intent = context.packageManager
                        .getLaunchIntentForPackage(appModelList[position].packages)
                    if (intent != null) {
                        context.startActivity(intent)
                    } else {
                        Toast.makeText(context, context.resources.getString(R.string.system_app_not_open), Toast.LENGTH_LONG)
                            .show()
                    }
                } catch (e: Exception) {
                    // Exceptions from resolving or starting the activity are printed and otherwise
                    // ignored.
                    e.printStackTrace()
                }
            } else {
                clickTime = System.currentTimeMillis()
            }
        }

    }

    override fun getItemCount(): Int {
        return appModelList.size
    }
}
