/*
 * Holds one addon row's bindings and reports taps as the holder's adapter position, which the
 * adapter maps back to its addon.
 */
package com.jalvatia.quadavik.ui.home.recycler

import android.view.View
import com.jalvatia.quadavik.databinding.ItemAddonCommonBinding

class AddonCommonViewHolder(
    itemView: View,
    onClick: (position: Int) -> Unit = {}
) : AbstractViewHolder(itemView) {

    val binding = ItemAddonCommonBinding.bind(itemView)

    init {
        binding.root.setOnClickListener { onClick(adapterPosition) }
    }
}
