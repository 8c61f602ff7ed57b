/*
 * Exposes whether the default theme is active as a Boolean LiveData, set once in the constructor
 * from ThemeManager.isDefaultTheme; this class never updates it afterward.
 */
package caltatro.petroldiesel.fuelprice.ui.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import caltatro.petroldiesel.fuelprice.data.repositories.FuelTypePreferences;
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager;

public final class ThemeViewModel extends ViewModel {

    private MutableLiveData<Boolean> themeLiveData;
    private final ThemeManager stylesRepository;

    public final MutableLiveData<Boolean> getTheme() {
        return this.themeLiveData;
    }

    public ThemeViewModel(ThemeManager stylesRepository, FuelTypePreferences settingRepository) {
        super();
        Intrinsics.checkParameterIsNotNull(stylesRepository, "stylesRepository");
        // settingRepository is null-checked but not kept.
        Intrinsics.checkParameterIsNotNull(settingRepository, "settingRepository");
        this.stylesRepository = stylesRepository;
        this.themeLiveData = new MutableLiveData<>();
        // The value is set before any observer exists, so the first observer receives it as soon
        // as its owner is started.
        if (this.stylesRepository.isDefaultTheme()) {
            this.themeLiveData.setValue(true);
        } else {
            this.themeLiveData.setValue(false);
        }

    }
}
