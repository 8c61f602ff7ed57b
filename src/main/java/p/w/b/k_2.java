package p.w.b;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

/**
 * Matches converters by exact Type identity; returning null declines a type.
 */
public final class k_2 extends retrofit2.Converter.Factory {

    private k_2() {
    }

    public static k_2 f() {
        return new k_2();
    }

    @Nullable
    @Override
    public retrofit2.Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Identity comparison, so parameterized types, wildcards and other CharSequence types all
        // fall through to null.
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
            // One shared instance serves every listed type, since it only takes the String form.
            return a.a;
        }
        // null means this factory does not convert the type.
        return null;
    }

    @Nullable
    @Override
    public retrofit2.Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) {
            return j_2.a;
        }
        // A primitive and its boxed class share one converter, so both must be listed for each
        // pair.
        if (type == Boolean.class || type == boolean.class) {
            return b.a;
        }
        if (type == Byte.class || type == byte.class) {
            return c_2.a;
        }
        if (type == Character.class || type == char.class) {
            return d_2.a;
        }
        if (type == Double.class || type == double.class) {
            return e_2.a;
        }
        if (type == Float.class || type == float.class) {
            return f_2.a;
        }
        if (type == Integer.class || type == int.class) {
            return g_2.a;
        }
        if (type == Long.class || type == long.class) {
            return h_2.a;
        }
        if (type == Short.class || type == short.class) {
            return i_2.a;
        }
        // Any other type, including arrays and generics, is declined.
        return null;
    }
}
