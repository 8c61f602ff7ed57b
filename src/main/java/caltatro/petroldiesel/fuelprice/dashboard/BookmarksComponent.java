/*
 * Empty presenter; all its behaviour is inherited from BasePresenter.
 */
package caltatro.petroldiesel.fuelprice.dashboard;

import caltatro.petroldiesel.fuelprice.base.BasePresenter;

public final class BookmarksComponent extends BasePresenter<Object> {

}
