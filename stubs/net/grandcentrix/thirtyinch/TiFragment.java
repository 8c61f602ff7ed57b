/*
 * Stand-in for ThirtyInch's TiFragment: a Fragment that gets its presenter from providePresenter()
 * once (kept across configuration changes), attaches itself as the presenter's view while started
 * and has the presenter destroyed when the fragment is removed for good.
 */
package net.grandcentrix.thirtyinch;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class TiFragment<P extends TiPresenter<V>, V> extends Fragment {
    private P presenter;

    public abstract P providePresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PresenterHolder holder = PresenterHolder.of(this);
        presenter = holder.get();
        if (presenter == null) {
            presenter = providePresenter();
            holder.set(presenter);
            presenter.create();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onStart() {
        super.onStart();
        presenter.attachView((V) this);
    }

    @Override
    public void onStop() {
        presenter.detachView();
        super.onStop();
    }
}
