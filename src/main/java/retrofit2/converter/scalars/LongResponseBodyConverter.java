/*
 * Parses the whole response body as a decimal long. Non-numeric text, or a value beyond the long
 * range, throws NumberFormatException.
 */
package retrofit2.converter.scalars;

import java.io.IOException;

import okhttp3.ResponseBody;

final class LongResponseBodyConverter implements retrofit2.Converter<ResponseBody, Long> {

    static final LongResponseBodyConverter INSTANCE = new LongResponseBodyConverter();

    @Override
    public Long convert(ResponseBody value) throws IOException {
        return Long.valueOf(value.string());
    }
}
