package com.jalvatia.quadavik.ui.home.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * @param itemView - корневой XML элемент списка
 */
abstract class AbstractViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
