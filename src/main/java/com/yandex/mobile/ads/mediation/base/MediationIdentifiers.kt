package com.yandex.mobile.ads.mediation.base

/**
 * The four ids read from the server extras.
 */
data class MediationIdentifiers(
    val appId: String,
    val appKey: String,
    val placementId: String,
    val unitId: String
)
