/*
 * Declares the Retrofit calls: three frame endpoints sharing one response type, the station list
 * read in two shapes, one station's past 24 hours, and a multipart POST for the contact form. Each
 * is a suspend function returning Response. An HTTP error code therefore arrives as an
 * unsuccessful Response, while a failed connection is thrown.
 */
package app.network.api

import com.live.weather.mumbai.model.FifteenMinResp
import com.live.weather.mumbai.model.ForecastResp
import com.live.weather.mumbai.model.GraphResp
import com.live.weather.mumbai.model.StationResp
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * Paths are relative to the base URL, which must end in a slash. Every GET passes its first
 * argument as the "action" query parameter.
 */
interface ApiService {
    @GET("iphone_1hour_json.php")
    suspend fun get1HourForecast(@Query("action") p0: String): Response<FifteenMinResp>

    @GET("iphone_3hour_json.php")
    suspend fun get3HourForecast(@Query("action") p0: String): Response<FifteenMinResp>

    /**
     * station_id is sent as a second query parameter next to action.
     */
    @GET("past_24hour_rainfall_json.php")
    suspend fun getPast24HourRainfall(@Query("action") p0: String, @Query("station_id") p1: String): Response<GraphResp>

    @GET("iphone_15min_json.php")
    suspend fun get15MinForecast(@Query("action") p0: String): Response<FifteenMinResp>

    @GET("station_list_json.php")
    suspend fun getStationList(@Query("action") p0: String): Response<StationResp>

    /**
     * This is the same path as getStationList, but the body is parsed as ForecastResp.
     */
    @GET("station_list_json.php")
    suspend fun getStationForecast(@Query("action") p0: String): Response<ForecastResp>

    /**
     * Each map entry becomes one form part named by its key; ContactClickListener fills name,
     * mobile, email and message.
     */
    @Multipart
    @POST("rainfall_app/feedback.php")
    suspend fun sendFeedback(@PartMap storeData: HashMap<String, RequestBody>): Response<String>
}
