/*
 * Gson model of one achievement from the server. Several JSON keys differ from the property names,
 * for example win_rate fills rarity and thumbnails fills imageUrls.
 */
package com.jalvatia.quadavik.server.model

import com.google.gson.annotations.SerializedName

/**
 * imageUrls is nullable because the key may be absent; created and updated stay raw strings.
 */
class ServerAchievement( @SerializedName( "id" ) val id: Long,
                         @SerializedName( "name" ) val name: String,
                         @SerializedName( "description" ) val description: String,
                         @SerializedName( "past_day_awarded" ) val awardedPastDay: Long,
                         @SerializedName( "total_awarded" ) val awardedTotal: Long,
                         @SerializedName( "win_rate" ) val rarity: Double,
                         @SerializedName( "created" ) val createdAt: String,
                         @SerializedName( "updated" ) val updatedAt: String,
                         @SerializedName( "thumbnails" ) val imageUrls: List<String>?
)
