package p.w.b;

import java.io.IOException;

import m.d0;

final class b implements p.f_2<d0, Boolean> {

    static final b a = new b();

    @Override
    public Boolean a(d0 value) throws IOException {
        // Boolean.valueOf yields true only for "true" in any case; anything else is false.
        return Boolean.valueOf(value.n());
    }
}
