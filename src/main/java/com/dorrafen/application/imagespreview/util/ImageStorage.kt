package com.dorrafen.application.imagespreview.util

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import app.util.ImageUtils
import java.io.File
import java.util.Locale

/**
 * Where the preview's pictures go: a saved one to the phone's Pictures folder, which the gallery
 * lists; a shared one to a copy in the app's files, handed out through its FileProvider.
 */
object ImageStorage {

    fun save(context: Context, bitmap: Bitmap) {
        val file = newFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))
        ImageUtils.saveBitmap(bitmap, file.path)
        MediaScannerConnection.scanFile(context, arrayOf(file.path), arrayOf("image/jpeg"), null)
    }

    fun getShareUri(context: Context, bitmap: Bitmap): Uri {
        val file = newFile(context.getExternalFilesDir("shared")!!)
        ImageUtils.saveBitmap(bitmap, file.path)
        return ImageUtils.getFileUri(context, file.path)
    }

    // saveBitmap writes only into a file that is not there yet, so each picture gets a new name
    private fun newFile(dir: File): File {
        dir.mkdirs()
        return File(dir, "IMG_" + ImageUtils.generateRandomString(Locale.getDefault()) + ".jpg")
    }
}
