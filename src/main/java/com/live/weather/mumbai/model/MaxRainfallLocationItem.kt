/*
 * Maps four JSON keys for past-15-minute and past-24-hour rain and stn values, all kept as
 * nullable strings rather than numbers.
 */
package com.live.weather.mumbai.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * These keys contain spaces and parentheses, so each SerializedName string must match the JSON
 * exactly, character for character.
 */
@Keep
data class MaxRainfallLocationItem(
	@field:SerializedName("Current(Past 15Min stn)")
	val currentPast15MinStn: String? = null,

	@field:SerializedName("Total (Past 24Hour rain)")
	val totalPast24HourRain: String? = null,

	@field:SerializedName("Current(Past 15Min rain)")
	val currentPast15MinRain: String? = null,

	@field:SerializedName("Total (Past 24Hour stn)")
	val totalPast24HourStn: String? = null
)
