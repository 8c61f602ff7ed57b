package p.w.b;

import java.io.IOException;

import okhttp3.ResponseBody;

final class g_2 implements retrofit2.Converter<ResponseBody, Integer> {

    static final g_2 a = new g_2();

    @Override
    public Integer convert(ResponseBody value) throws IOException {
        // Surrounding spaces or values beyond 32-bit range throw NumberFormatException.
        return Integer.valueOf(value.string());
    }
}
