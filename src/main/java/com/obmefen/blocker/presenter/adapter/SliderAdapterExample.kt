/*
 * Each slider page is an ImageView built in code, and Picasso fills it from the item's imageUrl.
 * renewItems copies the list it is given, so later changes to the caller's list reach the slider
 * only through another renewItems call; each call redraws every page.
 */
package com.obmefen.blocker.presenter.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.obmefen.blocker.model.SliderItem
import com.smarteist.autoimageslider.SliderViewAdapter
import com.squareup.picasso.Picasso

/** Slider pages that each show one image from its address. */
class SliderAdapterExample(private val context: Context?) : SliderViewAdapter<SliderAdapterExample.SliderViewHolder>() {
    private var items: List<SliderItem> = emptyList()

    /** Replaces every page with the given items. */
    fun renewItems(sliderItems: List<SliderItem>) {
        items = sliderItems.toList()
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup): SliderViewHolder =
        SliderViewHolder(ImageView(context ?: parent.context).apply { adjustViewBounds = true })

    override fun onBindViewHolder(viewHolder: SliderViewHolder, position: Int) {
        // Picasso loads the image asynchronously and sets it into the view when it arrives.
        Picasso.get().load(items[position].imageUrl).into(viewHolder.imageView)
    }

    class SliderViewHolder(val imageView: ImageView) : SliderViewAdapter.ViewHolder(imageView)
}
