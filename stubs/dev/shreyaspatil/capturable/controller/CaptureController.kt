// Replacement for the Capturable library: asks a Capturable to capture its content.
package dev.shreyaspatil.capturable.controller

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class CaptureController internal constructor() {

    internal var onCapture: (() -> Unit)? = null

    fun capture() {
        onCapture?.invoke()
    }
}

@Composable
fun rememberCaptureController(): CaptureController = remember { CaptureController() }
