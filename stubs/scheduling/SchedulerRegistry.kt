// Stands in for RxJava's shrunk io scheduler holder: Schedulers.io().
package scheduling

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

object SchedulerRegistry {
    @JvmStatic
    val scheduler: Scheduler
        get() = Schedulers.io()
}
