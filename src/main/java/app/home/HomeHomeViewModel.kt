/*
 * Fetches rainfall readings for three time frames, caches each response, and draws one map marker
 * per station, sized to a rain-level icon. Each load method checks its cache field; it then either
 * redraws at once or fetches on the Default dispatcher, stores the body and calls displayMarkers.
 * displayMarkers reads timeFrame to pick both the cached response and the rain field to plot, so
 * callers must set timeFrame before calling the matching load method. All UI work (progress
 * dialog, forecast text, map clearing, markers, error dialog) is switched onto the main
 * dispatcher. All coroutines share one job that onCleared cancels.
 */
package app.home

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModel
import app.network.RetrofitClient
import app.network.api.ApiService
import app.ui.binding.MapBaseBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.live.weather.mumbai.R
import com.live.weather.mumbai.model.FifteenMinResp
import com.live.weather.mumbai.model.ForecastResp
import com.live.weather.mumbai.model.StationArrayItem
import com.live.weather.mumbai.screens.home.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.coroutines.CoroutineContext

class HomeHomeViewModel : ViewModel(), CoroutineScope {

    /**
     * One SupervisorJob for every launch: a failure in one coroutine cancels none of the others,
     * and onCleared cancels those still running.
     */
    private val job = SupervisorJob()
    /**
     * Blocks started by launch run on Dispatchers.Default, so every UI touch below has to switch
     * to Dispatchers.Main.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default

    override fun onCleared() {
        job.cancel()
    }

    /**
     * Response caches: null means not yet fetched or last fetch failed, and a non-null value is
     * reused without refetching.
     */
    var fifteenMin: FifteenMinResp? = null
    var oneHour: FifteenMinResp? = null
    var threeHour: FifteenMinResp? = null
    var forecast: ForecastResp? = null
    var stations: List<StationArrayItem>? = null
    /**
     * Exposed as a plain field for Java callers; displayStations treats "1" and "3" specially, and
     * any other value, "15" included, uses the fifteenMin data.
     */
    @JvmField
    var timeFrame: String = "15"

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap, then shrinks it to
     * 30x30 without filtering. A resource that resolves to null, or a drawable with no positive
     * intrinsic size, makes this throw.
     */
    private fun loadScaledBitmap(resId: Int, activity: Activity): Bitmap {
        val drawable = AppCompatResources.getDrawable(activity, resId)
        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(
            drawable!!.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(bitmap)
        drawable.setBounds(
            0,
            0,
            drawable.intrinsicWidth,
            drawable.intrinsicHeight
        )
        drawable.draw(canvas)
        return Bitmap.createScaledBitmap(bitmap, 30, 30, false)
    }

    suspend fun showErrorDialog(
        mMap: GoogleMap,
        activity: Activity,
        timeParam: String,
        binding: MapBaseBinding
    ) {
        // Hands the ErrorDialogCoroutine object to withContext as the block, so it runs on the
        // main thread and this call suspends until it finishes.
        withContext(Dispatchers.Main, ErrorDialogCoroutine(activity, timeParam, this, mMap, binding, null) as suspend CoroutineScope.() -> Any?)
    }

    private fun displayStations(mMap: GoogleMap, activity: Activity, isFifteenMin: Boolean, binding: MapBaseBinding) {

        launch(coroutineContext) {

            // The "1" and "3" branches dereference their caches with !! and throw if that data is
            // absent, while the default branch tolerates a null fifteenMin by leaving stations
            // null and drawing nothing.
            stations = when(timeFrame) {
                "1" -> {
                    HomeActivity.lastUpdatedTime = oneHour!!.rainfallData!![0]!!.lastUpdatedTime!!
                    oneHour?.rainfallData?.get(0)?.cities?.get(0)?.stationArray
                }

                "3" -> {
                    HomeActivity.lastUpdatedTime = threeHour!!.rainfallData!![0]!!.lastUpdatedTime!!
                    threeHour?.rainfallData?.get(0)?.cities?.get(0)?.stationArray
                }

                else -> {
                    fifteenMin?.let {
                        HomeActivity.lastUpdatedTime = it.rainfallData!![0]!!.lastUpdatedTime!!
                    }
                    fifteenMin?.rainfallData?.get(0)?.cities?.get(0)?.stationArray
                }
            }

            stations?.let {
                logError("display: isFifteenMin: $isFifteenMin; size: ${it.size}")
                // The forecast text and map.clear run on the main thread before any marker is
                // added, so markers from the previous frame never mix with the new ones.
                withContext(Dispatchers.Main) {
                    forecast?.let { b -> binding.forecastText.text = b.forecast!! }
                    mMap.clear()
                }
                for (i in it.indices) {
                    // A station missing the rain field, or with a value that is not numeric, is
                    // drawn as zero rain instead of aborting the whole loop.
                    val rainValue: Double = try {
                        if (isFifteenMin) {
                            it[i].rain!!.min15!!.toDouble()
                        } else {
                            it[i].rain!!.rain1_3!!.toDouble()
                        }

                    } catch (e: java.lang.Exception) {
                        logError("rainValue exception ${e.message}")
                        0.0
                    }
                    // Bands are upper-inclusive: 5.0 gives rain1, 7.5 gives rain2, 20.0 gives
                    // rain3 and 20.1 gives rain4; zero or negative gives rain0, and NaN fails
                    // every comparison and falls to else.
                    val bitmap: Bitmap = when {
                        rainValue <= 0.0 -> loadScaledBitmap(R.drawable.rain0, activity)
                        rainValue > 0.0 && rainValue <= 5.0 -> loadScaledBitmap(R.drawable.rain1, activity)
                        rainValue > 5.0 && rainValue <= 10.0 -> loadScaledBitmap(R.drawable.rain2, activity)
                        rainValue > 10.0 && rainValue <= 20.0 -> loadScaledBitmap(R.drawable.rain3, activity)
                        rainValue > 20.0 -> loadScaledBitmap(R.drawable.rain4, activity)
                        else -> loadScaledBitmap(R.drawable.rain0, activity)
                    }

                    val station = it[i]
                    // A station without lat or long gets no marker; the later ones still do.
                    if (station.lat == null || station.jsonMemberLong == null) continue
                    // Each marker is added on the main thread through SetMarkerCoroutine, one
                    // suspend switch per station.
                    withContext(Dispatchers.Main, SetMarkerCoroutine(
                        station,
                        LatLng(station.lat!!.toDouble(), station.jsonMemberLong!!.toDouble()),
                        bitmap,
                        mMap,
                        null
                    ) as suspend CoroutineScope.() -> Any?)
                }
            }
        }
    }

    fun displayMarkers(mMap: GoogleMap, mActivity: Activity, binding: MapBaseBinding) {
        logError("displayMarker: $timeFrame")
        // isFifteenMin is true only for exactly "15"; both "1" and "3" plot the rain1_3 field.
        displayStations(mMap, mActivity, timeFrame == "15", binding)
    }

    fun load15Min(
        mMap: GoogleMap,
        activity: Activity,
        binding: MapBaseBinding
    ) {

        launch(coroutineContext) {
            // With a cached response no progress dialog is shown and no request is made.
            if (fifteenMin != null) {

                displayMarkers(mMap, activity, binding)

            } else {

                withContext(Dispatchers.Main) { HomeActivity.getProgressHelper().showDialog() }
                // A new Retrofit client and service are built on every uncached load.
                val apiService = RetrofitClient.buildRetrofit("http://mumbairain.tropmet.res.in").create(ApiService::class.java)
                val response = try {
                    apiService.get15MinForecast("rainfall")
                } catch (e: IOException) {
                    // An I/O failure shows the same dialog as a failure code.
                    logError("get15Min: $e")
                    showErrorDialog(mMap, activity, "15", binding)
                    return@launch
                }

                // On failure the cache stays null, so the next call fetches again; the error dialog
                // dismisses the progress indicator.
                if (!response.isSuccessful) {
                    logError("code: ${response.raw().code}; message: ${response.raw().message}")
                    showErrorDialog(mMap, activity, "15", binding)

                } else {
                    logError("get15Min: ${response.raw()}")
                    fifteenMin = response.body()!!

                    // ForecastJob runs in its own child coroutine of the shared SupervisorJob, so
                    // markers are drawn without waiting for it and its failure does not cancel
                    // this load.
                    this@HomeHomeViewModel.launch(
                        this@HomeHomeViewModel.coroutineContext,
                        block = { ForecastJob(this@HomeHomeViewModel, mMap, activity, binding).run() }
                    )

                    // The progress dialog is dismissed before markers are drawn, so the map fills
                    // in after the indicator disappears.
                    withContext(Dispatchers.Main) { HomeActivity.getProgressHelper().dismissDialog() }
                    displayMarkers(mMap, activity, binding)
                }
            }
        }
    }

    /**
     * Same flow as load15Min for the one-hour data, but with no forecast job, so forecast text is
     * only updated when a forecast is already cached.
     */
    fun load1Hr(mMap: GoogleMap, activity: Activity, binding: MapBaseBinding) {

        launch(coroutineContext) {
            if (oneHour != null) {

                displayMarkers(mMap, activity, binding)

            } else {

                withContext(Dispatchers.Main) { HomeActivity.getProgressHelper().showDialog() }
                val apiService = RetrofitClient.buildRetrofit("http://mumbairain.tropmet.res.in").create(ApiService::class.java)
                val response = try {
                    apiService.get1HourForecast("rainfall")
                } catch (e: IOException) {
                    logError("1hr: $e")
                    showErrorDialog(mMap, activity, "1", binding)
                    return@launch
                }

                if (!response.isSuccessful) {
                    logError("code: ${response.raw().code}; message: ${response.raw().message}")
                    showErrorDialog(mMap, activity, "1", binding)

                } else {
                    logError("1hr: ${response.raw()}")
                    // body() is asserted non-null, so a successful response with an empty body
                    // throws here and leaves oneHour null.
                    oneHour = response.body()!!

                    withContext(Dispatchers.Main) { HomeActivity.getProgressHelper().dismissDialog() }
                    displayMarkers(mMap, activity, binding)
                }
            }
        }
    }

    /**
     * Same flow as load1Hr for the three-hour data; the "3" passed to showErrorDialog marks which
     * frame failed.
     */
    fun load3Hr(mMap: GoogleMap, activity: Activity, binding: MapBaseBinding) {

        launch(coroutineContext) {
            if (threeHour != null) {

                displayMarkers(mMap, activity, binding)

            } else {

                withContext(Dispatchers.Main) { HomeActivity.getProgressHelper().showDialog() }
                val apiService = RetrofitClient.buildRetrofit("http://mumbairain.tropmet.res.in").create(ApiService::class.java)
                val response = try {
                    apiService.get3HourForecast("rainfall")
                } catch (e: IOException) {
                    logError("get3Hr: $e")
                    showErrorDialog(mMap, activity, "3", binding)
                    return@launch
                }

                if (!response.isSuccessful) {
                    logError("code: ${response.raw().code}; message: ${response.raw().message}")
                    showErrorDialog(mMap, activity, "3", binding)

                } else {
                    logError("get3Hr: ${response.raw()}")
                    threeHour = response.body()!!

                    withContext(Dispatchers.Main) { HomeActivity.getProgressHelper().dismissDialog() }
                    displayMarkers(mMap, activity, binding)
                }
            }
        }
    }

    /**
     * Every diagnostic, including successful responses, is written at error level under the tag
     * "HomeVM".
     */
    fun logError(msg: String) {
        Log.e("HomeVM", msg)
    }

}
