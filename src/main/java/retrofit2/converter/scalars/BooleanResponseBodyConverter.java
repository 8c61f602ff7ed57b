/*
 * Reads the whole response body as a string and returns Boolean.valueOf of it. Only "true", in any
 * letter case, gives true, and every other text gives false.
 */
package retrofit2.converter.scalars;

import java.io.IOException;

import okhttp3.ResponseBody;

final class BooleanResponseBodyConverter implements retrofit2.Converter<ResponseBody, Boolean> {

    static final BooleanResponseBodyConverter INSTANCE = new BooleanResponseBodyConverter();

    @Override
    public Boolean convert(ResponseBody value) throws IOException {
        return Boolean.valueOf(value.string());
    }
}
