/*
 * Fetches one station's rainfall readings and draws them as two lines, per-reading rain and
 * running total, on the view model's line chart. It runs as an extension of NowHomeViewModel and
 * refills that model's listTotalGraph, listGraph and listDate, which must stay the same length and
 * in the same order, because DateLabelFormatter turns each x value back into an index into
 * listDate. Network work and list building run on the caller's dispatcher, and only the chart
 * calls are moved to Dispatchers.Main.
 */
package app.home.now

import android.graphics.Color
import app.network.RetrofitClient
import app.network.api.ApiService
import app.ui.binding.WeatherNowBaseBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.LineData
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.text.SimpleDateFormat

suspend fun NowHomeViewModel.getGraphByStationId(stationId: String, binding: WeatherNowBaseBinding) {
    val weatherService =
        RetrofitClient.buildRetrofit("http://weather-data.example").create(ApiService::class.java)
    // An I/O failure is only logged, like a failure code, and the chart keeps what it showed.
    val result = try {
        weatherService.getPast24HourRainfall("rainfall", stationId)
    } catch (e: IOException) {
        logMessage("getGraphByStationId: $e")
        return
    }

    if (result.isSuccessful) {
        logMessage("getGraphByStationId: " + result.raw())
        val body = result.body()!!
        // The shared lists are cleared only once a success arrives, so a failure code leaves the
        // previous points and labels in place.
        listTotalGraph.clear()
        listGraph.clear()
        listDate.clear()
        // Only the first element of rainfallData is read, and an empty stationArray just blanks
        // the chart.
        if (body.rainfallData!![0]!!.stationArray!!.isNotEmpty()) {
            val stationArray = body.rainfallData!![0]!!.stationArray!!
            // take at most 20 entries, starting from the end of the list
            for (i in stationArray.lastIndex downTo 0) {
                if (listTotalGraph.size >= 20) {
                    break
                }
                var data = body.rainfallData!![0]!!.stationArray!![i]!!
                val strGiven = data.addedDate!!
                val givenFormat = SimpleDateFormat("yyy-MM-dd HH:mm:ss")
                val myFormat = SimpleDateFormat("ddMMM hh:mmaa")
                // A date that fails to parse still yields a point, labelled with the raw addedDate
                // text.
                val label = try {
                    val date = givenFormat.parse(strGiven)
                    myFormat.format(date!!)
                } catch (e: Exception) {
                    strGiven
                }
                listDate.add(label)
                var yTotal = data.totalRain!!.toFloat()
                // During the loop x is the list size, so the last array element gets x 0 and x
                // grows backwards through the array.
                listTotalGraph.add(Entry(listTotalGraph.size.toFloat(), yTotal))
                var y = data.rain!!.toFloat()
                listGraph.add(Entry(listGraph.size.toFloat(), y))
            }

            // restore the original order and renumber the x values
            listTotalGraph.reverse()
            listGraph.reverse()
            listDate.reverse()
            // After reversing, x runs 19 down to 0 for 20 points, so each pair is renumbered to
            // its position; with 30 elements, array index 10 now has x 0, matching listDate[0].
            listTotalGraph.forEachIndexed { index, it ->
                it.x = index.toFloat()
                listGraph[index].x = it.x
            }
            logMessage("graphSize: ${
                listTotalGraph.size
            }; dateSize: " + listDate.size)
            logMessage(Gson().toJson(listTotalGraph))
            logMessage(Gson().toJson(listGraph))
            logMessage(Gson().toJson(listDate))
            // Chart objects are changed only on the main thread, after the lists are complete.
            withContext(Dispatchers.Main) {
                resetChart(binding)
                val dataSet1 = LineDataSet(listTotalGraph, "Total Rainfall")
                with(dataSet1) {
                    color = Color.BLACK
                    valueTextColor = Color.BLACK
                    setDrawValues(false)
                }
                val dataSet2 = LineDataSet(listGraph, "Rainfall")
                with(dataSet2) {
                    color = Color.BLUE
                    valueTextColor = Color.BLUE
                    setDrawValues(false)
                }
                binding.fragHomeNowLineChart.run {
                    xAxis.valueFormatter = DateLabelFormatter()
                    data = LineData(dataSet2, dataSet1)
                    // Fixing the visible range at 19 spans x 0 to 19, so up to 20 points fit
                    // without scrolling.
                    setVisibleXRange(19f, 19f)
                    axisLeft.spaceTop = 19f
                    axisLeft.spaceBottom = 19f
                    invalidate()
                }

            }
        } else {
            withContext(Dispatchers.Main) {
                resetChart(binding)
            }
        }

    } else {
        // A failure code is only logged; nothing is posted and the chart keeps its contents.
        val code = result.raw().code
        val message = result.raw().message
        logMessage("code: $code; message: $message")
    }
}
