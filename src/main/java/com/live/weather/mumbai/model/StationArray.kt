/*
 * Holds one reading's rain, added_date and Total_rain values as raw strings, so any numeric use
 * must parse them first.
 */
package com.live.weather.mumbai.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StationArray(

	@field:SerializedName("rain")
	val rain: String? = null,

	@field:SerializedName("added_date")
	val addedDate: String? = null,

	@field:SerializedName("Total_rain")
	val totalRain: String? = null
)
