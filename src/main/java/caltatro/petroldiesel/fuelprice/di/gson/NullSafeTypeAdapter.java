package caltatro.petroldiesel.fuelprice.di.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A failed read of any kind, Errors included, yields null. Writes are not guarded and still throw.
 */
public final class NullSafeTypeAdapter<T> extends TypeAdapter<T> {
    final TypeAdapter<T> delegate;

    NullSafeTypeAdapter(final TypeAdapter<T> delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public T read(JsonReader reader) throws IOException {
        T obj = null;

        try {
            // The value is read whole first, so a delegate that fails partway leaves the reader after it.
            obj = this.delegate.fromJsonTree(TypeAdapters.JSON_ELEMENT.read(reader));
        } catch (Throwable e) {
            // A value that fails to parse is skipped and read as null.
        }

        return obj;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        this.delegate.write(out, value);
    }
}
