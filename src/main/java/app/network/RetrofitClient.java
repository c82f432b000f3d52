/*
 * Builds a Retrofit instance and caches it in a static field. The first call fixes the base URL,
 * and later calls return the cached instance whatever URL they pass. Responses are decoded as
 * plain scalars or through Gson.
 */
package app.network;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class RetrofitClient {
    public static Retrofit retrofit;

    public static final Retrofit buildRetrofit(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Both connect and read wait up to 100 seconds.
        builder.connectTimeout(100L, TimeUnit.SECONDS);
        builder.readTimeout(100L, TimeUnit.SECONDS);
        OkHttpClient httpClient = builder.build();

        // Only the first call gets past this check and configures the instance.
        if (retrofit == null) {
            // The system property weather.baseUrl, when set, replaces the caller's URL.
            final HttpUrl parsedBaseUrl = HttpUrl.get(System.getProperty("weather.baseUrl", baseUrl));

            final List pathSegments = parsedBaseUrl.pathSegments();

            // HttpUrl yields an empty last segment for a trailing slash: the path /api/ gives
            // segments api and "", while /api gives only api and is rejected.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + parsedBaseUrl);
            }

            final Gson gson = new Gson();
            // Scalars go before Gson, so plain-text bodies are read as they are.
            retrofit = new Retrofit.Builder()
                    .baseUrl(parsedBaseUrl)
                    .client(httpClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }
}
