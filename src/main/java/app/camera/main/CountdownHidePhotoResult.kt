/*
 * Suspends for five seconds, then hides the photo result of the presenter's view on the main
 * thread.
 */
package app.camera.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CountdownHidePhotoResult(private val presenter: FolderDialogController) {
    suspend fun execute() {
        delay(5000)
        withContext(Dispatchers.Main) { presenter.view.hidePhotoResult() }
    }
}
