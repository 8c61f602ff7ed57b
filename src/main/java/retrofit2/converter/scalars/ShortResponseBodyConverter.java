/*
 * Turns a response body's text into a Short; the scalars factory hands out this one stateless
 * INSTANCE for both Short and short.
 */
package retrofit2.converter.scalars;

import java.io.IOException;

import okhttp3.ResponseBody;

final class ShortResponseBodyConverter implements retrofit2.Converter<ResponseBody, Short> {

    static final ShortResponseBodyConverter INSTANCE = new ShortResponseBodyConverter();

    @Override
    public Short convert(ResponseBody value) throws IOException {
        // Only -32768..32767 parses; anything outside it throws NumberFormatException.
        return Short.valueOf(value.string());
    }
}
