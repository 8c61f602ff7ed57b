package p.w.b;

import java.io.IOException;

import okhttp3.ResponseBody;

final class h_2 implements retrofit2.Converter<ResponseBody, Long> {

    static final h_2 a = new h_2();

    @Override
    public Long convert(ResponseBody value) throws IOException {
        // Decimal text such as "1.5" throws NumberFormatException; only whole 64-bit values parse.
        return Long.valueOf(value.string());
    }
}
