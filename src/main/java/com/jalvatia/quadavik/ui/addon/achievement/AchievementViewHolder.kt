/*
 * Wraps an achievement row view with its view binding, bound once so every rebind reuses those
 * child views.
 */
package com.jalvatia.quadavik.ui.addon.achievement

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalvatia.quadavik.databinding.ItemAchievementBinding

class AchievementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemAchievementBinding.bind(itemView)
}
