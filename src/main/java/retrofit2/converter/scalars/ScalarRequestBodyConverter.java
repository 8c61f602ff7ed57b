/*
 * Turns any value into a plain-text UTF-8 request body for Retrofit; the converter keeps no state,
 * so one shared instance serves every value type.
 */
package retrofit2.converter.scalars;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

final class ScalarRequestBodyConverter<T> implements retrofit2.Converter<T, RequestBody> {

    static final ScalarRequestBodyConverter<Object> INSTANCE = new ScalarRequestBodyConverter<Object>();

    private static final MediaType MEDIA_TYPE = MediaType.get("text/plain; charset=UTF-8");

    private ScalarRequestBodyConverter() {
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // A null value is sent as the text "null", since String.valueOf writes null that way.
        return RequestBody.create(MEDIA_TYPE, String.valueOf(value));
    }
}
