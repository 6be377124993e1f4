/*
 * Renders one inbox message whose payload holds a list of carousel items. A portrait layout shows
 * two items side by side, and a landscape layout shows one item at a time. setNotificationData
 * resets the index and orientation, inflates the chosen layout into this view, and fills in text
 * and click handlers. It then resolves images: placeholder icons first, then cached files, or else
 * a background download whose listener reports back later. currentIndex and isPortrait are shared
 * state read by the image, loader and paging methods, and showNext and showPrevious step through
 * the landscape items, wrapping at both ends.
 */
package app.inbox.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.inbox.cache.InboxFileCache
import app.inbox.media.MediaDownloader
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.smartechappinbox.R
import com.pritanor.android.smartechappinbox.network.model.SMTCarousel
import com.pritanor.android.smartechappinbox.network.model.SMTInboxMessageData
import com.pritanor.android.utility.SMTCommonUtility
import java.net.MalformedURLException
import java.net.URL

class CarouselView(context: Context, attrs: AttributeSet? = null) :
    InboxItemView(context, attrs) {

    private val tag = javaClass.simpleName
    /**
     * Index of the item shown in landscape, or of the item in the left slot in portrait. It is
     * exposed as a plain Java field and reset to DEFAULT_INDEX on every bind.
     */
    @JvmField var currentIndex = DEFAULT_INDEX
    /**
     * Selects which inflated layout the image and loader methods work on. It is set during
     * binding, before any of those methods run.
     */
    private var isPortrait = false
    /**
     * Turns an item's image URL plus the message's trid_original prefix into a local file path,
     * and tests whether that file exists.
     */
    val mediaFileCache = InboxFileCache(context)
    /**
     * Only the layout matching isPortrait is assigned during a bind. Reading the other one before
     * it was ever assigned throws, which is why the image and loader methods branch on isPortrait.
     */
    private lateinit var portraitView : View
    private lateinit var landscapeView: View

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Index and orientation are reset first so that a recycled view does not keep the position or
     * layout of the message it showed before.
     */
    override fun setNotificationData(notification: SMTInboxMessageData) {
        currentIndex = DEFAULT_INDEX
        isPortrait = false
        setData(notification)
        // Inflating with this view as root appends the layout. Without clearing the children
        // first, each rebind would stack another layout.
        removeAllViews()

        // With an empty carousel nothing is inflated and only an error is logged.
        if (mNotificationData.smtPayload.carousel.isNotEmpty()) {
            // Any type other than exactly "CarouselPortrait" falls through to the landscape
            // layout.
            if (notification.smtPayload.type == "CarouselPortrait") {
                isPortrait = true
                portraitView = LayoutInflater.from(context)
                    .inflate(R.layout.smt_inbox_carousel_portrait_layout, this)
                updateBackground()

                portraitView.findViewById<TextView>(R.id.tv_portrait_carousel_title).text =
                    mNotificationData.smtPayload.title
                portraitView.findViewById<TextView>(R.id.tv_portrait_carousel_content).text =
                    mNotificationData.smtPayload.body
                portraitView.findViewById<TextView>(R.id.tv_timestamp).text =
                    app.inbox.paging.InboxUtility.getTimeAgo(mNotificationData.smtPayload.publishedDate)

                // The subtitle is made visible only when it is non-empty; otherwise the layout's
                // own visibility for it is left as is.
                if (mNotificationData.smtPayload.subTitle.isNotEmpty()) {
                    portraitView.findViewById<AppCompatTextView>(R.id.tv_subtitle).visibility =
                        View.VISIBLE
                    portraitView.findViewById<AppCompatTextView>(R.id.tv_subtitle).text =
                        mNotificationData.smtPayload.subTitle
                }

                // The left slot takes the item at currentIndex and the right slot takes the next
                // one, each null when past the end. With a single item, the right slot gets null
                // and bindSideItems hides it.
                bindSideItems(
                    if (currentIndex <= mNotificationData.smtPayload.carousel.count() - 1) mNotificationData.smtPayload.carousel[currentIndex] else null,
                    if (currentIndex + 1 <= mNotificationData.smtPayload.carousel.count() - 1) mNotificationData.smtPayload.carousel[currentIndex + 1] else null
                )

                // Portrait arrows appear only with three or more items. With one or two items
                // everything fits at once, so both arrows are hidden.
                if (mNotificationData.smtPayload.carousel.count() > 2) {
                    portraitView.findViewById<ImageView>(R.id.iv_portrait_left_carousel_arrow)
                        .visibility = View.VISIBLE
                    portraitView.findViewById<ImageView>(R.id.iv_portrait_right_carousel_arrow)
                        .visibility = View.VISIBLE
                    portraitView.findViewById<ImageView>(R.id.iv_portrait_left_carousel_arrow)
                        .setOnClickListener(BackSlideClickListener(this))
                    portraitView.findViewById<ImageView>(R.id.iv_portrait_right_carousel_arrow)
                        .setOnClickListener(ForwardSlideClickListener(this))
                } else {
                    portraitView.findViewById<ImageView>(R.id.iv_portrait_left_carousel_arrow)
                        .visibility = View.GONE
                    portraitView.findViewById<ImageView>(R.id.iv_portrait_right_carousel_arrow)
                        .visibility = View.GONE
                }
            } else {
                isPortrait = false
                landscapeView = LayoutInflater.from(context)
                    .inflate(R.layout.smt_inbox_carousel_landscape_layout, this)
                updateBackground()
                // A tap anywhere on the landscape card goes to the carousel deep-link listener.
                // The item area gets its own handler in setLandscapeViewDetails.
                landscapeView.setOnClickListener(CarouselDeeplinkClickListener(this))

                // The landscape title and body pass through parseHtml, whereas the portrait branch
                // sets the raw strings.
                landscapeView.findViewById<TextView>(R.id.tv_landscape_carousel_title).text =
                    app.inbox.paging.InboxUtility.parseHtml(mNotificationData.smtPayload.title)
                landscapeView.findViewById<TextView>(R.id.tv_landscape_carousel_content).text =
                    app.inbox.paging.InboxUtility.parseHtml(mNotificationData.smtPayload.body)
                landscapeView.findViewById<TextView>(R.id.tv_timestamp).text =
                    app.inbox.paging.InboxUtility.getTimeAgo(mNotificationData.smtPayload.publishedDate)
                if (mNotificationData.smtPayload.subTitle.isNotEmpty()) {
                    landscapeView.findViewById<AppCompatTextView>(R.id.tv_subtitle).visibility =
                        View.VISIBLE
                    landscapeView.findViewById<AppCompatTextView>(R.id.tv_subtitle).text =
                        mNotificationData.smtPayload.subTitle
                }

                // currentIndex is 0 here and the list is known to be non-empty, so this index
                // exists.
                setLandscapeViewDetails(mNotificationData.smtPayload.carousel[currentIndex])

                // With a single item the arrows are not wired to anything; they stay visible but
                // are disabled.
                if (mNotificationData.smtPayload.carousel.size > 1) {
                    landscapeView.findViewById<ImageView>(R.id.iv_landscape_carousel_left_arrow)
                        .setOnClickListener(PreviousClickListener(this))
                    landscapeView.findViewById<ImageView>(R.id.iv_landscape_carousel_right_arrow)
                        .setOnClickListener(NextClickListener(this))
                } else {
                    landscapeView.findViewById<ImageView>(R.id.iv_landscape_carousel_left_arrow).isEnabled =
                        false
                    landscapeView.findViewById<ImageView>(R.id.iv_landscape_carousel_right_arrow).isEnabled =
                        false
                }
            }
        } else {
            SMTLogger.e(tag, "No carousel item to display")
        }

        // The pair is built from mNotificationData itself, so the trid comparison inside
        // getCarouselPair matches. Passing false first draws the placeholder icon into the image
        // slots before any real bitmap is found.
        val carouselItemPair = getCarouselPair(mNotificationData)
        if (carouselItemPair != null) {
            loadImages(false, carouselItemPair.first, carouselItemPair.second)
        }

        try {
            // The cache key is trid_original plus an underscore, combined with the first item's
            // URL, the same recipe getLocalImagePath uses.
            val trid = mNotificationData.smtPayload.trid_original + "_"
            val url = URL( carouselItemPair?.first?.imgUrl )
            val imageCacheFilePath = mediaFileCache.buildCachePath(url, trid)
            // Only the first item of the pair decides this branch. If its file exists, every item
            // of the pair is loaded from its cache path.
            if (mediaFileCache.isCached(imageCacheFilePath)) {
                SMTLogger.i(tag, "setting from cache")
                if (carouselItemPair != null) {
                    updateImages(carouselItemPair.first, carouselItemPair.second)
                }
            } else {
                // Items count as ready only through their mMediaLocalPath. If any item lacks one,
                // the loader is shown and a download is requested.
                if (!allImagesCached()) {
                    SMTLogger.i(tag, "downloading...")
                    showLoading()
                    mNotificationData.mIsForInbox = true
                    // The in-progress flag lives on the message data. Rebinding the same message
                    // while its download runs therefore does not start a second download.
                    if (!mNotificationData.mIsDownloadInProgress) {
                        mNotificationData.mIsDownloadInProgress = true
                        val mediaDownloader = MediaDownloader()
                        mediaDownloader.download(context, mNotificationData, CarouselDownloadListener(this))
                    }
                    // The loader stays visible until the download listener reports back
                    return
                } else {
                    SMTLogger.i(tag, "else part")
                    if (carouselItemPair != null) {
                        // Every item already has a local path, so loadImages(true) picks each
                        // item's mMediaLocalPath or its cache path.
                        loadImages(true, carouselItemPair.first, carouselItemPair.second)
                    }
                }
            }
            // Reached only when no download was started; the download branch returns early and
            // leaves the loader shown.
            hideLoading()

        } catch (e: MalformedURLException) {
            // A malformed first-item URL skips both the cache check and the download, and leaves
            // the loader state as it was.
            SMTLogger.e(tag, e.toString())
        }
    }

    /**
     * Fills the two portrait slots. The whole card gets the message click listener, and each
     * present item gets its own click listener, its text, and an image decoded from its cache
     * path. A null right item hides the right slot with INVISIBLE, which keeps its space in the
     * row; a null left item leaves the left slot untouched.
     */
    fun bindSideItems(leftItem: SMTCarousel?, rightItem: SMTCarousel?) {
        portraitView.setOnClickListener(CarouselMessageClickListener(this))
        if (leftItem != null) {
            portraitView.findViewById<LinearLayout>(R.id.ll_portrait_left_item_layout)
                .setOnClickListener(CarouselItemClickListener(leftItem, this))
        }
        if (rightItem != null) {
            portraitView.findViewById<LinearLayout>(R.id.ll_portrait_right_carousel_layout)
                .setOnClickListener(CarouselSecondItemClickListener(rightItem, this))
        }
        if (leftItem != null) {
            portraitView.findViewById<TextView>(R.id.tv_portrait_left_carousel_title).text =
                leftItem.imgTitle
            portraitView.findViewById<TextView>(R.id.tv_portrait_left_carousel_content).text =
                leftItem.imgMsg
            portraitView.findViewById<ImageView>(R.id.iv_portrait_left_carousel_image)

            // getLocalImagePath throws MalformedURLException for a malformed imgUrl, and this
            // method does not catch it.
            val imgPath = getLocalImagePath(leftItem)
            portraitView.findViewById<ImageView>(R.id.iv_portrait_left_carousel_image)
                .setImageBitmap(SMTCommonUtility.loadImageFromLocalStorage(imgPath))
        }
        if (rightItem != null) {
            portraitView.findViewById<TextView>(R.id.tv_portrait_right_carousel_title).text =
                rightItem.imgTitle
            portraitView.findViewById<TextView>(R.id.tv_portrait_right_carousel_content).text =
                rightItem.imgMsg

            val imgPath = getLocalImagePath(rightItem)
            portraitView.findViewById<ImageView>(R.id.iv_portrait_right_carousel_image)
                .setImageBitmap(SMTCommonUtility.loadImageFromLocalStorage(imgPath))
        }

        val layout = portraitView.findViewById<LinearLayout>(R.id.ll_portrait_right_carousel_layout)
        layout.visibility = if (rightItem == null) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Points the landscape item area at the item's deep link, shows the item's image and sets its
     * title and message. It runs once on bind and again on each page step.
     */
    private fun setLandscapeViewDetails(carouselItem: SMTCarousel) {
        landscapeView.findViewById<LinearLayout>(R.id.ll_landscape_carousel_item_layout)
            .setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    openDeepLink(carouselItem.imgDeeplink)
                }

            })

        // Passing true resolves a real image path right away, taken from mMediaLocalPath or the
        // cache.
        loadImages(true, carouselItem, null)

        landscapeView.findViewById<TextView>(R.id.tv_landscape_carousel_image_title).text =
            carouselItem.imgTitle
        landscapeView.findViewById<TextView>(R.id.tv_landscape_carousel_image_description).text =
            carouselItem.imgMsg
    }

    /**
     * Builds the expected cache file path from the item's imgUrl and trid_original with an
     * underscore appended. The path is computed whether or not the file exists.
     */
    fun getLocalImagePath(item: SMTCarousel): String {
        val trid = mNotificationData.smtPayload.trid_original + "_"
        val url = URL(item.imgUrl)
        return mediaFileCache.buildCachePath(url, trid)
    }

    /**
     * Returns null when data belongs to another message or when currentIndex is out of range. The
     * second element is set only in portrait and only when a next item exists; for example, three
     * items at index 2 give (item 2, null).
     */
    fun getCarouselPair(data: SMTInboxMessageData): Pair<SMTCarousel, SMTCarousel?>? {
        if (data.smtPayload.trid == mNotificationData.smtPayload.trid) {
            val carousel1 = mNotificationData.smtPayload.carousel.getOrNull(currentIndex) ?: return null
            val carousel2 =
                if (isPortrait && currentIndex + 1 <= mNotificationData.smtPayload.carousel.count() - 1)
                    mNotificationData.smtPayload.carousel[currentIndex + 1]
                else
                    null
            return Pair(carousel1, carousel2)
        } else {
            return null
        }
    }

    /**
     * Uses each item's cache path without looking at mMediaLocalPath. In landscape, rightItem is
     * ignored because there is only one image slot.
     */
    fun updateImages(leftItem: SMTCarousel?, rightItem: SMTCarousel?) {
        var trid = mNotificationData.smtPayload.trid_original
        if (isPortrait) {
            if (leftItem != null) {
                val imgPath = getLocalImagePath(leftItem)
                portraitView.findViewById<ImageView>(R.id.iv_portrait_left_carousel_image)
                    .setImageBitmap(SMTCommonUtility.loadImageFromLocalStorage(imgPath))
            }
            if (rightItem != null) {
                val imgPath = getLocalImagePath(rightItem)
                portraitView.findViewById<ImageView>(R.id.iv_portrait_right_carousel_image)
                    .setImageBitmap(SMTCommonUtility.loadImageFromLocalStorage(imgPath))
            }
        } else {
            if (leftItem != null) {
                val imgPath = getLocalImagePath(leftItem)
                landscapeView.findViewById<ImageView>(R.id.iv_landscape_carousel_image)
                    .setImageBitmap(SMTCommonUtility.loadImageFromLocalStorage(imgPath))
            }
        }
    }

    /**
     * With isDownloadSuccess false, every image slot of the current layout gets the placeholder
     * icon and the items are ignored. With true, an item uses its cache path only when that file
     * exists and its mMediaLocalPath is empty; otherwise mMediaLocalPath is used. For example, a
     * cached item with no local path shows the cache file, while an item whose local path is set
     * shows that path.
     */
    fun loadImages(
        isDownloadSuccess: Boolean,
        leftItem: SMTCarousel?,
        rightItem: SMTCarousel?
    ) {
        if (isDownloadSuccess) {
            if (isPortrait) {
                if (leftItem != null) {
                    val cachePath = getLocalImagePath(leftItem)
                    val imgPath =
                        if (mediaFileCache.isCached(cachePath) && leftItem.mMediaLocalPath.isEmpty()) cachePath else leftItem.mMediaLocalPath
                    portraitView.findViewById<ImageView>(R.id.iv_portrait_left_carousel_image)
                        .setImageBitmap(SMTCommonUtility.loadImageFromLocalStorage(imgPath))
                }
                if (rightItem != null) {
                    val cachePath = getLocalImagePath(rightItem)
                    val imgPath =
                        if (mediaFileCache.isCached(cachePath) && rightItem.mMediaLocalPath.isEmpty()) cachePath else rightItem.mMediaLocalPath
                    portraitView.findViewById<ImageView>(R.id.iv_portrait_right_carousel_image)
                        .setImageBitmap(SMTCommonUtility.loadImageFromLocalStorage(imgPath))
                }
            } else {
                if (leftItem != null) {
                    val cachePath = getLocalImagePath(leftItem)
                    val imgPath =
                        if (mediaFileCache.isCached(cachePath) && leftItem.mMediaLocalPath.isEmpty()) cachePath else leftItem.mMediaLocalPath
                    landscapeView.findViewById<ImageView>(R.id.iv_landscape_carousel_image)
                        .setImageBitmap(SMTCommonUtility.loadImageFromLocalStorage(imgPath))
                }
            }
        } else {
            if (isPortrait) {
                portraitView.findViewById<ImageView>(R.id.iv_portrait_left_carousel_image)
                    .setImageBitmap(
                        SMTCommonUtility.getBitmapFromResId(
                            context,
                            R.drawable.ic_baseline_image_search_24
                        )
                    )
                portraitView.findViewById<ImageView>(R.id.iv_portrait_right_carousel_image)
                    .setImageBitmap(
                        SMTCommonUtility.getBitmapFromResId(
                            context,
                            R.drawable.ic_baseline_image_search_24
                        )
                    )
            } else {
                landscapeView.findViewById<ImageView>(R.id.iv_landscape_carousel_image)
                    .setImageBitmap(
                        SMTCommonUtility.getBitmapFromResId(
                            context,
                            R.drawable.ic_baseline_image_search_24
                        )
                    )
            }
        }
    }

    /**
     * Calls openDeepLink with null and prints and swallows any exception it throws. It runs before
     * each page step.
     */
    fun clearCarouselState() {
        try {
            openDeepLink(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // True when every carousel item already has a local media path
    fun allImagesCached(): Boolean {
        for (item in mNotificationData.smtPayload.carousel) {
            val isCached = item.mMediaLocalPath.isNotEmpty()
            if (!isCached)
                return false
        }
        // An empty carousel yields true, because the loop body never runs.
        return true
    }

    /**
     * Hides the progress bars of the layout that isPortrait names. That layout must already have
     * been inflated in this bind.
     */
    fun hideLoading() {
        if (isPortrait) {
            portraitView.findViewById<ProgressBar>(R.id.left_loading_progressBar).visibility =
                View.GONE
            portraitView.findViewById<ProgressBar>(R.id.right_loading_progressBar).visibility =
                View.GONE
        } else {
            landscapeView.findViewById<ProgressBar>(R.id.landscape_carousel_loading_progressBar).visibility =
                View.GONE
        }
    }

    /**
     * Shows the same progress bars that hideLoading hides. The download branch of
     * setNotificationData leaves them visible until its listener reports back.
     */
    fun showLoading() {
        if (isPortrait) {
            portraitView.findViewById<ProgressBar>(R.id.left_loading_progressBar).visibility =
                View.VISIBLE
            portraitView.findViewById<ProgressBar>(R.id.right_loading_progressBar).visibility =
                View.VISIBLE
        } else {
            landscapeView.findViewById<ProgressBar>(R.id.landscape_carousel_loading_progressBar).visibility =
                View.VISIBLE
        }
    }

    /**
     * Steps back one landscape item, wrapping from the first to the last; with three items, index
     * 0 becomes 2. Any exception, including the one an empty carousel causes at index -1, is
     * printed and swallowed.
     */
    fun showPrevious() {
        try {
            clearCarouselState()
            val previousIndex = if (currentIndex != 0) {
                currentIndex - 1
            } else {
                mNotificationData.smtPayload.carousel.size - 1
            }
            currentIndex = previousIndex
            // Only landscapeView is touched, so this paging applies to the landscape layout.
            setLandscapeViewDetails(mNotificationData.smtPayload.carousel[previousIndex])
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Steps forward one landscape item, wrapping from the last to the first; with three items,
     * index 2 becomes 0. Exceptions are printed and swallowed, as in showPrevious.
     */
    fun showNext() {
        try {
            clearCarouselState()
            val nextIndex = if (currentIndex == mNotificationData.smtPayload.carousel.count() - 1) {
                0
            } else {
                currentIndex + 1
            }
            currentIndex = nextIndex
            setLandscapeViewDetails(mNotificationData.smtPayload.carousel[nextIndex])
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
