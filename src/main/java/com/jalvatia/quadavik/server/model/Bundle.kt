/*
 * Gson model of a server bundle entry; the JSON thumbnails key fills imageUrls, and the other
 * fields match their own names.
 */
package com.jalvatia.quadavik.server.model

import com.google.gson.annotations.SerializedName

class Bundle(@SerializedName( "id" ) val id: Long,
             @SerializedName( "name" ) val name: String,
             @SerializedName( "url" ) val url: String,
             @SerializedName( "type" ) val type: String,
             @SerializedName( "thumbnails" ) val imageUrls: List<String>
)
