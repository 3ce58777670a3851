package app.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * The polling of AdsAndIapVariablesManager: runBillingSync runs expiryCheck every delayMillis
 * while job is active.
 */
class BillingSync(val delayMillis: Long) {
    var expiryCheck: suspend () -> Unit = {}
    var job: Job? = null
    val context = Dispatchers.Default
}

// Runs the check, then waits the delay, for as long as the job is active.
suspend fun BillingSync.runBillingSync() {
    while (job?.isActive == true) {
        expiryCheck()
        delay(delayMillis)
    }
}
