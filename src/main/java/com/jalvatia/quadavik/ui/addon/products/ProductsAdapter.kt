package com.jalvatia.quadavik.ui.addon.products

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.nerita.games.R
import model.ProductItem
import com.squareup.picasso.Picasso

class ProductsAdapter(private val items: List<ProductItem>) : RecyclerView.Adapter<ProductViewHolder>() {
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = items[position]

        holder.binding.textViewProductItemTitle.text = product.title
        // The price is shown as the mapper wrote it, with no number formatting.
        holder.binding.textViewProductItemPrice.text = product.description

        // Both branches end with into() on this holder's image view. A null or empty picture
        // still replaces whatever a recycled holder showed.
        if (product.icon.isNullOrEmpty()) {
            Picasso
                    .get()
                    .load(null as String?)
                    .into(holder.binding.imageViewProductItemPicture, null)
        } else {
            val picasso = Picasso.get()
            val requestCreator = picasso.load(product.icon)
            requestCreator.fit()
            requestCreator.into(holder.binding.imageViewProductItemPicture, null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_product, parent, false)

        return ProductViewHolder(view)
    }

    override fun getItemCount() = items.size
}
