/*
 * Shows a fixed list of achievement items in a RecyclerView. onCreateViewHolder inflates an
 * item_achievement row for each holder, and onBindViewHolder fills that row from the item at its
 * position: the title, the description in the rarity field, and the icon through Picasso. No code
 * here changes the list after construction, so the count always equals its size.
 */
package com.jalvatia.quadavik.ui.addon.achievement

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.nerita.games.R
import model.AchievementItem
import com.squareup.picasso.Picasso

class AchievementsAdapter(private val items: List<AchievementItem>) :
        RecyclerView.Adapter<AchievementViewHolder>() {

    override fun onBindViewHolder(holder: AchievementViewHolder, position: Int) {
        val achievement = items[position]

        holder.binding.textViewAchievementItemTitle.text = achievement.title
        holder.binding.textViewAchievementItemRarity.text = achievement.description

        // Both branches end with into() on the same image view. A recycled holder therefore gets
        // a new request even when icon is null or empty.
        if (achievement.icon.isNullOrEmpty()) {
            Picasso
                    .get()
                    .load(null as String?)
                    .into(holder.binding.imageViewAchievementItemPicture, null)
        } else {
            val picasso = Picasso.get()
            val requestCreator = picasso.load(achievement.icon)
            // fit() changes this creator in place, so the into() below scales the image to the
            // view's measured size.
            requestCreator.fit()

            requestCreator
                    .into(holder.binding.imageViewAchievementItemPicture, null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_achievement, parent, false)

        return AchievementViewHolder(view)
    }

    override fun getItemCount() = items.size
}
