/*
 * Enumerates the two app themes, a default one and a black one.
 */
package caltatro.petroldiesel.fuelprice.model;

public enum Theme {
    THEME_DEFAULT,
    THEME_BLACK
}
