package p.w.b;

import java.io.IOException;

import okhttp3.ResponseBody;

final class c_2 implements retrofit2.Converter<ResponseBody, Byte> {

    static final c_2 a = new c_2();

    @Override
    public Byte convert(ResponseBody value) throws IOException {
        // Text that is not an integer in -128..127 throws NumberFormatException, not IOException.
        return Byte.valueOf(value.string());
    }
}
