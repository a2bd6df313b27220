package com.jalvatia.quadavik.ui.addon.products

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.nerita.games.R
import model.ProductItem
import na.s_2

class ProductsAdapter(private val items: List<ProductItem>) : RecyclerView.Adapter<ProductViewHolder>() {
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = items[position]

        holder.binding.textViewProductItemTitle.text = product.title
        // The price is shown through plain toString with no number formatting.
        holder.binding.textViewProductItemPrice.text = product.price.toString()

        // Both branches end by calling b on this holder's image view. A null or empty picture
        // still replaces whatever a recycled holder showed.
        if (product.picture.isNullOrEmpty()) {
            s_2
                    .d()
                    .e()
                    .b(holder.binding.imageViewProductItemPicture, null)
        } else {
            val picasso = s_2.d()
            val requestCreator = picasso.f(product.picture)
            requestCreator.c()
            requestCreator.b(holder.binding.imageViewProductItemPicture, null)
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
