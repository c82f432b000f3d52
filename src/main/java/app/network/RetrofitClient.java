package app.network;

import d.c.c.i_2;

import e.n.b.e_2;

import g.f0;
import g.p0.c_2;

import i.b0;
import i.g0.b.k;
import i.g_2;
import i.t;
import i.x;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Builds one shared client, caches it, and hands the same instance back on every later call.
 */
public final class RetrofitClient {
    public static b0 retrofit;

    public static final b0 buildRetrofit(String baseUrl) {
        e_2.e(baseUrl, "baseUrl");
        f0.a builder = new f0.a();
        // Both timeouts are 100 seconds.
        builder.s_2 = c_2.b("timeout", 100L, TimeUnit.SECONDS);
        builder.r = c_2.b("timeout", 100L, TimeUnit.SECONDS);
        // The HTTP client is built on every call, even when the cached instance is returned and
        // this one goes unused.
        f0 httpClient = new f0(builder);

        // Only the first call's baseUrl is used. Later calls with a different URL still get the
        // first instance.
        if (retrofit == null) {
            final x platform = x.a;
            final ArrayList customConverters = new ArrayList();
            final ArrayList defaultCallAdapters = new ArrayList();

            final g.b0.a urlBuilder = new g.b0.a();
            urlBuilder.d(null, baseUrl);
            final g.b0 parsedBaseUrl = urlBuilder.a();

            final List pathSegments = parsedBaseUrl.i;

            // An empty last path segment means the URL ends in a slash. Without it, relative
            // endpoint paths would replace the final segment instead of appending.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + parsedBaseUrl);
            }
            ((List) customConverters).add(new k());

            final i_2 gson = new i_2();
            ((List) customConverters).add(new i.g0.a.a(gson));

            final Executor defaultCallbackExecutor2 = platform.a();

            final ArrayList callAdapterFactories = new ArrayList((Collection) defaultCallAdapters);

            final i.i_2 defaultFactory = new i.i_2(defaultCallbackExecutor2);
            List<i.e_2.a> variant_calls;
            // When platform.b is set, g_2.a is placed ahead of the default factory. List order
            // sets the lookup order.
            if (platform.b) {
                variant_calls = Arrays.asList(new i.e_2.a[]{g_2.a, defaultFactory});
            } else {
                variant_calls = Collections.singletonList(defaultFactory);
            }
            callAdapterFactories.addAll((Collection) variant_calls);

            // The capacity matches exactly what gets added: one built-in, the custom converters,
            // and one more when platform.b is set.
            final ArrayList converterFactories = new ArrayList(customConverters.size() + 1 + (platform.b ? 1 : 0));
            // The built-in converter goes first, so it is tried before the custom and platform
            // ones.
            converterFactories.add(new i.c_2());
            converterFactories.addAll((Collection) customConverters);
            List variant_sms;
            if (platform.b) {
                variant_sms = Collections.singletonList(t.a);
            } else {
                variant_sms = Collections.emptyList();
            }
            converterFactories.addAll((Collection) variant_sms);

            retrofit = new b0(httpClient, parsedBaseUrl, Collections.unmodifiableList(converterFactories), Collections.unmodifiableList(callAdapterFactories), defaultCallbackExecutor2, false);
        }
        final b0 result = retrofit;

        e_2.c(result);
        return result;
    }
}
