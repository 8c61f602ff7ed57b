/*
 * Dagger factory that builds a new GsonJsonParser on each get call, taking the Gson from its
 * provider at that moment rather than at construction.
 */
package caltatro.petroldiesel.fuelprice.di.json;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GsonJsonParser_Factory implements Factory<GsonJsonParser> {
    private final Provider<Gson> gsonProvider;

    public GsonJsonParser_Factory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static GsonJsonParser_Factory create(Provider<Gson> gsonProvider) {
        return new GsonJsonParser_Factory(gsonProvider);
    }

    @Override
    public GsonJsonParser get() {
        return new GsonJsonParser(gsonProvider.get());
    }
}
