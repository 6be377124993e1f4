/*
 * Shows one GIF inbox message. It binds the title, time, body and subtitle text, then finds the
 * animation in the file cache, in an existing local path, or by starting a download.
 * setNotificationData picks the source and hands a path to loadGif. loadGif builds a GifLoader
 * whose frame callback passes bitmaps to postBitmap, which applies them on the main thread through
 * ImageUpdater. The running loader is kept in gifLoader so the callback can read its frame
 * position and stop it. The view can be rebound to another message while a download runs, so
 * download callbacks compare trid before touching the view.
 */
package app.inbox.view

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.smartechappinbox.R
import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData
import com.pritanor.android.utility.SMTCommonUtility

import app.inbox.cache.InboxFileCache
import app.inbox.media.MediaDownloader
import app.inbox.media.MediaFileStore
import app.inbox.paging.InboxUtility
import app.inbox.view.gif.GifLoader

import java.net.MalformedURLException
import java.net.URL

class GifMessageView(context: Context, attrs: AttributeSet?) : InboxItemView(context, null) {

    private val tag = this::class.java.simpleName
    private lateinit var imageInboxView: View
    /**
     * Starts as the search-image drawable and is replaced by the frame delivered when
     * isDownloadSuccess is true; resetGif falls back to it when given no frame.
     */
    @JvmField var placeholderBitmap: Bitmap?
    private lateinit var gifImageView : AppCompatImageView


    /**
     * Bound to the main looper, so ImageUpdater always runs on the UI thread, whichever thread
     * calls postBitmap.
     */
    private val mainHandler: Handler
    /**
     * Loader currently playing; loadGif replaces it, and the frame callback sets it to null once
     * playback stops, so null means nothing is animating from here.
     */
    @JvmField var gifLoader: GifLoader? = null
    /**
     * Shared by the cache lookup in setNotificationData and the download callback, which stores
     * finished files under the trid_original prefix.
     */
    @JvmField val mediaCache : InboxFileCache
    init {
        initView()
        placeholderBitmap = SMTCommonUtility.getBitmapFromResId(context, R.drawable.ic_baseline_image_search_24)
        mainHandler = Handler(Looper.getMainLooper())
        mediaCache = InboxFileCache(context)
    }

    override fun setNotificationData(notification: SMTInboxMessageData) {
        super.setData(notification)
        imageInboxView.findViewById<AppCompatTextView>(R.id.tv_gif_title).text = InboxUtility.parseHtml(mNotificationData.smtPayload.title)
        imageInboxView.findViewById<AppCompatTextView>(R.id.tv_timestamp).text = InboxUtility.getTimeAgo(mNotificationData.smtPayload.publishedDate)
        imageInboxView.findViewById<AppCompatTextView>(R.id.tv_gif_message).text = InboxUtility.parseHtml(mNotificationData.smtPayload.body)
        if(mNotificationData.smtPayload.subTitle.isNotEmpty()) {
            imageInboxView.findViewById<AppCompatTextView>(R.id.tv_subtitle).visibility = View.VISIBLE
            imageInboxView.findViewById<AppCompatTextView>(R.id.tv_subtitle).text = mNotificationData.smtPayload.subTitle
        } else {
            imageInboxView.findViewById<AppCompatTextView>(R.id.tv_subtitle).visibility = View.GONE
        }
        this.imageInboxView.setOnClickListener(
            GifDeeplinkClickListener(this)
        )
        findViewById<AppCompatImageView>(R.id.iv_gif_play_icon).setOnClickListener(
            GifToggleClickListener(this)
        )
        updateBackground()
        val placeHolderbitmap = SMTCommonUtility.getBitmapFromResId(context, R.drawable.ic_baseline_image_search_24)
        // The placeholder is posted rather than set directly, so it is queued on mainHandler ahead
        // of any frame that loadGif posts later in this method; false hides the play icon
        // meanwhile.
        postBitmap(placeHolderbitmap, false)
        try {
            // Cache names start with trid_original and an underscore. The download branch below
            // joins the prefix and file name directly; for example, 42 and a.gif give 42_a.gif.
            val cacheIdentifier = "${mNotificationData.smtPayload.trid_original}_"
            val mediaUrl = URL(mNotificationData.smtPayload.mediaUrl)
            val gifCachePath = mediaCache.buildCachePath(mediaUrl, cacheIdentifier)
            if (mediaCache.isCached(gifCachePath)) {
                SMTLogger.i(tag, "setting from cache")
                hideProgressBar()
                loadGif(gifCachePath, isDownloadSuccess = true)
            }
            else if (mNotificationData.mMediaLocalPath.isNullOrEmpty()) {
                SMTLogger.i(tag,  "downloading...")
                imageInboxView.findViewById<ProgressBar>(R.id.loadingProgressBar).visibility = View.VISIBLE
                mNotificationData.mIsForInbox = true
                // The flag lives on the message data, so binding the same item again during a
                // download does not start a second one.
                if(!mNotificationData.mIsDownloadInProgress) {
                    mNotificationData.mIsDownloadInProgress = true
                    MediaDownloader().also {
                        it.download(context, mNotificationData, object : MediaDownloader.DownloadListener {
                            override fun onDownloadComplete(data: SMTInboxMessageData) {
                                // Clears the flag on the returned object before the trid check, so
                                // that message can download again later even if this view has
                                // moved on.
                                data.mIsDownloadInProgress = false
                                val cacheIdentifier = "${data.smtPayload.trid_original}_"
                                val mediaUrl = URL(data.smtPayload.mediaUrl)
                                val fileName = mediaCache.getFileNameFromUrl(mediaUrl)
                                val gifCachePath = "$cacheIdentifier$fileName"
                                mediaCache.cacheFile(data.mMediaLocalPath, gifCachePath)
                                // The view may have been rebound to another message by now, so
                                // results for a different trid are only cached.
                                if(data.smtPayload.trid == mNotificationData.smtPayload.trid) {
                                    hideProgressBar()
                                    mNotificationData = data
                                    // Passing null makes loadGif read mMediaLocalPath from the
                                    // data just assigned.
                                    loadGif(null, isDownloadSuccess = true)
                                }
                            }

                            override fun onDownloadFailed(data: SMTInboxMessageData) {
                                data.mIsDownloadInProgress = false
                                if(data.smtPayload.trid == mNotificationData.smtPayload.trid) {
                                    hideProgressBar()
                                }
                            }
                        })
                    }
                }
            } else {
                // A local path is already set but not cached, so play straight from that path.
                SMTLogger.i(tag, "else part")
                hideProgressBar()
                loadGif(null, isDownloadSuccess = true)

            }
        }catch (e:MalformedURLException){
            // A malformed mediaUrl skips all media loading; the placeholder stays, and the
            // progress bar keeps whatever visibility it had.
            SMTLogger.e(tag, e.toString())
        }

    }

