/*
 * Extension that loads a URL into an ImageView with Glide, showing a placeholder until the load
 * ends and firing a callback on both success and failure.
 */
package com.Ralneno.networking

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.Ralneno.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

fun ImageView.load(
        url: String,
        loadOnlyFromCache: Boolean = false,
        onLoadingFinished: () -> Unit = {}
) {

    // Both callbacks return false, so Glide still applies the loaded image or failure handling to
    // the view; the listener only signals that loading has ended.
    val listener: RequestListener<Drawable> = object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            onLoadingFinished()
            return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            onLoadingFinished()
            return false
        }
    }

    // When loadOnlyFromCache is true, an uncached URL fails without any network fetch, yet
    // onLoadingFinished still runs.
    val options = RequestOptions.placeholderOf(R.drawable.placeholder)
            .dontTransform()
            .onlyRetrieveFromCache(loadOnlyFromCache)

    Glide.with(this)
            .load(url)
            .apply(options)
            .listener(listener)
            .into(this)
}
