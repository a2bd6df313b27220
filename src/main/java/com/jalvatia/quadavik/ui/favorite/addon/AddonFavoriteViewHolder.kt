/*
 * Binds one favorite row and sets its click and remove listeners once. Each listener passes the
 * adapterPosition read at click time, which the adapter turns into an addon.
 */
package com.jalvatia.quadavik.ui.favorite.addon

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalvatia.quadavik.databinding.ItemAddonFavoriteBinding

class AddonFavoriteViewHolder(
        itemView: View,
        onItemClick: (Int) -> Unit = {},
        onRemoveClick: (Int) -> Unit = {}
) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemAddonFavoriteBinding.bind(itemView)

    init {
        binding.root.setOnClickListener { onItemClick(adapterPosition) }
        binding.imageViewAddonItemFavoriteRemove.setOnClickListener { onRemoveClick(adapterPosition) }
    }
}
