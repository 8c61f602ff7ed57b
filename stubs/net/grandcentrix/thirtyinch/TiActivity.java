/*
 * Stand-in for ThirtyInch's TiActivity: an AppCompatActivity that gets its presenter from
 * providePresenter() once per screen (kept across configuration changes), attaches itself as the
 * presenter's view while started and has the presenter destroyed when the screen finishes.
 */
package net.grandcentrix.thirtyinch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class TiActivity<P extends TiPresenter<V>, V> extends AppCompatActivity {
    private P presenter;

    public abstract P providePresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
    protected void onStart() {
        super.onStart();
        presenter.attachView((V) this);
    }

    @Override
    protected void onStop() {
        presenter.detachView();
        super.onStop();
    }
}
