package caltatro.petroldiesel.fuelprice.ui.base;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import caltatro.petroldiesel.fuelprice.base.BaseActivity;

/**
 * Sets BaseActivity's own member, the injector its fragments are injected from.
 */
public final class BaseActivity_MembersInjector {

    public static void injectFragmentInjector(BaseActivity<?, ?> instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.setSupportFragmentInjector(fragmentInjector);
    }
}
