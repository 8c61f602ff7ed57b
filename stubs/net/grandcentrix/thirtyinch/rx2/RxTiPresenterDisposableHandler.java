/*
 * Stand-in for thirtyinch-rx2's RxTiPresenterDisposableHandler: disposes what the presenter hands
 * it, presenter-long ones when the presenter is destroyed, view-long ones when the view detaches.
 */
package net.grandcentrix.thirtyinch.rx2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import net.grandcentrix.thirtyinch.TiLifecycleObserver;
import net.grandcentrix.thirtyinch.TiPresenter;

public class RxTiPresenterDisposableHandler {
    private final CompositeDisposable presenterDisposables = new CompositeDisposable();
    private CompositeDisposable viewDisposables = new CompositeDisposable();

    public RxTiPresenterDisposableHandler(TiPresenter<?> presenter) {
        presenter.addLifecycleObserver(new TiLifecycleObserver() {
            @Override
            public void onChange(TiPresenter.State state, boolean beforeLifecycleEvent) {
                if (beforeLifecycleEvent) return;
                if (state == TiPresenter.State.VIEW_DETACHED) {
                    viewDisposables.dispose();
                    viewDisposables = new CompositeDisposable();
                } else if (state == TiPresenter.State.DESTROYED) {
                    viewDisposables.dispose();
                    presenterDisposables.dispose();
                }
            }
        });
    }

    /** Kept until the presenter is destroyed; disposed at once if it already is. */
    public Disposable manageDisposable(Disposable disposable) {
        presenterDisposables.add(disposable);
        return disposable;
    }

    /** Kept until the view detaches; disposed at once if the presenter is destroyed. */
    public Disposable manageViewDisposable(Disposable disposable) {
        viewDisposables.add(disposable);
        return disposable;
    }
}
