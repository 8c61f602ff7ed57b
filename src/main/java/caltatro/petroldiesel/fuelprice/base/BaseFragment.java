/*
 * A ThirtyInch fragment base that runs the injection hook before the superclass onCreate, inflates
 * an optional layout, clears its subscriptions on destroy and hands each BaseViewActions call to a
 * host activity that implements that interface. Title and subtitle are also kept on the fragment,
 * so the getters answer even when no host takes them.
 */
package caltatro.petroldiesel.fuelprice.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import io.reactivex.disposables.CompositeDisposable;
import net.grandcentrix.thirtyinch.TiFragment;
import net.grandcentrix.thirtyinch.TiPresenter;

/**
 * The app's fragments: a ThirtyInch fragment whose presenter comes from createPresenter(), made
 * after initViews() (the injection hook) has run. Its view actions are the host activity's.
 */
public abstract class BaseFragment<P extends TiPresenter<V>, V> extends TiFragment<P, V>
        implements BaseViewActions, HasSupportFragmentInjector {

    /**
     * Public and never set here; supportFragmentInjector returns it as it is, so it is null until
     * something assigns it.
     */
    public DispatchingAndroidInjector<Fragment> childFragmentInjector;

    /** Subscriptions that last as long as the fragment. */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Both start empty, so the getters return "" rather than null before any setter call.
     */
    private String title = "";
    private String subtitle = "";

    public abstract P createPresenter();

    /** Runs before the presenter is made: the fragments inject their fields here. */
    public void initViews() {
    }

    public void observeData() {
    }

    /** The layout onCreateView inflates; 0 for fragments that inflate their own. */
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public final P providePresenter() {
        return createPresenter();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return childFragmentInjector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViews must stay before this call: the superclass onCreate is where the presenter
        // gets made, so fields injected in initViews would otherwise still be unset when
        // createPresenter reads them.
        initViews();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A zero id returns null, so the fragment has no view unless a subclass overrides this;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return getLayoutResId() == 0 ? null : inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onDestroy() {
        // clear disposes every held subscription but leaves the container usable.
        disposables.clear();
        super.onDestroy();
    }

    private BaseViewActions host() {
        // Null when the fragment is detached or its activity does not implement BaseViewActions;
        // each forwarding method then drops the call without effect.
        return getActivity() instanceof BaseViewActions ? (BaseViewActions) getActivity() : null;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        if (host() != null) host().setTitle(title);
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        if (host() != null) host().setSubtitle(subtitle);
    }

    @Override
    public void showProgress() {
        if (host() != null) host().showProgress();
    }

    @Override
    public void hideProgress() {
        if (host() != null) host().hideProgress();
    }

    @Override
    public void showMessage(String message) {
        if (host() != null) host().showMessage(message);
    }

    @Override
    public void hideKeyboard() {
        if (host() != null) host().hideKeyboard();
    }

    @Override
    public void showLoading() {
        if (host() != null) host().showLoading();
    }

    @Override
    public void hideLoading() {
        if (host() != null) host().hideLoading();
    }

    @Override
    public void showError() {
        if (host() != null) host().showError();
    }
}
