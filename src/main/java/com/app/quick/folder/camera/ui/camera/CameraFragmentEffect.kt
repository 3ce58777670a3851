package com.app.quick.folder.camera.ui.camera

import app.camera.main.CameraFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CameraFragmentEffect(private val fragment: CameraFragment) {
    suspend fun execute() {
        // Waits 1000 ms, then clears paused on the main thread, so the next shutter tap captures
        // again.
        delay(1000)
        withContext(Dispatchers.Main) {
            fragment.paused = false
        }
    }
}
