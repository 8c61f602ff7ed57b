package p.w.b;

import java.io.IOException;

import okhttp3.ResponseBody;

final class j_2 implements retrofit2.Converter<ResponseBody, String> {

    static final j_2 a = new j_2();

    @Override
    public String convert(ResponseBody value) throws IOException {
        // No parsing or checking: the text is returned exactly as read.
        return value.string();
    }
}
