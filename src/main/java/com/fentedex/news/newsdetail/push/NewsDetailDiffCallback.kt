/*
 * Treats every old and new pair as different, so a list diff handles each entry as removed and
 * inserted again.
 */
package com.fentedex.news.newsdetail.push

import androidx.recyclerview.widget.DiffUtil
import app.newsdetail.ValueHolder

class NewsDetailDiffCallback : DiffUtil.ItemCallback<ValueHolder<*>>() {
    override fun areItemsTheSame(oldItem: ValueHolder<*>, newItem: ValueHolder<*>): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: ValueHolder<*>, newItem: ValueHolder<*>): Boolean {
        return false
    }

}
