/*
 * Parses a single forecast string from the capitalised JSON key Forecast.
 */
package com.live.weather.mumbai.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ForecastResp(

	@field:SerializedName("Forecast")
	val forecast: String? = null
)
