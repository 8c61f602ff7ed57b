package caltatro.petroldiesel.fuelprice.ui.base;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import caltatro.petroldiesel.fuelprice.base.BaseFragment;

/**
 * Sets BaseFragment's own member, the injector its child fragments are injected from.
 */
public final class BaseFragment_MembersInjector {

    public static void injectChildFragmentInjector(BaseFragment<?, ?> instance, DispatchingAndroidInjector<Fragment> childFragmentInjector) {
        instance.childFragmentInjector = childFragmentInjector;
    }
}
