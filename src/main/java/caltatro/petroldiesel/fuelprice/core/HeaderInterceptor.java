package caltatro.petroldiesel.fuelprice.core;

import java.io.IOException;

import k.x.d.h_2;

import m.a0;
import m.c0;
import m.u;

public final class HeaderInterceptor implements u {
    @Override
    public c0 a(u.a chain) throws IOException {
        h_2.c(chain, "chain");
        a0.a requestBuilder = chain.x().g();
        // Each request is rebuilt with the header X-App-Version set to the fixed value 2.9 before
        // it is passed on.
        requestBuilder.a("X-App-Version", "2.9");
        c0 proceed = chain.c(requestBuilder.b());
        h_2.b(proceed, "chain.proceed(builder.build())");
        return proceed;
    }
}
