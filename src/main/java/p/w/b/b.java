package p.w.b;

import java.io.IOException;

import okhttp3.ResponseBody;

final class b implements retrofit2.Converter<ResponseBody, Boolean> {

    static final b a = new b();

    @Override
    public Boolean convert(ResponseBody value) throws IOException {
        // Boolean.valueOf yields true only for "true" in any case; anything else is false.
        return Boolean.valueOf(value.string());
    }
}
