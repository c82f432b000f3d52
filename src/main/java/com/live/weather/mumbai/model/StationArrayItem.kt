package com.live.weather.mumbai.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One station of a time frame's list. Coordinates arrive as strings.
 */
@Keep
data class StationArrayItem(

	@field:SerializedName("station_name")
	val stationName: String? = null,

	@field:SerializedName("lat")
	val lat: String? = null,

	@field:SerializedName("long")
	val jsonMemberLong: String? = null,

	@field:SerializedName("rain")
	val rain: Rain? = null
)
