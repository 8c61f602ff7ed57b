/*
 * Parses the whole response body with Double.valueOf, which trims surrounding whitespace. Text
 * that is not a number throws NumberFormatException.
 */
package retrofit2.converter.scalars;

import java.io.IOException;

import okhttp3.ResponseBody;

final class DoubleResponseBodyConverter implements retrofit2.Converter<ResponseBody, Double> {

    static final DoubleResponseBodyConverter INSTANCE = new DoubleResponseBodyConverter();

    @Override
    public Double convert(ResponseBody value) throws IOException {
        return Double.valueOf(value.string());
    }
}
