/*
 * Backs the favorites list. The fragment fills and trims a mutable addon list, each row shows the
 * title, author, stats and first picture, and the click callbacks map a row position back to its
 * addon.
 */
package com.jalvatia.quadavik.ui.favorite.addon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.nerita.games.R
import com.squareup.picasso.Picasso
import model.Addon
import model.AddonType
import app.quadavik.util.NumberFormatter

class AddonFavoriteAdapter(
        private val numberFormatter: NumberFormatter,
        private val items: MutableList<Addon> = mutableListOf(),
        private val onAddonClick: (Addon) -> Unit = {},
        private val onAddonRemove: (Addon) -> Unit = {}
) : RecyclerView.Adapter<AddonFavoriteViewHolder>() {

    fun addItems(addons: List<Addon>) {
        items.addAll(addons)
        notifyItemRangeInserted(0, addons.size)
    }

    fun removeItem(addon: Addon) {
        // indexOf compares by equals and returns the first match. If the addon is absent it
        // returns -1, and removeAt then throws IndexOutOfBoundsException.
        val index = items.indexOf(addon)
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    override fun onBindViewHolder(holder: AddonFavoriteViewHolder, position: Int) {
        val addon = items[position]
        holder.binding.apply {
            textViewAddonItemFavoriteTitle.text = addon.title
            textViewAddonItemFavoriteAuthor.text = addon.subtitle

            // MP shows the stats card and fills its texts, MCER hides it; a recycled row is set
            // either way.
            when {
                // For any other AddonType neither branch runs, so the card keeps whatever a
                // recycled row last set.
                addon.type == AddonType.MP -> {
                    cardViewAddonStats.visibility = View.VISIBLE
                    textViewFavoriteOnline.text = addon.online
                    textViewFavoriteVisits.text = addon.visits
                    // Only the favorites count goes through the formatter; online, visits and
                    // version are shown as given.
                    textViewFavoriteFavorites.text = numberFormatter.formatCompact(addon.favoritesCount)
                    textViewFavoriteUpdated.text = addon.version
                }

                addon.type == AddonType.MCER -> {
                    cardViewAddonStats.visibility = View.GONE
                }
            }

            // Only the first picture is loaded. An empty list sends a null load into the same view
            // instead.
            if (addon.pictures.isNotEmpty()) {
                val requestCreator = Picasso.get().load(addon.pictures[0])
                requestCreator.fit()
                requestCreator.into(imageViewAddonItemFavoritePicture, null)
            } else {
                Picasso
                        .get()
                        .load(null as String?)
                        .into(imageViewAddonItemFavoritePicture, null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddonFavoriteViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_addon_favorite, parent, false)

        return AddonFavoriteViewHolder(
                itemView = view,
                onItemClick = { position -> onAddonClick(items[position]) },
                onRemoveClick = { position -> onAddonRemove(items[position]) })
    }

    override fun getItemCount() = items.size
}
