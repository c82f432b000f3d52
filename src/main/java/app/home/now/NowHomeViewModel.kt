/*
 * Backs the "now" home screen: it loads the station list and reports its progress through
 * stationLiveData, and it holds the chart lists that getGraphByStationId fills and
 * DateLabelFormatter reads. A request first checks for a usable network, then posts LOADING, and
 * finally posts either SUCCESS with the body or ERROR with a string resource. All coroutines
 * launched here run on Dispatchers.IO under one SupervisorJob, which onCleared cancels.
 */
package app.home.now

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.live.weather.mumbai.R
import com.live.weather.mumbai.model.StationDataItem
import com.live.weather.mumbai.model.StationResp
import java.io.IOException
import app.network.RetrofitClient
import app.network.api.ApiService
import app.network.GenericResponse
import app.status.ResponseStatus
import app.ui.binding.WeatherNowBaseBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class NowHomeViewModel : ViewModel(), CoroutineScope {
    // One supervisor for all of this model's coroutines: a failure in one cancels none of the
    // others, and onCleared cancels those still running.
    private val job = SupervisorJob()
    /**
     * Since work defaults to Dispatchers.IO, results reach LiveData through postValue, not
     * setValue.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    override fun onCleared() {
        job.cancel()
    }
    @JvmField
    var stations: List<StationDataItem>? = null
    @JvmField
    val stationLiveData = MutableLiveData<GenericResponse<StationResp>>()

    fun getStationList(mContext: Context) {
        launch(coroutineContext) {
            // When stations is already non-null the coroutine does nothing and posts no state.
            if (stations == null) {
                val cm = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                var isNetwork = false
                // From Android Q the active network's INTERNET capability decides; older versions
                // count any connected network in allNetworks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    isNetwork = cm.getNetworkCapabilities(cm.activeNetwork)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                } else {
                    for (it in cm.allNetworks) {
                        if (cm.getNetworkInfo(it)?.isConnected == true) {
                            isNetwork = true
                            break
                        }
                    }
                }

                // Without a network, ERROR with the no_internet text is posted directly, with no
                // LOADING before it.
                if (!isNetwork) {
                    val message = mContext.getString(R.string.no_internet)
                    logMessage(message)
                    stationLiveData.postValue(GenericResponse(ResponseStatus.ERROR, null, message))
                } else {
                    logMessage("getStationList")
                    // LOADING is always followed by exactly one SUCCESS or ERROR on each path
                    // below.
                    stationLiveData.postValue(GenericResponse(ResponseStatus.LOADING, null, null))
                    val weatherService =
                        RetrofitClient.buildRetrofit("http://weather-data.example").create(ApiService::class.java)
                    // An I/O failure (timeout, refused or dropped connection) posts the same ERROR as
                    // a failure code, instead of escaping the coroutine.
                    val result = try {
                        weatherService.getStationList("rainfall")
                    } catch (e: IOException) {
                        logMessage("getStationList: $e")
                        stationLiveData.postValue(GenericResponse(ResponseStatus.ERROR, null, mContext.getString(R.string.something_went_wrong)))
                        return@launch
                    }
                    logMessage("raw: " + result.raw())

                    if (result.isSuccessful) {
                        // A successful response is assumed to carry a body; a null body throws
                        // here.
                        val body = result.body()!!
                        stationLiveData.postValue(GenericResponse(ResponseStatus.SUCCESS, body, null))
                    } else {
                        val code = result.raw().code
                        val message = result.raw().message
                        logMessage("code: $code; message: $message")
                        val responseMessage = mContext.getString(R.string.something_went_wrong)
                        stationLiveData.postValue(GenericResponse(ResponseStatus.ERROR, null, responseMessage))
                    }
                }
            }
        }
    }

    /**
     * These three lists line up index by index: entry x in both graphs equals the position of its
     * label in listDate.
     */
    val listTotalGraph = mutableListOf<Entry>()
    val listGraph = mutableListOf<Entry>()
    val listDate = mutableListOf<String>()

    /**
     * Every message goes out at error level under the tag NowVM.
     */
    fun logMessage(msg: String) {
        Log.e("NowVM", msg)
    }

    /**
     * Empties the datasets and drops the label formatter before clearing, so stale points and
     * labels do not survive; it also serves as the blank state when a station has no data.
     */
    fun resetChart(binding: WeatherNowBaseBinding) {
        binding.fragHomeNowLineChart.run {
            data?.run {
                dataSets?.clear()
                notifyDataChanged()
            }
            xAxis.valueFormatter = null
            notifyDataSetChanged()
            clear()
            invalidate()
        }
    }

    /**
     * An inner class, so it reads this model's current listDate each time a label is drawn.
     */
    inner class DateLabelFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            var str = ""
            try {

                // value.toInt truncates, so 3.7 shows label 3; an index outside listDate, e.g. 25
                // with 20 labels, throws and falls through to an empty label.
                str = listDate[value.toInt()]

            } catch (e: java.lang.Exception) {

            }
            return str
        }

    }
}
