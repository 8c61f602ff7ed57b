package p.w.b;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Converts any value to a plain-text request body through its String form.
 */
final class a<T> implements retrofit2.Converter<T, RequestBody> {

    static final a<Object> a = new a<Object>();

    private static final MediaType b = MediaType.get("text/plain; charset=UTF-8");

    private a() {
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // A null value becomes the four-character text "null", not an empty body.
        return RequestBody.create(b, String.valueOf(value));
    }
}
