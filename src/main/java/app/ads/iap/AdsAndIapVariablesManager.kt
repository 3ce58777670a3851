/*
 * Stores a temporary ad-removal flag in private shared preferences and starts a billing sync while
 * that flag is set. The sync's expiry check tells AppState about billing changes. Once delayMillis
 * has passed since the stored last ad-click time, it clears the flag on the main thread and
 * cancels the sync job. Setting the flag to true starts the sync again, and every write notifies
 * onVariableChanged.
 */
package app.ads.iap

import android.content.Context
import app.billing.BillingSync
import app.billing.runBillingSync
import file.model.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdsAndIapVariablesManager(context: Context, val delayMillis: Long,
                                @JvmField val onVariableChanged: (AdsAndIapVariablesManager) -> Unit) {

    @JvmField val prefs = context.getSharedPreferences("${context.packageName}.PREFERENCE_MONETIZATION",
        Context.MODE_PRIVATE
    )

    val billing = BillingSync(delayMillis = 2000)

    init {
        // Ends the temporary ad removal once the delay since the last ad click has passed
        billing.expiryCheck = {
            AppState.onBillingChanged(false)
            if (isAdRemoved()) {
                // With no stored click time, the default of 0 means the removal counts as expired
                // as soon as this check runs.
                if (System.currentTimeMillis() >= prefs.getLong("lastAdClickTimeMillis", 0) + delayMillis) {
                    withContext(Dispatchers.Main) {
                        setAdRemoved(false)
                        AppState.onBillingChanged(true)
                    }
                    if (billing.job?.isActive == true) billing.job?.cancel()
                }
            }
        }
        // If the stored flag is already set at construction, the sync is resumed right away.
        if (isAdRemoved()) startBillingSync()
    }

    fun startBillingSync() {
        // Only one sync runs at a time; a missing or finished job lets a new one start.
        if ( billing.job?.isActive != true) {
            val job = SupervisorJob()
            billing.job = job
            CoroutineScope(billing.context + job).launch {
                billing.runBillingSync()
            }
        }
    }

    fun isAdRemoved(): Boolean {
        return prefs.getBoolean("isAdRemovedTemporary", false)
    }

    fun setAdRemoved(value: Boolean) {
        prefs.edit().putBoolean("isAdRemovedTemporary", value).apply()
        // The listener fires on every write, even when the value is unchanged.
        onVariableChanged(this)

        if (value) startBillingSync()
    }
}
