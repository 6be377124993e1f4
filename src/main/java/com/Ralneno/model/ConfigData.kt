/*
 * Holds a configuration record that Gson fills from JSON. Each property reads the key named in its
 * SerializedName and stays null when that key is absent.
 */
package com.Ralneno.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConfigData {
    /**
     * The underscore-prefixed key "_id" is mapped onto the plain id property.
     */
    @SerializedName("_id")
    @Expose
    var id: String? = null

    @SerializedName("profile")
    @Expose
    var profile: Boolean? = null

    @SerializedName("notificationCenter")
    @Expose
    var notificationCenter: Boolean? = null

    @SerializedName("communityModule")
    @Expose
    var communityModule: Boolean? = null

    @SerializedName("competition")
    @Expose
    var competition: Boolean? = null

    @SerializedName("chatFeature")
    @Expose
    var chatFeature: Boolean? = null

    /**
     * The snake-case key "notification_count" maps to a camel-case Int, so a fractional count
     * cannot be held.
     */
    @SerializedName("notification_count")
    @Expose
    var notificationCount: Int? = null

    @SerializedName("createdAt")
    @Expose
    var createdAt: String? = null

    @SerializedName("updatedAt")
    @Expose
    var updatedAt: String? = null

    @SerializedName("__v")
    @Expose
    var v: Int? = null
}
