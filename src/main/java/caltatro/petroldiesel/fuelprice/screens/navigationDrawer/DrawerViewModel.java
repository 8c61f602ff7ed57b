/*
 * Presenter for the drawer screen with no behaviour beyond its base class; the constructor rejects
 * a null ThemeManager but stores nothing.
 */
package caltatro.petroldiesel.fuelprice.screens.navigationDrawer;

import kotlin.jvm.internal.Intrinsics;

import caltatro.petroldiesel.fuelprice.base.BasePresenter;
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager;

public final class DrawerViewModel extends BasePresenter<Object> {
    public DrawerViewModel(ThemeManager stylesRepository) {
        super();
        Intrinsics.checkParameterIsNotNull(stylesRepository, "stylesRepository");
    }
}
