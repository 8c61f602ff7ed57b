package caltatro.petroldiesel.fuelprice.screens.navigationDrawer;

import k.x.d.h_2;

import caltatro.petroldiesel.fuelprice.base.BasePresenter;
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager;

/**
 * Presenter with no view type of its own. It keeps no fields.
 */
public final class DrawerViewModel extends BasePresenter<Object> {
    public DrawerViewModel(ThemeManager stylesRepository) {
        super();
        h_2.c(stylesRepository, "stylesRepository");
    }
}
