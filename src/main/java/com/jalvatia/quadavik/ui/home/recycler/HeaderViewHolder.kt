/*
 * Wraps a header row; the root of its binding is the text view that shows the header title.
 */
package com.jalvatia.quadavik.ui.home.recycler

import android.view.View
import com.jalvatia.quadavik.databinding.ItemHeaderBinding

class HeaderViewHolder (itemView: View) : AbstractViewHolder(itemView) {

    val binding = ItemHeaderBinding.bind(itemView)
}
