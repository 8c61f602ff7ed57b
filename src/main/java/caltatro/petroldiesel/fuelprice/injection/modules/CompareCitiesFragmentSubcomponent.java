/*
 * Pairs the fragment's injector with the nested Builder that creates it.
 */
package caltatro.petroldiesel.fuelprice.injection.modules;

import dagger.android.AndroidInjector;
import caltatro.petroldiesel.fuelprice.comparecities.CompareCitiesFragment;

/**
 * Injects dependencies into CompareCitiesFragment through AndroidInjector's inject method.
 */
public interface CompareCitiesFragmentSubcomponent extends AndroidInjector<CompareCitiesFragment> {
  /**
   * create(fragment) seeds the fragment to inject and then calls build().
   */
  abstract class Builder extends AndroidInjector.Builder<CompareCitiesFragment> {}
}
