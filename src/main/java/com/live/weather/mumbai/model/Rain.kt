/*
 * Pairs the two parsed strings with rainValue, which has no SerializedName, so Gson matches it
 * only by its field name.
 */
package com.live.weather.mumbai.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Rain(

    @field:SerializedName("15min")
    val min15: String? = null,

    @field:SerializedName("rain")
    val rain1_3: String? = null,

    var rainValue: Double? = null
)
