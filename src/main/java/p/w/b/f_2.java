package p.w.b;

import java.io.IOException;

import okhttp3.ResponseBody;

final class f_2 implements retrofit2.Converter<ResponseBody, Float> {

    static final f_2 a = new f_2();

    @Override
    public Float convert(ResponseBody value) throws IOException {
        // Text beyond float range, such as 1e40, becomes Infinity instead of failing.
        return Float.valueOf(value.string());
    }
}
