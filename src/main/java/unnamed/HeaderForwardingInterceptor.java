/*
 * An OkHttp interceptor that adds configured extra headers, but only to requests sent to the
 * configured base host. The constructor parses config.baseUrl once to get its host and leaves
 * baseHost null if the URL fails to parse. It also copies config.headers into a map. intercept
 * passes a request on unchanged when there are no extra headers or the host differs. Otherwise it
 * adds each header that is neither in SKIPPED_HEADERS nor already on the request, and logs a
 * warning for any header the builder rejects.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class HeaderForwardingInterceptor implements Interceptor {

    public static final Set SKIPPED_HEADERS = ArrayUtils.toSet(new String[]{"content-type", "user-agent", "accept-encoding", "content-encoding"});

    public final ClientConfig config;
    public final String baseHost;
    public final Map extraHeaders;

    public HeaderForwardingInterceptor(ClientConfig config) {
        this.config = config;
        String baseUrl = config.baseUrl;
        baseUrl.getClass();
        HttpUrl httpUrl = null;
        try {
            httpUrl = HttpUrl.Companion.c(baseUrl);
        } catch (IllegalArgumentException unused) {
        }
        this.baseHost = httpUrl != null ? httpUrl.d_2 : null;
        this.extraHeaders = MapUtils.toMap(config.headers);
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(RealInterceptorChain realInterceptorChain) {
        Request request = realInterceptorChain.e;
        Map map = this.extraHeaders;
        if (map.isEmpty() || !Intrinsics.areEqual(request.a.d_2, this.baseHost)) {
            return realInterceptorChain.b(request);
        }
        Request.Builder builder = request.a();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String name = (String) entry.getKey();
            String value = (String) entry.getValue();
            // The skip check ignores case, so "Content-Type" lowers to "content-type" and is
            // skipped.
            String lowerCase = name.toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            // A header already present on the request is never overwritten by a configured value.
            if (!SKIPPED_HEADERS.contains(lowerCase) && request.c.a(name) == null) {
                try {
                    builder.a(name, value);
                } catch (IllegalArgumentException e) {
                    ClientConfig config = this.config;
                    StringBuilder message = ComposerUtils.builderOf("Dropping invalid request header '", name, "': ");
                    message.append(e.getMessage());
                    config.logger.warn(message.toString());
                }
            }
        }
        return realInterceptorChain.b(new Request(builder));
    }
}
