/*
 * Fetches an image over HTTP on the AsyncTask background thread and wraps it in an ImageDetails
 * for the caller. The URL path picks the decoder: SVG content goes through SvgParser into a
 * PictureDrawable, and anything else goes through BitmapFactory. Any exception is logged and
 * becomes an ImageDetails with both fields null, and the connection is closed on every path.
 */
package com.payu.assetprovider.task

import android.graphics.BitmapFactory
import android.graphics.drawable.PictureDrawable
import android.os.AsyncTask
import android.util.Log
import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.enums.ImageType
import com.payu.assetprovider.model.ImageDetails
import com.payu.assetprovider.svgHandler.SvgParser
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class ImageLoadTask() : AsyncTask<String, Void, ImageDetails>() {
    override fun doInBackground(vararg params: String?): ImageDetails {
        var imageDetails: ImageDetails
        var urlConnection: HttpURLConnection? = null
        try {
            // Built inside the try, so a malformed or missing address gives the empty result.
            val url = URL(params[0])
            urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.connect()
            // The match is case-sensitive against the lowercase enum name, so a path ending
            // "logo.svg" takes the SVG branch while "LOGO.SVG" falls through to the bitmap branch.
            imageDetails = if (url.path.contains(ImageType.SVG.name.lowercase())) {
                val inputStream: InputStream = urlConnection.inputStream
                val svg = SvgParser.parse(inputStream)
                val drawable = PictureDrawable(svg.toPicture())
                ImageDetails(
                    mDrawableType = DrawableType.PictureDrawable,
                    drawable = drawable
                )

            } else {
                // decodeStream returns null when the bytes are not a decodable image, so this
                // branch can give a Bitmap-typed result with a null drawable.
                val drawable = BitmapFactory.decodeStream(urlConnection.inputStream)
                ImageDetails(
                    mDrawableType = DrawableType.Bitmap,
                    drawable = drawable
                )
            }
        } catch (e: Exception) {
            Log.d(
                ImageLoadTask::class.simpleName,
                "Exception while Fetching Image : " + e.message
            )
            imageDetails = ImageDetails(mDrawableType = null, drawable = null)
        } finally {
            // Runs after both success and failure; the connection is still null only when building
            // the URL or opening the connection threw.
            urlConnection?.disconnect()
        }
        return imageDetails
    }
}
