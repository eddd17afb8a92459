/*
 * Turns gallery picks and camera captures into JPEG files in the app's internal files directory.
 * The gallery path decodes the intent's Uri with a power-of-two sample size and writes it at
 * quality 80. The camera path needs createImageFile first, which creates the capture file and
 * stores its path in the shared currentPhotoPath. compressImage(context, uri) later decodes that
 * path, rotates it by EXIF orientation and scales it down before writing. saveImageAndGetUri also
 * goes through createImageFile.
 */
package com.selrino.provider.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImageHelper {
    companion object {
        /**
         * Path of the last file made by createImageFile, shared across calls and read by
         * compressImage(context, uri). It stays null until createImageFile runs.
         */
        private var currentPhotoPath: String? = null

        /**
         * Decodes the file at full resolution and rotates it by its EXIF orientation; returns null
         * if decoding yields nothing.
         */
        private fun getWellRotatedBitmap(filePath: String?): Bitmap? {
            var rotatedBitmap: Bitmap? = null
            try {
                val options = BitmapFactory.Options()
                options.inSampleSize = 1

                rotatedBitmap = BitmapFactory.decodeFile(filePath, options)

                if (rotatedBitmap == null) {
                    return null
                }

                val exifInterface = ExifInterface(filePath ?: "")
                val orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    -1
                )

                val matrix = Matrix()
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90F)
                    ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180F)
                    ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(270F)
                }

                rotatedBitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0,
                    rotatedBitmap.width, rotatedBitmap.height, matrix, true)

            } catch (e: OutOfMemoryError) {
            } catch (e: Exception) {}
            // A failure after decoding, such as reading EXIF or an OutOfMemoryError while
            // rotating, returns the unrotated bitmap; a failure during decoding returns null.
            return rotatedBitmap
        }


        /**
         * Shrinks only when wider than 1200 or taller than 1600. A wider-than-tall image gets
         * width 1200 (4000x3000 becomes 1200x900); otherwise height becomes 1600 and width
         * 1200*w/h (1500x1800 becomes 1000x1600). Smaller images are redrawn at their own size.
         */
        private fun scaleImage(bitmap: Bitmap): Bitmap? {

            var width = bitmap.width
            var height = bitmap.height
            val maxWidth = 1200
            val maxHeight = 1600

            if (width > maxWidth || height > maxHeight) {
                if (width > height) {
                    height = (maxWidth * height) / width
                    width = maxWidth
                } else {
                    width = (maxWidth * width) / height
                    height = maxHeight
                }
            }
            return Bitmap.createScaledBitmap(bitmap, width, height, false)
        }

        /**
         * Uses bounds from a prior inJustDecodeBounds pass. For 4800x6400 (w x h) the halves are
         * 2400x3200, and the loop doubles to 2 and then 4 and stops because 3200/4 is under 1600,
         * so decoding gives 1200x1600. A 2000x1500 image stays at 1 because half its height is
         * under 1600.
         */
        private fun calculateInSampleSize(options: BitmapFactory.Options): Int {
            // Raw height and width of image

            var inSampleSize = 1
            val height = options.outHeight
            val width = options.outWidth
            val maxWidth = 1200
            val maxHeight = 1600

            if (height > maxHeight || width > maxWidth) {
                val halfHeight = height / 2
                val halfWidth = width / 2

                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // half height and half width at least the max height and width.
                while (halfHeight / inSampleSize >= maxHeight && halfWidth / inSampleSize >= maxWidth) {
                    inSampleSize *= 2
                }
            }

            return inSampleSize
        }

        /**
         * Opens the stream twice because the bounds-only first pass consumes it without allocating
         * pixels. The second pass decodes with the computed sample size.
         */
        private fun decodeSampledBitmapFromUri(activity: Activity, imageUri: Uri): Bitmap? {
            // First decode with inJustDecodeBounds=true to check dimensions
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            activity.contentResolver.openInputStream(imageUri).use { inputStream ->
                BitmapFactory.decodeStream(inputStream, null, options)
            }

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options)

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false
            return activity.contentResolver.openInputStream(imageUri).use { BitmapFactory.decodeStream(it, null, options) }
        }


        /**
         * Names the file from the current time plus the extension mapped from the content's MIME
         * type. Returns null for a null intent or Uri; a decode exception is only printed.
         */
        fun compressImage(activity: Activity, data: Intent?): String? {
            var bmpPic: Bitmap? = null
            var compressedImagePath: String? = null
            val fileName: String?
            val dateFormat = SimpleDateFormat("ssMMHHmmssdd", Locale.US)
            val date = Date()

            if (data != null) {
                val imageUri: Uri? = data.data
                if (imageUri != null) {
                    try {
                        // Getting a downsampled Bitmap from the picked Uri
                        bmpPic = decodeSampledBitmapFromUri(activity, data.data!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // New file name
                    fileName = dateFormat.format(date)
                    val mimeType: String? = activity.contentResolver.getType(imageUri)
                    val mimeTypeMap: MimeTypeMap = MimeTypeMap.getSingleton()
                    val extension: String? = mimeTypeMap.getExtensionFromMimeType(mimeType)
                    val file = getImageFile(activity, bmpPic, "$fileName.$extension")
                    compressedImagePath = file.absolutePath
                }
            }

            return compressedImagePath
        }

        /**
         * imageUri is only null-checked; the image actually read is at currentPhotoPath, and it is
         * written under that file's own name. Returns null if nothing decodes.
         */
        fun compressImage(context: Context?, imageUri: Uri?): String? {
            var compressedImagePath: String? = null
            if (imageUri != null) {
                val bitmap = getWellRotatedBitmap(currentPhotoPath)
                if (bitmap != null) {
                    val scaledBitmap = scaleImage(bitmap)
                    val array: Array<String>? = currentPhotoPath?.split("/")?.toTypedArray()
                    val file = getImageFile(context, scaledBitmap, array?.lastOrNull())
                    compressedImagePath = file.absolutePath
                }
            }
            return compressedImagePath
        }

        /**
         * Writes into filesDir. Write errors are printed, and the File is returned anyway.
         */
        private fun getImageFile(context: Context?, bitmap: Bitmap?, name: String?): File {

            val file = File(context?.filesDir, name ?: "")
            try {
                FileOutputStream(file).use { out: OutputStream ->
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 80, out)
                    out.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return file
        }

        /**
         * createTempFile puts random digits between the timestamp prefix and .jpg, and it falls
         * back to the default temp directory if the external pictures directory is null.
         */
        fun createImageFile(activity: Activity): File? {
            // Create an image file name
            val timeStamp: String = SimpleDateFormat("ssMMHHmmssdd", Locale.US).format(Date())
            val storageDir: File? =
                activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)
            val image = File.createTempFile(
                timeStamp,  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
            )

            currentPhotoPath = image.absolutePath
            return image
        }

        /**
         * Writes the bitmap as PNG at quality 100 into a new file from createImageFile, which also
         * overwrites currentPhotoPath. Only IOException is caught, in which case it returns null.
         */
        fun saveImageAndGetUri(activity: Activity, bitmap: Bitmap): Uri? {
            var resultUri: Uri? = null
            try {
                val file: File? = createImageFile(activity)
                FileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                    out.flush()
                }

                resultUri = Uri.parse(file?.absolutePath)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return resultUri
        }
    }
}
