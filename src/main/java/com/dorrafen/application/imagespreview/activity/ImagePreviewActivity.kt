/*
 * Shows the images passed in the launching intent as a full-screen swipeable pager, with toolbar
 * menu actions to save or share the page on screen. newIntent packs the paths and start index into
 * extras, and loadImages reads them back into images and the pager adapter. A menu choice records
 * pendingAction, has Glide decode the current page's image URL into a bitmap, then hands it to
 * saveImage or shareImage. On Android M and later, if write-storage permission is missing, the
 * bitmap is kept in pendingBitmap and request code 100 is issued; onRequestPermissionsResult later
 * repeats the recorded action on it.
 */
package com.dorrafen.application.imagespreview.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dorrafen.application.imagespreview.R
import app.preview.ImagePreviewAdapter
import app.callback.ValueCallback
import app.model2.ImageInfo as PreviewFile
import com.dorrafen.application.imagespreview.util.ImageStorage
import app.util.PermissionUtils
import kotlin.math.abs

/**
 * Implements ValueCallback so it can pass itself to ImagePreviewAdapter; the callback's accept
 * toggles the toolbar.
 */
class ImagePreviewActivity : AppCompatActivity(), ValueCallback<PreviewFile> {
    /**
     * Null until loadImages runs in onCreate; the menu handlers index it by the pager's current
     * page.
     */
    private var images: List<PreviewFile>? = null
    /**
     * Holds the bitmap whose save or share was interrupted by a permission request, so it can be
     * retried once the result arrives.
     */
    private var pendingBitmap: Bitmap? = null
    /**
     * Set to "Save" or "Share" before each load; after a grant, any value other than "Save" leads
     * to a share.
     */
    private var pendingAction: String? = null
    // region Override Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_preview)
        // Hides the status bar so the pager fills the screen.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setSupportActionBar(findViewById(R.id.toolbar))
        // Title, subtitle and home elements are cleared so the toolbar shows only the inflated
        // menu items.
        findViewById<Toolbar>(R.id.toolbar).title = ""
        findViewById<Toolbar>(R.id.toolbar).subtitle = ""
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        // Must run after setContentView, because it looks up the pager view from the layout.
        loadImages()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save_share, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            pendingAction="Save"
            // The bitmap arrives asynchronously, so saveImage runs only when Glide reports the
            // resource ready, not within this call.
            Glide.with(this).asBitmap().load(images!![findViewById<ViewPager>(R.id.vPager).currentItem].imageUrl).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    this@ImagePreviewActivity.saveImage(resource)
                }
            })


        } else if (item.itemId == R.id.menu_share) {
            // Recorded before the load so a permission result arriving later still knows this was
            // a share.
            pendingAction="Share"
            Glide.with(this).asBitmap().load(images!![findViewById<ViewPager>(R.id.vPager).currentItem].imageUrl).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    this@ImagePreviewActivity.shareImage(resource)
                }
            })

        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // 100 is the request code passed by both saveImage and shareImage.
            100 ->
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // With no stored bitmap, a grant triggers nothing.
                    pendingBitmap?.let {
                        if (pendingAction == "Save") {
                            saveImage(it)
                        } else {
                            shareImage(it)
                        }
                    }
                } else {
                    // Looks at each denied permission individually, since several may come back in
                    // one result.
                    for (i in permissions.indices) {
                        val permission = permissions[i]
                        val result = grantResults[i]

                        if (result == PackageManager.PERMISSION_DENIED) {
                            // user denied this permission
                            val showRationale =
                                shouldShowRequestPermissionRationale(permission)

                            if (permission == android.Manifest.permission.WRITE_EXTERNAL_STORAGE || permission == android.Manifest.permission.READ_EXTERNAL_STORAGE
                            ) {
                                // A denied permission with no rationale to show means the system
                                // will not prompt again, so only the app's settings page can grant
                                // it.
                                if (!showRationale) {
                                    // user clicked never ask again
                                    showPermissionDeniedDialog()
                                } else {
                                    shouldShowRequestPermissionRationale(permission)
                                }
                            }
                        }
                    }
                }
        }

    }

    // endregion
    // region Overridden Methods
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    // endregion
    // region Methods
    private fun loadImages() {
        // Reads the ArrayList that newIntent stores under this key.
        images = intent.getSerializableExtra(EXTRA_IMAGE_ITEM) as List<PreviewFile>
        val adapter = ImagePreviewAdapter(this, images!!, this)
        findViewById<ViewPager>(R.id.vPager).adapter = adapter
        // Falls back to the first page when no start index was supplied.
        findViewById<ViewPager>(R.id.vPager).currentItem = intent.getIntExtra(EXTRA_CURRENT_ITEM, 0)
        findViewById<ViewPager>(R.id.vPager).setPageTransformer(false) { page: View, position: Float ->
            val normalizedposition = Math.abs(1 - abs(position))
            page.scaleX = (normalizedposition / 2 + 0.5f)
            page.scaleY = (normalizedposition / 2 + 0.5f)
        }
    }

    private fun showPermissionDeniedDialog() {
        val builder = AlertDialog.Builder(this)

        builder.setPositiveButton("GO TO SETTING") { dialog, _ ->
            dialog.dismiss()
            // Opens this app's own system details screen, where the user can grant the permission
            // by hand.
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null)
            )
            startActivity(intent)
        }
        builder.setNegativeButton("DENY") { dialog, _ -> dialog.dismiss() }
        builder.setTitle("Permission denied")
        builder.setMessage("Without storage permission the app is unable to save attachments Are you sure want to deny this permission?")
        builder.create().show()
    }

    // endregion
    // region Click Listeners
    private fun saveImage(bitmap: Bitmap) {
        // Below Android M, permissions are granted at install time, so the save goes straight
        // through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, this)) {
                pendingBitmap=bitmap
                PermissionUtils.requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100, this
                )
                // Returning here leaves the retry to onRequestPermissionsResult once the user
                // answers.
                return
            }
        }
        ImageStorage.save(this, bitmap)
    }
    private fun shareImage(bitmap: Bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, this)) {
                pendingBitmap=bitmap
                PermissionUtils.requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100, this
                )
                return
            }
            // Reached only when permission is already held; the image is shared as a stream URI
            // from ImageStorage.getShareUri through a system chooser.
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.type = "image/jpeg"
            share.putExtra(
                Intent.EXTRA_STREAM,
                ImageStorage.getShareUri(this, bitmap)
            )
            startActivity(Intent.createChooser(share, "Share Image"))
        }else{
            // Before Android M no runtime check is needed, so the same share intent is built
            // directly.
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.type = "image/jpeg"
            share.putExtra(
                Intent.EXTRA_STREAM,
                ImageStorage.getShareUri(this, bitmap)
            )
            startActivity(Intent.createChooser(share, "Share Image"))
        }

    }

// endregion

    // region Interface Methods
    override fun accept(item: PreviewFile) {
        // The item argument is ignored; every call flips the toolbar between VISIBLE and
        // INVISIBLE, and INVISIBLE keeps its layout space so the pager does not shift.
        this.findViewById<Toolbar>(R.id.toolbar).visibility =
            if (this.findViewById<Toolbar>(R.id.toolbar).visibility == android.view.View.VISIBLE) android.view.View.INVISIBLE else android.view.View.VISIBLE
    }
    // endregion

    companion object {
        /**
         * These keys are shared by newIntent, which wraps each path in a PreviewFile inside a
         * serializable ArrayList, and by loadImages, which reads the extras back.
         */
        var EXTRA_IMAGE_ITEM = "intent_image_item"
        var EXTRA_CURRENT_ITEM = "current_item"

        /** The preview on the pictures at these paths, opened on the one at current. */
        fun newIntent(context: Context, paths: List<String>, current: Int): Intent =
            Intent(context, ImagePreviewActivity::class.java)
                .putExtra(EXTRA_IMAGE_ITEM, ArrayList(paths.map { PreviewFile(it, "") }))
                .putExtra(EXTRA_CURRENT_ITEM, current)
    }
}
