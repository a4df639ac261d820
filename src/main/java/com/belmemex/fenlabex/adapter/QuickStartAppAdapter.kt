/*
 * Shows the quick-start app list, where each row can launch its app, open its system settings
 * page, or be dragged to reorder. onBindViewHolder wires three listeners per row: the launch
 * button, and a touch and a click listener on the handle. A touch on the handle tells
 * OnStartDragListener to start a drag. The touch helper then calls onItemMove, which reorders
 * appModelList in place. One clickTime field throttles both click handlers across all rows.
 */
package com.belmemex.fenlabex.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BuildEnv
import com.belmemex.fenlabex.common.base.CommonDialog
import com.belmemex.fenlabex.ui.quick_start_app.IItemTouchHelperAdapter
import com.belmemex.fenlabex.ui.quick_start_app.IItemTouchHelperViewHolder
import com.belmemex.fenlabex.ui.quick_start_app.OnStartDragListener
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.entity.AppModel
import com.fenlabex.common.preferences.AppPreferences
import org.koin.core.context.GlobalContext
import splitties.resources.color

/**
 * onItemMove casts appModelList to MutableList, so reordering needs a list that is mutable at
 * runtime; if mDragListener is null, touching the handle starts no drag.
 */
class QuickStartAppAdapter(
    private val context: Context,
    private var appModelList: List<AppModel>,
    private val mDragListener: OnStartDragListener?
) : RecyclerView.Adapter<QuickStartAppAdapter.ViewHolder>(), IItemTouchHelperAdapter {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        IItemTouchHelperViewHolder {
        val appNameTxt: TextView = itemView.findViewById(R.id.app_name)!!
        val appIcon: ImageView = itemView.findViewById(R.id.app_icon)!!
        val launcherApp: TextView = itemView.findViewById(R.id.btn_start)!!
        val appDetail: ImageView = itemView.findViewById(R.id.iv_drag)!!
        /**
         * Called by the touch helper while a row is dragged, to dim and enlarge it; onItemClear
         * restores alpha and scale to 1.
         */
        override fun onItemSelected() {
            itemView.alpha = 0.5f; itemView.scaleX = 1.05f; itemView.scaleY = 1.05f
        }

        override fun onItemClear() {
            itemView.alpha = 1f; itemView.scaleX = 1f; itemView.scaleY = 1f
        }
    }

    /**
     * Shared by the launch and settings listeners of every row, so a click on either one throttles
     * the other; 0 means nothing has been clicked yet.
     */
    private var clickTime = 0L
    /**
     * Resolved from the global Koin container on first access, so Koin must be started before
     * onItemDismiss runs.
     */
    private val appCache: AppCache by lazy { GlobalContext.get().get<AppCache>() }
    private val appPreferences: AppPreferences by lazy { GlobalContext.get().get<AppPreferences>() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_install_app, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.appNameTxt.text = appModelList[position].name
        holder.appIcon.setImageDrawable(appModelList[position].icon)
        holder.launcherApp.setOnClickListener {
            // Clicks within one second of the previous one are ignored
            if (clickTime == 0L || ((System.currentTimeMillis() - clickTime) >= 1000)) {
                clickTime = System.currentTimeMillis()
                try {
                    // The position is read at click time rather than captured at bind, so after a
                    // drag the row launches the app it now shows; if this is NO_POSITION (-1),
                    // indexing throws and the catch below swallows it.
                    val currentPosition = holder.adapterPosition
                    val intent = context.packageManager
                        .getLaunchIntentForPackage(appModelList[currentPosition].packages)
                    if (intent != null) {
                        // Google Play and official builds launch at once; any other build first
                        // shows a confirmation dialog and launches only from its positive button.
                        if (BuildEnv.isGooglePlay() || BuildEnv.isOfficial()) {
                            context.startActivity(intent)
                        } else {
                            CommonDialog
                                .Builder(context)
                                .setMessage(context.getString(R.string.is_transo_app_open, appModelList[currentPosition].name))
                                .setNegativeButton(context.getString(R.string.cancel)) { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .setMessageColor(context.color(R.color.col_0D100F))
                                .setPositiveButton(context.getString(R.string.open)) { dialog, _ ->
                                    context.startActivity(intent)
                                    dialog.dismiss()
                                }
                                .setWith(0.8f)
                                .create()
                                .show()
                        }
                    } else {
                        // getLaunchIntentForPackage returns null when the package has no launcher
                        // activity, so the user gets a toast instead.
                        Toast.makeText(context, context.resources.getString(R.string.system_app_not_open), Toast.LENGTH_LONG)
                            .show()
                    }
                } catch (e: Exception) {
                    // Failures such as startActivity finding no activity are only printed, so the
                    // click does nothing visible.
                    e.printStackTrace()
                }
            } else {
                // An ignored click still moves the timestamp, so steady tapping stays blocked:
                // taps at 0, 600 and 1200 ms give one launch, because 1200 − 600 < 1000.
                clickTime = System.currentTimeMillis()
            }
        }

        // Only ACTION_DOWN starts a drag; returning false leaves the event unconsumed, so the
        // click listener on the same view still fires.
        holder.appDetail.setOnTouchListener { _view, _event ->
            if (MotionEvent.ACTION_DOWN == _event.action) {
                mDragListener?.onStartDrag(holder)
            }
            return@setOnTouchListener false
        }

        holder.appDetail.setOnClickListener {
            if (clickTime == 0L || ((System.currentTimeMillis() - clickTime) >= 1000)) {
                clickTime = System.currentTimeMillis()
                try {
                    val appIntent = Intent()
                    // Opens the system app-details screen for the row's package through a
                    // "package:" URI, using the same one-second throttle as the launch button.
                    appIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    appIntent.data = Uri.parse("package:" + appModelList[holder.adapterPosition].packages)
                    context.startActivity(appIntent)
                } catch (e: Exception) {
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

    /**
     * Only the upper bounds are checked. Example: moving 0 to 2 in [A, B, C] removes A to give [B,
     * C], then inserts it at 2 to give [B, C, A].
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < appModelList.size && toPosition < appModelList.size) {
            if (fromPosition != toPosition) {
                val previous = (appModelList as MutableList<AppModel>).removeAt(fromPosition)
                (appModelList as MutableList<AppModel>).add(toPosition, previous)
                notifyItemMoved(fromPosition, toPosition)
            }
        }
    }

    /**
     * Removes the entry at this position from the cached sortedAllProxyAppList, then tells the
     * RecyclerView that the row is gone.
     */
    override fun onItemDismiss(position: Int) {
        appCache.sortedAllProxyAppList.removeAt(position)
        notifyItemRemoved(position)
    }
}
