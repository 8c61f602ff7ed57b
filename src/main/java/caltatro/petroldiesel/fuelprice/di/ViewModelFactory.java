/*
 * Builds ViewModels for ViewModelProvider from a map of class to Provider. It tries an exact class
 * match first, then any mapped subtype of the requested class, and throws if neither is found.
 */
package caltatro.petroldiesel.fuelprice.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> key) {
        Provider<ViewModel> creator = creators.get(key);
        if (creator == null) {
            // Fall back to the first creator whose class is a subtype of the requested one.
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry: creators.entrySet()) {
                // When several subtypes match, map iteration order decides which one wins.
                if (key.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + key);
        }
        try {
            // The unchecked cast holds because the chosen key is the requested class or a subtype
            // of it. Any failure inside the provider is rewrapped as a RuntimeException.
            return (T) creator.get();
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }
}
