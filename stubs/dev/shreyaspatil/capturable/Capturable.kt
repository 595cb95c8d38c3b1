// Replacement for the Capturable library: draws its content into a bitmap when the controller asks.
package dev.shreyaspatil.capturable

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import dev.shreyaspatil.capturable.controller.CaptureController

@Composable
fun Capturable(
    controller: CaptureController,
    modifier: Modifier = Modifier,
    onCaptured: (ImageBitmap?, Throwable?) -> Unit,
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    val bounds = remember { arrayOfNulls<Rect>(1) }
    controller.onCapture = {
        try {
            val area = bounds[0]?.intersect(Rect(0f, 0f, view.width.toFloat(), view.height.toFloat()))
            check(area != null && area.width >= 1 && area.height >= 1) { "The content is not laid out" }
            // The whole window is drawn, then cut down to the content's bounds.
            val window = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            // Anything drawn over the content inside its bounds lands in the bitmap too, unlike
            // the library, which draws the content alone.
            view.draw(Canvas(window))
            val bitmap = Bitmap.createBitmap(
                window, area.left.toInt(), area.top.toInt(), area.width.toInt(), area.height.toInt()
            )
            onCaptured(bitmap.asImageBitmap(), null)
        } catch (e: Exception) {
            onCaptured(null, e)
        }
    }
    Box(modifier.onGloballyPositioned { bounds[0] = it.boundsInRoot() }) {
        content()
    }
}
