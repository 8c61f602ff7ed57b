/*
 * An OkHttp interceptor that adds an X-App-Version header of 2.9 to each request before passing it
 * on down the chain.
 */
package caltatro.petroldiesel.fuelprice.core;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request.Builder requestBuilder = chain.request().newBuilder();
        // addHeader appends, so a request that already carries this header ends up with both
        // values.
        requestBuilder.addHeader("X-App-Version", "2.9");
        Response response = chain.proceed(requestBuilder.build());
        Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(builder.build())");
        return response;
    }
}
