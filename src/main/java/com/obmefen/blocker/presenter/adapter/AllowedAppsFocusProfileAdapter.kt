/*
 * Each row uses the platform's simple_list_item_1 layout, whose root is a TextView; that is why
 * the cast in onCreateViewHolder holds. The adapter reads the caller's list directly.
 */
package com.obmefen.blocker.presenter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obmefen.blocker.model.AppsInfo

/** The allowed apps of one focus profile, by name with the app's icon. */
class AllowedAppsFocusProfileAdapter(private val apps: ArrayList<AppsInfo>) :
    RecyclerView.Adapter<AllowedAppsFocusProfileAdapter.ViewHolder>() {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun getItemCount() = apps.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val app = apps[position]
        holder.text.text = app.appName
        // The icon goes on the start side (left in left-to-right, right in right-to-left) at its
        // intrinsic size.
        holder.text.setCompoundDrawablesRelativeWithIntrinsicBounds(app.appIcon, null, null, null)
    }
}
