/*
 * Part of the ThirtyInch stand-in (no counterpart in the library's API): keeps a screen's presenter
 * in the screen's ViewModelStore, so it outlives configuration changes and is destroyed when the
 * screen goes away for good.
 */
package net.grandcentrix.thirtyinch;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

final class PresenterHolder extends ViewModel {
    private TiPresenter<?> presenter;

    static PresenterHolder of(ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new PresenterHolder();
            }
        }).get(PresenterHolder.class);
    }

    @SuppressWarnings("unchecked")
    <P extends TiPresenter<?>> P get() {
        return (P) presenter;
    }

    void set(TiPresenter<?> presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onCleared() {
        if (presenter != null) presenter.destroy();
    }
}
