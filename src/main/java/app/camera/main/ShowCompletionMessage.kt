package app.camera.main

import app.animation.AnimationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowCompletionMessage(private val message: String) {

    suspend fun execute() {
        withContext(Dispatchers.Main) {
            // Runs on the main thread, so the logged thread name is that thread's.
            AnimationHelper.log("main thread ${Thread.currentThread().name} $message")
        }
    }
}
