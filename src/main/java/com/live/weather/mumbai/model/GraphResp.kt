/*
 * Gson response holding RainfallData entries, where both the list and each entry may be null.
 */
package com.live.weather.mumbai.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GraphResp(

	@field:SerializedName("rainfall_data")
	val rainfallData: List<RainfallData?>? = null
)
