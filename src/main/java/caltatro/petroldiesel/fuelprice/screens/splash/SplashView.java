package caltatro.petroldiesel.fuelprice.screens.splash;

import l.a.a.j_2;

/**
 * Splash screen contract: go to the home screen, or show progress.
 */
public interface SplashView extends j_2 {
    void navigateToHome();

    void showProgress2();
}
