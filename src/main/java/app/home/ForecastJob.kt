/*
 * Loads the rainfall station forecast once and keeps it on the shared HomeHomeViewModel, so later
 * runs reuse it. A cached forecast goes straight to marker display. A fetched one fills the
 * forecast text on Main. Failures hand off to the view model's error dialog.
 */
package app.home

import android.app.Activity
import app.network.RetrofitClient
import app.network.api.ApiService
import app.ui.binding.MapBaseBinding
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

internal class ForecastJob(private val viewModel: HomeHomeViewModel, private val map: GoogleMap, private val activity: Activity, private val binding: MapBaseBinding) {

    suspend fun run() {
        // The forecast field works as a cache: once a successful response below sets it, every
        // later run skips the network and only redraws markers.
        if (viewModel.forecast != null) {
            viewModel.displayMarkers(map, activity, binding)
            return
        }
        val url = "https://weather-data.example"
        val service = RetrofitClient.buildRetrofit(url)
        val response = try {
            service.create(ApiService::class.java).getStationForecast("rainfall")
        } catch (e: IOException) {
            // An I/O failure falls back like a failure code.
            viewModel.logError("getForecast: $e")
            viewModel.showErrorDialog(map, activity, "15", binding)
            return
        }
        if (response.isSuccessful) {
            viewModel.logError("getForecast: ${response.raw()}")
            // Stored before the UI update so the next run takes the cached branch above; this path
            // itself draws no markers.
            viewModel.forecast = response.body()!!
            withContext(Dispatchers.Main) {
                binding.forecastText.text = viewModel.forecast!!.forecast!!
            }
        }
        else {
            viewModel.logError("code: ${response.raw().code}; message: ${response.raw().message}")
            // A failed forecast request shows the error dialog; its Retry reloads the 15-minute frame
            viewModel.showErrorDialog(map, activity, "15", binding)
        }
    }
}
