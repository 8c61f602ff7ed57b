package p.w.b;

import java.io.IOException;

import m.d0;

final class h_2 implements p.f_2<d0, Long> {

    static final h_2 a = new h_2();

    @Override
    public Long a(d0 value) throws IOException {
        // Decimal text such as "1.5" throws NumberFormatException; only whole 64-bit values parse.
        return Long.valueOf(value.n());
    }
}
