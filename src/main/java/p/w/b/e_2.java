package p.w.b;

import java.io.IOException;

import m.d0;

final class e_2 implements p.f_2<d0, Double> {

    static final e_2 a = new e_2();

    @Override
    public Double a(d0 value) throws IOException {
        // Malformed text throws NumberFormatException; "NaN" and "Infinity" parse without error.
        return Double.valueOf(value.n());
    }
}
