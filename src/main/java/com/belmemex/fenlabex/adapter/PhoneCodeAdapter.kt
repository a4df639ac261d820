/*
 * Lists country names with their calling codes inside a PhoneCodeBottomSheetDialog and reports the
 * one the user taps. Tapping a row first saves its code as the default in the AppCache resolved
 * from Koin, then passes it to the callback, then dismisses the dialog. Because of that order, the
 * cache already holds the new code when the callback runs.
 */
package com.belmemex.fenlabex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.dialog.PhoneCodeBottomSheetDialog
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.repo.model.CountryPhone
import com.fenlabex.common.utils.throttleClicks
import org.koin.core.context.GlobalContext

class PhoneCodeAdapter(
    private val countryPhoneList: List<CountryPhone>,
    private val context: Context,
    val dialog: PhoneCodeBottomSheetDialog,
    val callback: (String) -> Unit,
) : RecyclerView.Adapter<PhoneCodeAdapter.ViewHolder>() {
    /**
     * Resolved from Koin's global context on first access, which only happens inside a row click.
     */
    val appCache: AppCache by lazy { GlobalContext.get().get<AppCache>() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_country_code, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val countryPhone = countryPhoneList[position]
        holder.tvCountryName.text = countryPhone.country_name
        holder.tvCountryCode.text = countryPhone.calling_code
        // The click handler captures the CountryPhone bound at this position.
        holder.llItem.throttleClicks {
            appCache.countryPhoneCodeDefault = countryPhone.calling_code
            callback(countryPhone.calling_code)
            dialog.dismiss()
        }
    }

    override fun getItemCount(): Int {
        return countryPhoneList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The `!!` makes a layout missing any of these ids fail at holder creation.
         */
        var tvCountryName: TextView = itemView.findViewById(R.id.tv_country_name)!!
        var tvCountryCode: TextView = itemView.findViewById(R.id.tv_country_code)!!
        var llItem: LinearLayout = itemView.findViewById(R.id.ll_item)!!
    }
}
