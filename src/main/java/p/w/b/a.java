package p.w.b;

import java.io.IOException;

import m.b0;
import m.v;

/**
 * Converts any value to a plain-text request body through its String form.
 */
final class a<T> implements p.f_2<T, b0> {

    static final a<Object> a = new a<Object>();

    private static final v b = v.c("text/plain; charset=UTF-8");

    private a() {
    }

    @Override
    public b0 a(T value) throws IOException {
        // A null value becomes the four-character text "null", not an empty body.
        return b0.c(b, String.valueOf(value));
    }
}
