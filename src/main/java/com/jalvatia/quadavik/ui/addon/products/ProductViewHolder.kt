/*
 * Wraps a product row view with its view binding, bound once and reused on each rebind.
 */
package com.jalvatia.quadavik.ui.addon.products

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalvatia.quadavik.databinding.ItemProductBinding

class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemProductBinding.bind(itemView)
}
