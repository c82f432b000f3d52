package com.live.weather.mumbai.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One station's readings now. All amounts arrive as strings.
 */
@Keep
data class StationDataItem(

	@field:SerializedName("station_id")
	val stationId: String? = null,

	@field:SerializedName("station_name")
	val stationName: String? = null,

	@field:SerializedName("15min_rain")
	val jsonMember15minRain: String? = null,

	@field:SerializedName("1hr_rain")
	val jsonMember1hrRain: String? = null,

	@field:SerializedName("24hr_rain")
	val jsonMember24hrRain: String? = null
)
