package p.w.b;

import java.io.IOException;

import m.d0;

final class g_2 implements p.f_2<d0, Integer> {

    static final g_2 a = new g_2();

    @Override
    public Integer a(d0 value) throws IOException {
        // Surrounding spaces or values beyond 32-bit range throw NumberFormatException.
        return Integer.valueOf(value.n());
    }
}
