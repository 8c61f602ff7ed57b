package p.w.b;

import java.io.IOException;

import okhttp3.ResponseBody;

final class i_2 implements retrofit2.Converter<ResponseBody, Short> {

    static final i_2 a = new i_2();

    @Override
    public Short convert(ResponseBody value) throws IOException {
        // Only -32768..32767 parses; anything outside it throws NumberFormatException.
        return Short.valueOf(value.string());
    }
}
