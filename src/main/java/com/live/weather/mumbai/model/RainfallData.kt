/*
 * Describes one station by its name, id and source type, plus its StationArray readings; the list
 * and any entry may be null.
 */
package com.live.weather.mumbai.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RainfallData(

	@field:SerializedName("station_name")
	val stationName: String? = null,

	@field:SerializedName("station_id")
	val stationId: String? = null,

	@field:SerializedName("source_type")
	val sourceType: String? = null,

	@field:SerializedName("station_array")
	val stationArray: List<StationArray?>? = null
)
