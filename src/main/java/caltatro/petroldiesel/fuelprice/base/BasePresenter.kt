package caltatro.petroldiesel.fuelprice.base

import net.grandcentrix.thirtyinch.TiPresenter
import net.grandcentrix.thirtyinch.rx2.RxTiPresenterDisposableHandler

/**
 * The app's presenters: a ThirtyInch presenter whose subscriptions go to [provider], which disposes
 * them when the presenter is destroyed (or, for view ones, when its view detaches).
 */
open class BasePresenter<V> : TiPresenter<V>() {
    val provider = RxTiPresenterDisposableHandler(this)
}
