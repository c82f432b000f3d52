/*
 * Gson response wrapping RainfallDataItem entries, where both the list and each entry may be null.
 */
package com.live.weather.mumbai.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FifteenMinResp(

	@field:SerializedName("rainfall_data")
	val rainfallData: List<RainfallDataItem?>? = null
)
