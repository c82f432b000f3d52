/*
 * Holds one parsed city: its name, its id and its station list, each left null when the JSON key
 * is missing.
 */
package com.live.weather.mumbai.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CitiesItem(

	@field:SerializedName("city_name")
	val cityName: String? = null,

	@field:SerializedName("station_array")
	val stationArray: List<StationArrayItem>? = null,

	@field:SerializedName("city_id")
	val cityId: String? = null
)
