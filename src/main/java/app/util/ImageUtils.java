/*
 * Static file and image helpers: copying a file and recompressing it in place, decoding and
 * encoding Base64 images, saving bitmaps and CSV files, building shareable file URIs and loading
 * images into views with Picasso. compressImage and encodeImageToBase64 both use sizeThreshold to
 * decide when to decode at half size. compressImage relies on getExifRotation and rotateBitmap to
 * bake the EXIF orientation into the pixels. Several helpers report failure through a boolean or
 * null result and log or print the exception rather than throwing.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.opencsv.CSVWriter;
import com.opencsv.ICSVWriter;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.apache.commons.lang3.RandomStringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.Locale;

public class ImageUtils {

    /**
     * File size in bytes above which images are decoded with inSampleSize 2, which halves each
     * dimension; for example, a 300,000-byte 4000x3000 photo decodes as 2000x1500. The field is
     * public and mutable, so changing it affects both compressImage and encodeImageToBase64.
     */
    public static long sizeThreshold = 200000;

    /**
     * Rewrites the file at destinationPath in place as a JPEG at quality 90, rotated upright
     * according to its EXIF tag. Returns true when the file is missing or cannot be decoded, since
     * nothing is written then, and false only when an exception occurs. Each call decodes the file
     * again, so a file still above sizeThreshold is halved again on every call.
     */
    public static boolean compressImage(String destinationPath) {

        try {
            File sourceFile = new File(destinationPath);

            if (sourceFile.exists()) {

                Bitmap sourceImage = null;
                BitmapFactory.Options sourceOptions = new BitmapFactory.Options();
                if(sourceFile.length() > sizeThreshold)
                    sourceOptions.inSampleSize = 2;
                sourceOptions.inJustDecodeBounds = false;
                sourceImage = BitmapFactory.decodeFile(destinationPath, sourceOptions);
                if(sourceImage != null) {

                    // Bitmap.compress writes no EXIF data, so the orientation must be applied to
                    // the pixels here or the rewritten image would display sideways.
                    int rotationAngle = getExifRotation(destinationPath);
                    if(rotationAngle != 0)
                        sourceImage = rotateBitmap(rotationAngle, sourceImage);

                    // Passing false truncates the original file, and the stream is only opened
                    // after decoding has finished reading that same file.
                    FileOutputStream out = new FileOutputStream(sourceFile, false);
                    try {
                        sourceImage.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        out.flush();
                    } finally {
                        out.close();
                    }
                }
            }

        } catch (Exception e) {
            Log.d("StaticUtils", "Error compressing the image");
            return false;
        }
        return true;
    }

    /**
     * Copies the whole input, from its start, into the output channel at position 0, then closes
     * both channels. Callers should not use the streams afterwards.
     */
    public static void transferChannel(FileInputStream input,
                                        FileOutputStream output) throws IOException {
        FileChannel inputChannel = input.getChannel();
        FileChannel outputChannel = output.getChannel();
        if(inputChannel != null)
            outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
        if(inputChannel != null)
            inputChannel.close();
        outputChannel.close();
    }
    /**
     * Copies sourcePath to destPath, overwriting it, then recompresses the copy through
     * compressImage. Returns false for null or empty paths or for an IOException while copying.
     * The result of compressImage is not checked, so true only means the copy finished.
     */
    public static boolean copyFile(String sourcePath, String destPath) {

        if (sourcePath == null)
            return false;

        if (sourcePath.isEmpty()
                || destPath == null
                || destPath.isEmpty())
            return false;

        File source = new File(sourcePath);
        File dest = new File(destPath);

        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
            fis = new FileInputStream(source);

            fos = new FileOutputStream(dest, false);
            transferChannel(fis, fos);
            ImageUtils.compressImage(destPath);
            return true;
        } catch (IOException e) {
            Log.d("SDCardManager", "Exception copying from " + sourcePath +
                    " to " + destPath);
            return false;
        } finally {
            // Closing here again covers failures that happen before transferChannel has closed the
            // channels.
            try {
                if (fos != null)
                    fos.close();
                if (fis != null)
                    fis.close();
            } catch (IOException e) {
                Log.d("SDCardManager",
                        "ERROR closing source and/or destination streams ");
            }
        }
    }

    /**
     * Creates the file if it is absent, ignoring any failure, then returns a URI for it. From API
     * 24, where sharing file URIs with other apps throws, this is a content URI from the app's
     * FileProvider; older versions get a plain file URI.
     */
    public static Uri getFileUri(Context context, String filePath) {
        Uri uri;
        File file = new File(filePath);
        try {
            file.createNewFile();
        } catch (Exception e) { }
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                uri = FileProvider.getUriForFile(context, "com.dorrafen.application.peopletodo.fileprovider", new File(filePath));
            }catch (IllegalArgumentException e) {

                // On Huawei devices fall back to a plain file URI when FileProvider rejects the path
                if("Huawei".equalsIgnoreCase(Build.MANUFACTURER))
                {
                    uri = Uri.fromFile(new File(filePath));
                }else
                    throw e;
            }
        }
        else {
            uri = Uri.fromFile(file);
        }

        return uri;
    }


    /**
     * Decodes standard Base64 (flag 0 is Base64.DEFAULT) and then decodes the bytes as an image.
     * Returns null when the bytes are not a decodable image, while malformed Base64 makes
     * Base64.decode throw IllegalArgumentException.
     */
    public static Bitmap decodeBase64(String input)
    {
        byte[] decodedBytes = Base64.decode(input, 0);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    /**
     * Returns true only when the path names an existing file that was deleted; null, empty or
     * missing paths return false.
     */
    public static boolean deleteFile(String path) {
        if(path == null || path.isEmpty())
            return false;
        File file = new File(path);
        if(file.exists())
        {
            return file.delete();
        }
        else
            return false;
    }

    /**
     * Returns the image at path as a quality-100 JPEG in Base64, decoded at half size above
     * sizeThreshold. Returns null for a null, empty, missing or undecodable path. Unlike
     * compressImage it applies no EXIF rotation, and Base64.DEFAULT wraps the output into lines.
     */
    public static  String encodeImageToBase64(String path) {

        if (path == null || path.isEmpty())
            return null;

        File sourceFile = new File(path);
        if (sourceFile.exists()) {

            Bitmap sourceImage = null;
            BitmapFactory.Options sourceOptions = new BitmapFactory.Options();
            if(sourceFile.length() > sizeThreshold)
                sourceOptions.inSampleSize = 2;
            sourceOptions.inJustDecodeBounds = false;
            sourceImage = BitmapFactory.decodeFile(path, sourceOptions);
            if(sourceImage != null) {

                ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
                sourceImage.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOS);

                try {
                    byteArrayOS.flush();
                    byteArrayOS.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
            }
        }
        return null;
    }

    /**
     * Writes entries to a new CSV file at path. Returns true without writing when the path is null
     * or empty, when the file already exists, or when createNewFile reports it already exists.
     * Only an IOException yields false.
     */
    public static boolean writeCsv( String path, List<String[]> entries) {

        if (path == null || path.isEmpty())
            return true;

        File file = new File(path);

        if(file.exists())
            return true;
        try {
            if (file.createNewFile()) {
                ICSVWriter writer = new CSVWriter(new FileWriter(path));
                writer.writeAll(entries);
                writer.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Returns 20 random alphanumeric characters upper-cased in the given locale. Under a locale
     * with special casing, such as Turkish, a lowercase i becomes a dotted capital, so the result
     * may not be plain ASCII.
     */
    public static String generateRandomString(Locale locale)
    {
        String randomString = RandomStringUtils.randomAlphanumeric(20);
        randomString = randomString.toUpperCase(locale);
        return randomString;
    }

    /**
     * Loads the file at imagePath into imageView, resized to the view's size and center-cropped.
     * If the view has no size yet, loading waits for layout. The listener removes itself before
     * retrying, so it fires once per attempt, and if the view still has no size it waits for the
     * next layout.
     */
    public static void loadImage(final Context context, final String imagePath, final ImageView imageView){
        if(imageView.getWidth() != 0 && imageView.getHeight() != 0) {

            // Together with NO_CACHE and NO_STORE below, this forces a fresh read from disk, so a
            // file rewritten under the same path, for example by compressImage, shows its new
            // content.
            Picasso.with(context).invalidate(imagePath);

            RequestCreator request = Picasso.with(context).load(Uri.fromFile(new File(imagePath)));
            request.resize(imageView.getWidth(), imageView.getHeight());
            request.centerCrop();
            request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
            request.into(imageView);

        }
        else{
            // Wait for layout so the view has a size to resize the image to
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    loadImage(context, imagePath, imageView);
                }
            });
        }
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees of 90, 180 or 270. Normal, flipped,
     * missing or unreadable tags give 0.
     */
    public static int getExifRotation(String imgPath){
        int rotate = 0;
        try {

            ExifInterface exif = new ExifInterface(imgPath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Returns a new, filtered bitmap rotated by angle and leaves the input bitmap as it is. For 90
     * or 270 the width and height swap, so 2000x1500 becomes 1500x2000.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap){
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes bitmap as a quality-100 JPEG to a new file at path. Returns true without writing if
     * the file already exists, and false for a null or empty path, a failed createNewFile or an
     * exception.
     */
    public static Boolean saveBitmap(Bitmap bitmap, String path)
    {
        if(path == null || path.isEmpty())
            return false;

        File file = new File(path);

        if(!file.exists()) {
            try {
                if(!file.createNewFile())
                    return false;

                FileOutputStream out = new FileOutputStream(file, false);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }
            }catch (Exception e)
            {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }
}
