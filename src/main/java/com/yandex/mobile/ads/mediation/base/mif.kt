package com.yandex.mobile.ads.mediation.base

import org.json.JSONObject

class mif(
    localExtras: Map<String, Any>,
    serverExtras: Map<String, String>
) {
    private val a: Map<String, Any> = localExtras
    private val b: Map<String, String> = serverExtras

    /**
     * Blank values count as absent, so a part such as " " is treated like a missing one.
     */
    private fun a(value: String?): String? {
        return if (value.isNullOrBlank()) null else value
    }

    /**
     * If any of the four ids is missing or blank, composite_id is split on "/" and replaces all
     * four. For example, "1/k/p/u" gives app_id "1", app_key "k", placement_id "p" and unit_id
     * "u". Parts beyond the fourth are ignored.
     */
    fun d(): mid? {
        var appId = a(b["app_id"])
        var appKey = a(b["app_key"])
        var placementId = a(b["placement_id"])
        var unitId = a(b["unit_id"])
        if (appId.isNullOrBlank() || appKey.isNullOrBlank() || placementId.isNullOrBlank() || unitId.isNullOrBlank()) {
            val compositeId = b["composite_id"]
            // we expect a string of at least 4 parts divided by a slash
            compositeId?.split("/")?.let {
                // With fewer than four parts, the separately read values are kept as they are.
                if (it.size >= 4) {
                    appId = a(it[0])
                    appKey = a(it[1])
                    placementId = a(it[2])
                    unitId = a(it[3])
                }
            }
        }

        // app_id, app_key, placement_id and unit_id are required fields
        if (appId == null || appKey == null || placementId == null || unitId == null) {
            return null
        }

        return mid(appId!!, appKey!!, placementId!!, unitId!!)
    }

    /**
     * A missing or empty bidding_data, JSON that does not parse, an absent bid_id, or a bid_id
     * that is empty or the text "null" all give null.
     */
    fun a(): String? {
        val biddingData = b["bidding_data"] ?: ""
        return when {
            biddingData.isEmpty() -> null
            else -> {
                try {
                    val biddingDataJson = JSONObject(biddingData)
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
    fun b() = a["height"] as? Int

    fun c() = a["width"] as? Int

    /**
     * Server extras are strings, so the value is parsed; non-numeric text gives null.
     */
    fun e() = b["height"]?.toIntOrNull()

    fun f() = b["width"]?.toIntOrNull()

    fun g() = a["user_consent"] as? Boolean
}
