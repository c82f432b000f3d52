package com.live.weather.mumbai.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The station list with the places of highest rainfall; only the first of those is shown.
 */
@Keep
data class StationResp(

	@field:SerializedName("station_data")
	val stationData: List<StationDataItem>? = null,

	@field:SerializedName("max_rainfall_location")
	val maxRainfallLocation: List<MaxRainfallLocationItem>? = null
)
