/*
 * Retrofit converter factory that handles String and the eight primitive types together with their
 * boxed forms. For request bodies, any of those seventeen types gets the single
 * ScalarRequestBodyConverter instance. For response bodies, each type family is matched to its own
 * shared singleton converter. Any other type gets null, which leaves the work to the next
 * converter factory registered with Retrofit.
 */
package retrofit2.converter.scalars;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public final class ScalarsConverterFactory extends retrofit2.Converter.Factory {

    private ScalarsConverterFactory() {
    }

    public static ScalarsConverterFactory create() {
        // Each call creates a new factory, but the converters it hands out are shared static
        // instances.
        return new ScalarsConverterFactory();
    }

    @Nullable
    @Override
    public retrofit2.Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // These are identity checks on the Type object, so only exact class matches count. A
        // parameterized or generic type such as List<String> never matches.
        if (type == String.class
                || type == boolean.class
                || type == Boolean.class
                || type == byte.class
                || type == Byte.class
                || type == char.class
                || type == Character.class
                || type == double.class
                || type == Double.class
                || type == float.class
                || type == Float.class
                || type == int.class
                || type == Integer.class
                || type == long.class
                || type == Long.class
                || type == short.class
                || type == Short.class) {
            return ScalarRequestBodyConverter.INSTANCE;
        }
        // Null tells Retrofit that this factory cannot convert the type, so the next registered
        // factory is asked.
        return null;
    }

    @Nullable
    @Override
    public retrofit2.Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The checks are exclusive, so their order does not matter. For example, int.class and
        // Integer.class both get IntegerResponseBodyConverter.
        if (type == String.class) {
            return StringResponseBodyConverter.INSTANCE;
        }
        if (type == Boolean.class || type == boolean.class) {
            return BooleanResponseBodyConverter.INSTANCE;
        }
        if (type == Byte.class || type == byte.class) {
            return ByteResponseBodyConverter.INSTANCE;
        }
        if (type == Character.class || type == char.class) {
            return CharacterResponseBodyConverter.INSTANCE;
        }
        if (type == Double.class || type == double.class) {
            return DoubleResponseBodyConverter.INSTANCE;
        }
        if (type == Float.class || type == float.class) {
            return FloatResponseBodyConverter.INSTANCE;
        }
        if (type == Integer.class || type == int.class) {
            return IntegerResponseBodyConverter.INSTANCE;
        }
        if (type == Long.class || type == long.class) {
            return LongResponseBodyConverter.INSTANCE;
        }
        if (type == Short.class || type == short.class) {
            return ShortResponseBodyConverter.INSTANCE;
        }
        // No converter for any other type, so Retrofit moves on to the next factory.
        return null;
    }
}
