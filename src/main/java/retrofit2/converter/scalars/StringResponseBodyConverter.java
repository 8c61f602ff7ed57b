/*
 * Returns the entire response body as a string, decoded by ResponseBody.string() using the body's
 * charset.
 */
package retrofit2.converter.scalars;

import java.io.IOException;

import okhttp3.ResponseBody;

final class StringResponseBodyConverter implements retrofit2.Converter<ResponseBody, String> {

    static final StringResponseBodyConverter INSTANCE = new StringResponseBodyConverter();

    @Override
    public String convert(ResponseBody value) throws IOException {
        return value.string();
    }
}
