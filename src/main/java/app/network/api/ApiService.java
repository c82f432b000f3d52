package app.network.api;

import com.live.weather.mumbai.model.FifteenMinResp;
import com.live.weather.mumbai.model.ForecastResp;
import com.live.weather.mumbai.model.GraphResp;
import com.live.weather.mumbai.model.StationResp;

import e.l.d_2;

import g.j0;

import i.a0;
import i.h0.f_2;
import i.h0.l;
import i.h0.o;
import i.h0.r;
import i.h0.t;

import java.util.HashMap;

/**
 * Paths are relative to the base URL, which must end in a slash. Every GET passes its first
 * argument as the "action" query parameter.
 */
public interface ApiService {
    @f_2("iphone_1hour_json.php")
    Object get1HourForecast(@t("action") String p0, d_2<? super a0<FifteenMinResp>> p1);

    @f_2("iphone_3hour_json.php")
    Object get3HourForecast(@t("action") String p0, d_2<? super a0<FifteenMinResp>> p1);

    @f_2("past_24hour_rainfall_json.php")
    Object getPast24HourRainfall(@t("action") String p0, @t("station_id") String p1, d_2<? super a0<GraphResp>> p2);

    @f_2("iphone_15min_json.php")
    Object get15MinForecast(@t("action") String p0, d_2<? super a0<FifteenMinResp>> p1);

    @f_2("station_list_json.php")
    Object getStationList(@t("action") String p0, d_2<? super a0<StationResp>> p1);

    /**
     * This is the same path as getStationList, but the body is parsed as ForecastResp.
     */
    @f_2("station_list_json.php")
    Object getStationForecast(@t("action") String p0, d_2<? super a0<ForecastResp>> p1);

    @l
    @o("rainfall_app/feedback.php")
    Object sendFeedback(@r HashMap<String, j0> storeData, d_2<? super a0<String>> p1);
}
