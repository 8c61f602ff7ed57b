package p.w.b;

import java.io.IOException;

import okhttp3.ResponseBody;

final class e_2 implements retrofit2.Converter<ResponseBody, Double> {

    static final e_2 a = new e_2();

    @Override
    public Double convert(ResponseBody value) throws IOException {
        // Malformed text throws NumberFormatException; "NaN" and "Infinity" parse without error.
        return Double.valueOf(value.string());
    }
}
