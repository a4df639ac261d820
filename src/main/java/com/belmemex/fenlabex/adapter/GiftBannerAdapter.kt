/*
 * Shows gift banners in a carousel and reports which gift was tapped. onCreateHolder builds a bare
 * ImageView that fills the parent and center-crops its image. onBindView loads the gift's banner
 * URL into that view with a local fallback drawable and attaches a throttled tap handler that
 * passes the gift id to the optional callback.
 */
package com.belmemex.fenlabex.adapter

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.transform.RoundedCornersTransformation

import com.belmemex.fenlabex.R
import com.fenlabex.common.repo.model.Gift
import com.fenlabex.common.utils.throttleClicks
import com.youth.banner.adapter.BannerAdapter

class GiftBannerAdapter(data: MutableList<Gift>, val click: ((Int) -> Unit)? = null) :
    BannerAdapter<Gift, GiftBannerAdapter.BannerViewHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        )
    }

    override fun onBindView(holder: BannerViewHolder?, data: Gift?, position: Int, size: Int) {
        holder?.imageView?.let { imgView ->
            imgView.load(data?.banner) {
                // The same drawable serves as placeholder while loading and as the error image, so
                // a null or failing banner URL still shows the default artwork.
                error(R.drawable.banner)
                placeholder(R.drawable.banner)
                transformations(RoundedCornersTransformation(30f))
            }
        }
        holder?.imageView?.throttleClicks {
            // When the bound gift is null or no callback was given, a tap does nothing.
            data?.let { click?.invoke(it.id) }
        }
    }

    inner class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
