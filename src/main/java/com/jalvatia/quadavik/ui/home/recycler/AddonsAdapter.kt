/*
 * Feeds the home grid from one mixed list: a recommendations header, the recommended addons, a top
 * header, then the top addons. Recommended addons are inserted just above the top header, whose
 * index topHeaderPosition tracks, and top addons are appended at the end. Each insert notifies the
 * RecyclerView of a single new row. getItemViewType picks each row's holder and binding from the
 * item's class.
 */
package com.jalvatia.quadavik.ui.home.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.nerita.games.R
import com.squareup.picasso.Picasso
import model.Addon
import i6.Header
import q6.ListItem

class AddonsAdapter (
    context: Context,
    private val items: MutableList<ListItem>,
    private val onAddonClick: (Addon) -> Unit = {}
) : RecyclerView.Adapter<AbstractViewHolder>() {
    companion object {
        const val ITEM_UNDEFINED_TYPE = 0
        const val ITEM_ADDON_TYPE = 1
        const val ITEM_HEADER_TYPE = 2
    }

    // This is the index of the top header, and also where the next recommended addon goes. After
    // init the items are [recommendations, top] and this is 1. After two recommended addons they
    // are [recommendations, A, B, top] and this is 3.
    private var topHeaderPosition: Int = 1

    init {
        with(items) {
            add(Header(context.getString(R.string.recommendations)))
            add(topHeaderPosition, Header(context.getString(R.string.top)))
        }
    }

    fun addAddonToRecommended(addon: Addon) {
        items.add(topHeaderPosition, addon)
        notifyItemInserted(topHeaderPosition)
        // Incremented after the insert because the top header has moved down by one.
        topHeaderPosition++
    }

    fun addAddonToTop(addon: Addon) {
        items.add(addon)
        // itemCount already counts the appended addon, so itemCount - 1 is its index.
        notifyItemInserted(itemCount -1)
    }

    // Items of any other class map to ITEM_UNDEFINED_TYPE, which gets a blank holder and no
    // binding.
    override fun getItemViewType(position: Int) : Int = when (items[position]) {
        is Header -> ITEM_HEADER_TYPE
        is Addon -> ITEM_ADDON_TYPE
        else -> ITEM_UNDEFINED_TYPE
    }

    override fun onBindViewHolder(holder: AbstractViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM_ADDON_TYPE -> {
                val addon = items[position] as Addon
                val addonHolder = holder as AddonCommonViewHolder
                with (addonHolder) {
                    binding.textViewAddonItemCommonTitle.text = addon.title
                    // Both branches set the visibility because holders are reused and would
                    // otherwise keep the previous addon's indicator. INVISIBLE keeps the
                    // indicator's space so the layout does not shift.
                    if (addon.isPremium)
                        binding.imageViewAddonItemPremiumIndicator.visibility = View.VISIBLE
                    else
                        binding.imageViewAddonItemPremiumIndicator.visibility = View.INVISIBLE
                    // With no pictures, a load of a null path still targets the same ImageView, so
                    // Picasso cancels any request left on this reused view by an earlier addon.
                    if (addon.pictures.isNotEmpty()) {
                        // Only the first of pictures is loaded.
                        val request = Picasso.get().load(addon.pictures[0])
                        request.fit()
                        request.into(binding.imageViewAddonItemCommonPicture, null)
                    } else
                        Picasso.get()
                            .load(null as String?)
                            .into(binding.imageViewAddonItemCommonPicture, null)
                }
            }

            ITEM_HEADER_TYPE -> {
                val header = items[position] as Header
                val headerHolder = holder as HeaderViewHolder
                headerHolder.binding.root.text = header.title
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder =
        when (viewType) {
            ITEM_HEADER_TYPE -> {
                val headerView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_header,
                    parent,
                    false
                )
                HeaderViewHolder(headerView)
            }
            ITEM_ADDON_TYPE -> {
                val addonCommonView = LayoutInflater.from(parent.context).inflate(
                R.layout.item_addon_common,
                parent,
                false
                )
                // The lambda looks up the item when the tap happens, so it reads the addon now at
                // that position rather than the one first bound.
                AddonCommonViewHolder(addonCommonView) { position ->
                    onAddonClick(items[position] as Addon)
                }
            }

            else -> {
                // A bare View gives undefined item types a holder that onBindViewHolder leaves
                // untouched.
                val element = View(parent.context)

                object : AbstractViewHolder(element) {}
            }

        }

    override fun getItemCount() : Int = items.size

}
