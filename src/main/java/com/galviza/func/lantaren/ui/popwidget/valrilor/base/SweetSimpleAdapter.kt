/*
 * Shows an untyped item list in a RecyclerView, creating rows through a factory class chosen at
 * run time and binding each row to its item by position.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.ItemClickListener
import ui.ViewHolderFactory

class SweetSimpleAdapter(val recyclerView: RecyclerView) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField val items = arrayListOf<Any>()
    @JvmField var delegateClass: Class<*>? = null
    @JvmField var itemListener: ItemClickListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of other types are left unbound; getOrNull hands null to bind instead of
        // throwing when position is past the end of items.
        if (holder is SweetSimpleViewHolder) {
            holder.bind(items.getOrNull(position), position, itemListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // delegateClass must be set before the first row is created or the !! throws; a fresh
        // factory is built by reflection for every holder.
        val viewHolder =
            (delegateClass!!.newInstance() as ViewHolderFactory).createViewHolder(parent, viewType)
                .apply { adapter = this@SweetSimpleAdapter }
        return viewHolder
    }
}
