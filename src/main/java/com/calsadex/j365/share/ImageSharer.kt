/*
 * Saves a bitmap as a full-quality JPEG in a "share" folder of app-internal storage and wraps it
 * in an image/jpeg ACTION_SEND intent. saveBitmapToFileAndGenerateSharableIntent chains the two
 * steps: saveBitmapToFile writes the file, then shareableIntentForFile exposes it through the
 * FileProvider registered under the package name plus ".fileprovider".
 */
package com.calsadex.j365.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID
import okio.buffer
import okio.sink
import okio.source

object ImageSharer {

    fun shareableImageDirectory(context: Context): File {
        val shareDir = File(context.filesDir, "share")
        if (!shareDir.exists()) {
            shareDir.mkdirs()
        }
        return shareDir
    }

    fun saveBitmapToFile(context: Context, bitmap: Bitmap): File {
        val shareDir = shareableImageDirectory(context)
        // A random UUID name gives each call its own file; nothing here removes earlier ones.
        val imageFile = File(shareDir, "${UUID.randomUUID()}.jpeg")
        val bytes = ByteArrayOutputStream()
        // Quality 100 is the top of the 0–100 scale, and the whole JPEG is held in memory before
        // being copied to disk.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val ba = bytes.toByteArray()
        val output = imageFile.sink().buffer()
        val input = ba.inputStream().source().buffer()
        output.writeAll(input)
        output.flush()
        output.close()
        input.close()
        return imageFile
    }

    fun saveBitmapToFileAndGenerateSharableIntent(
        context: Context,
        bitmap: Bitmap
    ): Intent {
        val file = saveBitmapToFile(context, bitmap)
        return shareableIntentForFile(context, file)
    }

    fun shareableIntentForFile(
        context: Context,
        file: File
    ): Intent {
        // getUriForFile throws IllegalArgumentException if the file lies outside the paths the
        // provider is configured to share.
        val uri =
            FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                file
            )
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.type = "image/jpeg"
        return shareIntent
    }
}
