package caltatro.petroldiesel.fuelprice.base;

import net.grandcentrix.thirtyinch.TiView;

/**
 * What every screen offers its presenter: titles, messages, the keyboard and the loading, progress
 * and error states. BaseActivity gives the screen-wide forms; BaseFragment hands them to its host.
 */
public interface BaseViewActions extends TiView {
    void setTitle(String title);

    void setSubtitle(String subtitle);

    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void hideKeyboard();

    void showLoading();

    void hideLoading();

    void showError();
}
