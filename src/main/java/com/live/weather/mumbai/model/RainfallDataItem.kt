/*
 * Groups cities under a last-updated time string, where the list of cities and each city entry may
 * be null.
 */
package com.live.weather.mumbai.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RainfallDataItem(

	@field:SerializedName("last_updated_time")
	val lastUpdatedTime: String? = null,

	@field:SerializedName("Cities")
	val cities: List<CitiesItem?>? = null
)
