/*
 * Gson model of one purchasable product nested in an addon; seller_name fills seller, and
 * thumbnails may be null.
 */
package com.jalvatia.quadavik.server.model

import com.google.gson.annotations.SerializedName

class ServerProduct(@SerializedName( "id" ) val id: Long,
                    @SerializedName( "name" ) val name: String,
                    @SerializedName( "seller_name" ) val seller: String,
                    @SerializedName( "price" ) val price: Int,
                    @SerializedName( "thumbnails" ) val imageUrls: List<String>?
)
