/*
 * Top-level response wrapper: the JSON data array becomes the list of addons.
 */
package com.jalvatia.quadavik.server.model

import com.google.gson.annotations.SerializedName

class ServerResponse(@SerializedName( "data" ) val data: List<ServerAddon>
)
