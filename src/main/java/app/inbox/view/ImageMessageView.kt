/*
 * Shows one image inbox message. It binds the text fields and action buttons, shows a placeholder,
 * then loads the picture from the file cache, from an existing local path, or by downloading it.
 * Downloads report to DownloadCallback, which checks trid, replaces mNotificationData, calls
 * applyDownloadResult and writes the file into mediaCache. mediaCache and hideProgressBar are
 * public for that callback, while setBitmapImage is private and is reached only through the
 * companion.
 */
package app.inbox.view

import android.content.Context
import android.graphics.Bitmap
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
import app.inbox.paging.InboxUtility

import java.net.MalformedURLException
import java.net.URL

class ImageMessageView(context: Context, attrs: AttributeSet?) : InboxItemView(context, null)  {
    private val tag = this::class.java.simpleName
    lateinit var mView: View

    /**
     * Looked up here with trid and an underscore as prefix; DownloadCallback stores finished files
     * under that same prefix followed by the URL's file name.
     */
    val mediaCache = InboxFileCache(context)
    init {
        initView()
    }

    override fun setNotificationData(notification: SMTInboxMessageData) {
        super.setData(notification)
        mView.findViewById<AppCompatTextView>(R.id.tv_image_title).text = InboxUtility.parseHtml(mNotificationData.smtPayload.title)
        mView.findViewById<AppCompatTextView>(R.id.tv_timestamp).text = InboxUtility.getTimeAgo(mNotificationData.smtPayload.publishedDate)
        mView.findViewById<AppCompatTextView>(R.id.tv_image_message).text = InboxUtility.parseHtml(mNotificationData.smtPayload.body)
        if(mNotificationData.smtPayload.subTitle.isNotEmpty()) {
            mView.findViewById<AppCompatTextView>(R.id.tv_subtitle).visibility = View.VISIBLE
            mView.findViewById<AppCompatTextView>(R.id.tv_subtitle).text = mNotificationData.smtPayload.subTitle
        } else {
            mView.findViewById<AppCompatTextView>(R.id.tv_subtitle).visibility = View.GONE
        }
        updateActionButtons()
        this.mView.setOnClickListener(
            ImageDeeplinkClickListener(this)
        )

        updateBackground()
        // The placeholder is set synchronously, so the previous picture is not left showing while
        // the source is decided.
        setBitmapImage(false)
        try {
            val cacheIdentifier = "${mNotificationData.smtPayload.trid}_"
            val mediaUrl = URL(mNotificationData.smtPayload.mediaUrl)
            val gifCachePath = mediaCache.buildCachePath(mediaUrl, cacheIdentifier)
            if (mediaCache.isCached(gifCachePath)) {
                SMTLogger.i(tag, "setting from cache")
                hideProgressBar()
                setBitmapImageFromCache(gifCachePath)
            }
            else if (mNotificationData.mMediaLocalPath.isNullOrEmpty()) {
                SMTLogger.i(tag,  "downloading...")
                mView.findViewById<ProgressBar>(R.id.loadingProgressBar).visibility = View.VISIBLE
                mNotificationData.mIsForInbox = true
                // The flag lives on the message data, so binding the same message again during a
                // download does not start another; DownloadCallback clears it only when the trid
                // still matches this view.
                if(!mNotificationData.mIsDownloadInProgress) {
                    mNotificationData.mIsDownloadInProgress = true
                    MediaDownloader().also {
                        it.download(context, mNotificationData, DownloadCallback(this))
                    }
                }
            } else {
                SMTLogger.i(tag, "else part")
                hideProgressBar()
                setBitmapImage(true)

            }
        }catch (e:MalformedURLException){
            // A malformed mediaUrl leaves the placeholder in place and skips the cache, the
            // download and the local path.
            SMTLogger.e(tag, e.toString())
        }

    }

    /**
     * true loads mMediaLocalPath and needs it to be non-null; callers pass true only after finding
     * the path non-empty or after a finished download has set it. false shows the search-image
     * drawable.
     */
    private fun setBitmapImage(isDownloadSuccess: Boolean){
        val bitmap : Bitmap?
        val image : AppCompatImageView
        if(isDownloadSuccess){
            image =  findViewById(R.id.iv_image_view)
            bitmap = SMTCommonUtility.loadImageFromLocalStorage(mNotificationData.mMediaLocalPath!!)
        }
        else{
            image =  findViewById(R.id.iv_image_view)
            bitmap = SMTCommonUtility.getBitmapFromResId(context, R.drawable.ic_baseline_image_search_24)
        }
        image.setImageBitmap(bitmap)
    }

    private fun setBitmapImageFromCache(cachedMediaPath: String) {
        val bitmap = SMTCommonUtility.loadImageFromLocalStorage(cachedMediaPath)
        val image = findViewById<AppCompatImageView>(R.id.iv_image_view)
        image.setImageBitmap(bitmap)
    }

    companion object {
        private const val defaultCount = 0

        /**
         * Companion members can reach the private setBitmapImage, so DownloadCallback can apply a
         * result without that method being public.
         */
        fun applyDownloadResult(imageMessageView: ImageMessageView, isDownloadSuccess: Boolean){
          imageMessageView.setBitmapImage(isDownloadSuccess)
        }
    }

    fun hideProgressBar(){
        mView.findViewById<ProgressBar>(R.id.loadingProgressBar).visibility = View.GONE
    }

    private fun initView() {
        // Attaches the layout to this view and returns this view, so mView and this share the same
        // children.
        mView = LayoutInflater.from(context).inflate(R.layout.smt_inbox_image_message_layout, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = LinearLayout.VERTICAL
    }




}
