/*
 * Parses the whole response body as a decimal byte. Non-numeric text, or a value outside -128 to
 * 127, throws NumberFormatException.
 */
package retrofit2.converter.scalars;

import java.io.IOException;

import okhttp3.ResponseBody;

final class ByteResponseBodyConverter implements retrofit2.Converter<ResponseBody, Byte> {

    static final ByteResponseBodyConverter INSTANCE = new ByteResponseBodyConverter();

    @Override
    public Byte convert(ResponseBody value) throws IOException {
        return Byte.valueOf(value.string());
    }
}
