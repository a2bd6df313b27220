/*
 * Reads ad mediation settings from two maps: server extras, which are all strings, and local
 * extras, which are already typed. parseIdentifiers needs all four ids, taken from their own keys
 * or from a slash-separated composite_id, and returns null otherwise; parseBidId reads bid_id from
 * a JSON string. The size and consent getters each look up one key and return null rather than
 * throw.
 */
package com.yandex.mobile.ads.mediation.base

import org.json.JSONObject

class MediationDataParser(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>
) {

    /**
     * Blank values count as absent, so a part such as " " is treated like a missing one.
     */
    private fun nonBlank(value: String?): String? {
        return if (value.isNullOrBlank()) null else value
    }

    /**
     * If any of the four ids is missing or blank, composite_id is split on "/" and replaces all
     * four. For example, "1/k/p/u" gives app_id "1", app_key "k", placement_id "p" and unit_id
     * "u". Parts beyond the fourth are ignored.
     */
    fun parseIdentifiers(): MediationIdentifiers? {
        var appId = nonBlank(serverExtras["app_id"])
        var appKey = nonBlank(serverExtras["app_key"])
        var placementId = nonBlank(serverExtras["placement_id"])
        var unitId = nonBlank(serverExtras["unit_id"])
        if (appId.isNullOrBlank() || appKey.isNullOrBlank() || placementId.isNullOrBlank() || unitId.isNullOrBlank()) {
            val compositeId = serverExtras["composite_id"]
            // we expect a string of at least 4 parts divided by a slash
            compositeId?.split("/")?.let {
                // With fewer than four parts, the separately read values are kept as they are.
                if (it.size >= 4) {
                    // A blank part, as in "1//p/u", leaves that id null, so the method returns
                    // null even though the split gave four parts.
                    appId = nonBlank(it[0])
                    appKey = nonBlank(it[1])
                    placementId = nonBlank(it[2])
                    unitId = nonBlank(it[3])
                }
            }
        }

        // app_id, app_key, placement_id and unit_id are required fields
        if (appId == null || appKey == null || placementId == null || unitId == null) {
            return null
        }

        return MediationIdentifiers(appId!!, appKey!!, placementId!!, unitId!!)
    }

    /**
     * A missing or empty bidding_data, JSON that does not parse, an absent bid_id, or a bid_id
     * that is empty or the text "null" all give null.
     */
    fun parseBidId(): String? {
        val biddingData = serverExtras["bidding_data"] ?: ""
        return when {
            biddingData.isEmpty() -> null
            else -> {
                try {
                    val biddingDataJson = JSONObject(biddingData)
                    // getString throws when bid_id is absent, and the catch below turns that into
                    // null; a JSON null comes back as the text "null", so the check below covers
                    // it too.
                    val bidId = biddingDataJson.getString("bid_id")
                    when {
                        bidId.isNullOrEmpty() -> null
                        bidId == "null" -> null
                        else -> bidId
                    }
                } catch (_: Exception) {
                    null
                }
            }
        }
    }

    /**
     * Local extras must already hold an Int; any other type gives null.
     */
    fun parseLocalHeight() = localExtras["height"] as? Int

    /**
     * As with height, only a stored Int counts; a Long or a String width gives null.
     */
    fun parseLocalWidth() = localExtras["width"] as? Int

    /**
     * Server extras are strings, so the value is parsed; non-numeric text gives null.
     */
    fun parseServerHeight() = serverExtras["height"]?.toIntOrNull()

    /**
     * "320" gives 320, while "320px" or an empty value gives null.
     */
    fun parseServerWidth() = serverExtras["width"]?.toIntOrNull()

    /**
     * Only a stored Boolean counts; the string "true" gives null.
     */
    fun parseUserConsent() = localExtras["user_consent"] as? Boolean
}
