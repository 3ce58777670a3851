/*
 * Base ad listener that passes ad clicks to a callback and can run a block later on the main
 * thread, with waits that grow over repeated calls. start() resets that growth and drops pending
 * blocks, and a loaded ad also resets it, so the next wait is 10 seconds again.
 */
package app.ads.iap

import com.google.android.gms.ads.AdListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class AdWrapper(val adClickListener: () -> Unit) : AdListener() {
    @JvmField var started = false

    val delays: LongArray = longArrayOf(10000, 20000, 30000, 60000)
    @JvmField var delayIndex = -1

    var supervisorJob = SupervisorJob()

    open fun start() {
        started = true
        delayIndex = -1
        // Cancelling the old job drops any block still waiting in doAfterNextDelay, and a fresh
        // job is needed because coroutines launched on a cancelled job never run.
        supervisorJob.cancel()
        supervisorJob = SupervisorJob()
    }

    override fun onAdLoaded() {
        delayIndex = -1
    }

    override fun onAdOpened() {

    }

    override fun onAdClosed() {

    }

    override fun onAdLeftApplication() {

    }

    override fun onAdClicked() {
        adClickListener()
    }

    override fun onAdImpression() {

    }

    // Each call waits the next delay in the list, staying at the last one once reached
    fun doAfterNextDelay(block: () -> Unit) {
        CoroutineScope(Dispatchers.Main + supervisorJob)
            .launch {
                // The index starts at -1, so the first call waits 10000 ms; on the fifth call the
                // index is 4, which is clamped to 3, giving 60000 ms.
                ++delayIndex
                val delayValue =
                    delays[
                        if ( delayIndex > (delays.size - 1) ) {
                            delays.size - 1
                        } else {
                            delayIndex
                        }
                    ]
                delay(delayValue)

                block.invoke()
            }
    }

}
