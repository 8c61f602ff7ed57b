/*
 * Stand-in for ThirtyInch's ViewAction: one call to a view, run by TiPresenter.sendToView once a
 * view is attached.
 */
package net.grandcentrix.thirtyinch;

public interface ViewAction<V> {
    void call(V view);
}
