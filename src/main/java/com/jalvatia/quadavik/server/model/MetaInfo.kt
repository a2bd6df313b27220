/*
 * Gson model holding the premium flag as an integer, not a boolean.
 */
package com.jalvatia.quadavik.server.model

import com.google.gson.annotations.SerializedName

class MetaInfo(@SerializedName( "premium" ) val isPremium: Int
)
