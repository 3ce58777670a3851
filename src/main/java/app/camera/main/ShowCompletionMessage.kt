/*
 * Switches to the main dispatcher, then logs the current thread's name together with the given
 * message.
 */
package app.camera.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.FileUtils.Companion.log

class ShowCompletionMessage(private val message: String) {

    suspend fun execute() {
        withContext(Dispatchers.Main) {
            log("main thread ${Thread.currentThread().name} $message")
        }
    }
}
