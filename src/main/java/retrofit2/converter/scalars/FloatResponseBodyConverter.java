/*
 * Parses the whole response body with Float.valueOf, which trims surrounding whitespace. Text that
 * is not a number throws NumberFormatException.
 */
package retrofit2.converter.scalars;

import java.io.IOException;

import okhttp3.ResponseBody;

final class FloatResponseBodyConverter implements retrofit2.Converter<ResponseBody, Float> {

    static final FloatResponseBodyConverter INSTANCE = new FloatResponseBodyConverter();

    @Override
    public Float convert(ResponseBody value) throws IOException {
        return Float.valueOf(value.string());
    }
}