    /**
     * Builds a new GifLoader for cachedMediaPath, or for mMediaLocalPath when that is null, stores
     * it in gifLoader and starts it. With isDownloadSuccess true, the first bitmap stops the
     * loader, becomes placeholderBitmap and is shown with the play icon, giving a still image.
     * With false, frames keep posting with the icon hidden until the last frame.
     */
    fun loadGif(cachedMediaPath: String?, isDownloadSuccess: Boolean) {
        val loader =  GifLoader().apply {
            listener = object : GifLoader.GifLoadListener {
                override fun onBitmapLoaded(bitmap: Bitmap?) {
                    if (bitmap != null) {
                        val current = gifLoader
                        // For example, frameCount 12 gives a last index of 11; when the callback
                        // sees frameIndex 11, the animation stops and the play icon returns.
                        val isLast = (current != null && current.state.frameIndex == current.state.frameInfo.frameCount!! - 1)
                        // Animation stops (and the play icon shows) on a static load or after the last frame
                        val shouldStop = isLast || isDownloadSuccess
                        if (shouldStop) {
                            gifLoader?.stop()
                            gifLoader = null
                        }
                        if (isDownloadSuccess) placeholderBitmap = bitmap
                        postBitmap(bitmap, shouldStop)
                    }
                }

            }
        }
        // Assigned before start, so the first callback already sees this loader in gifLoader.
        gifLoader = loader

        if(cachedMediaPath == null) {
            loader.load(MediaFileStore.fileLoader.load(mNotificationData.mMediaLocalPath))
        }else{
            loader.load(MediaFileStore.fileLoader.load(cachedMediaPath))
        }
        gifLoader?.start()
    }

    fun postBitmap(bitmap: Bitmap?, showGifIcon: Boolean) {
        mainHandler.post(
            ImageUpdater(
                bitmap,
                showGifIcon
            )
        )
    }

    /**
     * Carries one bitmap and one icon state from any thread to mainHandler; updates are applied in
     * the order they were posted.
     */
    inner class ImageUpdater(
        private val bitmap: Bitmap?,
        private val showGifIcon : Boolean
    ) : Runnable {
        override fun run() {
            gifImageView.setImageBitmap(bitmap)
            setGifIconVisible(showGifIcon)
        }
    }

    fun setGifIconVisible(visible: Boolean) {
        val iconView = findViewById<AppCompatImageView>(R.id.iv_gif_play_icon)
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the image does not
        // shift when the icon toggles.
        iconView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun hideProgressBar() {
        imageInboxView.findViewById<ProgressBar>(R.id.loadingProgressBar).visibility = View.GONE
    }

    private fun initView() {
        // Inflating with this as root attaches the layout to this LinearLayout and returns this
        // view, so imageInboxView and this share the same children.
        imageInboxView = LayoutInflater.from(context).inflate(R.layout.smt_inbox_gif_message_layout, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = LinearLayout.VERTICAL

        // Initialize views
        gifImageView = findViewById<AppCompatImageView>(R.id.iv_gif_image_view)
    }

    /**
     * Shows the given frame, or the first frame kept as placeholder, before playback restarts.
     */
    fun resetGif(frame: Bitmap?) {
        gifImageView.setImageBitmap(frame ?: placeholderBitmap)
    }

    companion object{
        private const val defaultCount = 0
        const val DEFAULT_STATE = 0
    }


}
