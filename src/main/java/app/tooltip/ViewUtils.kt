/*
 * Stateless helpers for the tooltip: view snapshots, dp-to-pixel conversion and display height.
 */
package app.tooltip

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import android.view.WindowManager

object ViewUtils {
    fun captureView(view: View): Bitmap {
        // An unmeasured view has zero size, for which createBitmap throws.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // И запрашиваем перерисовку
        view.layout(view.left, view.top, view.right, view.bottom)
        view.draw(canvas)

        return bitmap
    }

    fun dpToPx(context: Context, dpValue: Float): Int {
        val scale = context.resources.getDisplayMetrics().density
        // Adding 0.5 before truncation rounds to nearest: 15dp at density 2.625 gives 39.875, so
        // 39.
        return (dpValue * scale + 0.5f).toInt()
    }

    fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        wm.getDefaultDisplay().getSize(size)
        return size.y
    }
}
