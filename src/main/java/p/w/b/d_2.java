package p.w.b;

import java.io.IOException;

import okhttp3.ResponseBody;

final class d_2 implements retrofit2.Converter<ResponseBody, Character> {

    static final d_2 a = new d_2();

    @Override
    public Character convert(ResponseBody value) throws IOException {
        String string = value.string();

        // An empty body fails here, as does a longer one; a surrogate pair has length 2 and is
        // rejected.
        if (string.length() != 1) {
            throw new IOException("Expected body of length 1 for Character conversion but was " + string.length());
        }

        return string.charAt(0);
    }
}
