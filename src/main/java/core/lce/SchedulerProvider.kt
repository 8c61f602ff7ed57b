package core.lce

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Where the app's Rx work runs: [io] for network and disk, [ui] for the views. */
interface SchedulerProvider {
    fun io(): Scheduler

    fun ui(): Scheduler
}

object AppSchedulerProvider : SchedulerProvider {
    override fun io(): Scheduler = Schedulers.io()

    override fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
