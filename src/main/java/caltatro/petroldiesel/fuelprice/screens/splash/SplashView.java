package caltatro.petroldiesel.fuelprice.screens.splash;

import net.grandcentrix.thirtyinch.TiView;

/**
 * Splash screen contract: go to the home screen, or to the city selection.
 */
public interface SplashView extends TiView {
    void startDashboardActivity();

    void startFilterActivity();
}
