/*
 * Gson factory that wraps, for every type, the adapter Gson would otherwise choose in a
 * NullSafeTypeAdapter.
 */
package caltatro.petroldiesel.fuelprice.di.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class NullSafeTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Asking for the delegate past this factory keeps the wrapper from wrapping itself.
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new NullSafeTypeAdapter<>(delegate);
    }
}
