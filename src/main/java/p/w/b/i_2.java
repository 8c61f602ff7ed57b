package p.w.b;

import java.io.IOException;

import m.d0;

final class i_2 implements p.f_2<d0, Short> {

    static final i_2 a = new i_2();

    @Override
    public Short a(d0 value) throws IOException {
        // Only -32768..32767 parses; anything outside it throws NumberFormatException.
        return Short.valueOf(value.n());
    }
}
