/*
 * Gson model of one addon as the server sends it, carrying counters, creator details, image urls,
 * nested achievements and products, and optional meta info. Property names often differ from the
 * JSON keys, so the SerializedName value is the key that must match the payload.
 */
package com.jalvatia.quadavik.server.model

import com.google.gson.annotations.SerializedName

/**
 * metaInfo comes from the pivot key and is nullable, so premium state may be missing; badges fills
 * serverAchievements and game_passes fills serverProducts. price and max_player are Int while the
 * other counters are Long, and genres is a single string rather than a list.
 */
class ServerAddon(@SerializedName( "id" ) val id: Long,
                  @SerializedName( "type" ) val type: String,
                  @SerializedName( "subtype" ) val subtype: String,
                  @SerializedName( "keyword" ) val keyword: String,
                  @SerializedName( "name" ) val name: String,
                  @SerializedName( "description" ) val description: String,
                  @SerializedName( "creator_name" ) val authorName: String,
                  @SerializedName( "creator_url" ) val authorUrl: String,
                  @SerializedName( "price" ) val price: Int,
                  @SerializedName( "total_favorited" ) val favoritesAmount: Long,
                  @SerializedName( "total_up_votes" ) val likes: Long,
                  @SerializedName( "total_down_votes" ) val dislikes: Long,
                  @SerializedName( "total_bought" ) val purchasesAmount: Long,
                  @SerializedName( "total_visits" ) val visitsAmount: Long,
                  @SerializedName( "players_online" ) val onlineAmount: Long,
                  @SerializedName( "max_player" ) val maxPlayersAmount: Int,
                  @SerializedName( "genres" ) val genres: String,
                  @SerializedName( "url" ) val url: String,
                  @SerializedName( "thumbnails" ) val imageUrls: List<String>,
                  @SerializedName( "created" ) val createdAt: String,
                  @SerializedName( "updated" ) val updatedAt: String,
                  @SerializedName( "pivot" ) val metaInfo: MetaInfo?,
                  @SerializedName( "badges" ) val serverAchievements: List<ServerAchievement>,
                  @SerializedName( "game_passes" ) val serverProducts: List<ServerProduct>
)
