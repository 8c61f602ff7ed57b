package p.w.b;

import java.io.IOException;

import m.d0;

final class f_2 implements p.f_2<d0, Float> {

    static final f_2 a = new f_2();

    @Override
    public Float a(d0 value) throws IOException {
        // Text beyond float range, such as 1e40, becomes Infinity instead of failing.
        return Float.valueOf(value.n());
    }
}
