/*
 * Turns a response body's text into an Integer; the scalars factory hands out this one stateless
 * INSTANCE for both Integer and int.
 */
package retrofit2.converter.scalars;

import java.io.IOException;

import okhttp3.ResponseBody;

final class IntegerResponseBodyConverter implements retrofit2.Converter<ResponseBody, Integer> {

    static final IntegerResponseBodyConverter INSTANCE = new IntegerResponseBodyConverter();

    @Override
    public Integer convert(ResponseBody value) throws IOException {
        // Surrounding spaces or values beyond 32-bit range throw NumberFormatException.
        return Integer.valueOf(value.string());
    }
}
