package p.w.b;

import java.io.IOException;

import m.d0;

final class j_2 implements p.f_2<d0, String> {

    static final j_2 a = new j_2();

    @Override
    public String a(d0 value) throws IOException {
        // No parsing or checking: the text is returned exactly as read.
        return value.n();
    }
}
