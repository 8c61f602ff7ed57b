/*
 * Reads the whole response body as a string and returns its only character.
 */
package retrofit2.converter.scalars;

import java.io.IOException;

import okhttp3.ResponseBody;

final class CharacterResponseBodyConverter implements retrofit2.Converter<ResponseBody, Character> {

    static final CharacterResponseBodyConverter INSTANCE = new CharacterResponseBodyConverter();

    @Override
    public Character convert(ResponseBody value) throws IOException {
        String string = value.string();

        // Any other length fails with IOException. For example, an empty body reports 0 and "ab"
        // reports 2.
        if (string.length() != 1) {
            throw new IOException("Expected body of length 1 for Character conversion but was " + string.length());
        }

        return string.charAt(0);
    }
}
