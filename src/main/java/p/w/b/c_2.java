package p.w.b;

import java.io.IOException;

import m.d0;

final class c_2 implements p.f_2<d0, Byte> {

    static final c_2 a = new c_2();

    @Override
    public Byte a(d0 value) throws IOException {
        // Text that is not an integer in -128..127 throws NumberFormatException, not IOException.
        return Byte.valueOf(value.n());
    }
}
