/*
 * Stand-in for ThirtyInch's TiLifecycleObserver: told before and after each presenter state change
 * (the rx2 disposable handler listens through it).
 */
package net.grandcentrix.thirtyinch;

public interface TiLifecycleObserver {
    void onChange(TiPresenter.State state, boolean beforeLifecycleEvent);
}
