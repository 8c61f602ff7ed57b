package caltatro.petroldiesel.fuelprice.ui.settings;

import caltatro.petroldiesel.fuelprice.base.BasePresenter;

/**
 * Empty presenter returned by SettingsFragment.createPresenter. Its behaviour comes from
 * BasePresenter.
 */
public final class SettingsComponent extends BasePresenter<Object> {

}
