/*
 * Plays one video, whose address comes from the launching intent's "url" extra, in an ExoPlayer
 * attached to a PlayerView, with a fullscreen toggle and a popup of four playback speeds. onCreate
 * builds and prepares the player before wiring the fullscreen buttons and the speed popup, which
 * all reach the player through the shared nullable videoPlayer field. onResume starts playback and
 * onStop pauses it, releasing the player only when the activity is finishing. sendDateToBackend
 * hands a watch record with the stored user token to the view model.
 */
package com.Ralneno.screen

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.Ralneno.R
import com.Ralneno.base.BaseActivity
import com.Ralneno.model.VideoWatchReqModel
import com.Ralneno.util.PrefManager
import com.Ralneno.utils.CustomDialog
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import unnamed.CommonViewModel

class ChatVideoPlayActivity : BaseActivity() {
    private var videoPlayer: SimpleExoPlayer? = null
    /**
     * Read lazily on first use, which is buildMediaSource during onCreate, after the intent is
     * available.
     */
    private val sampleUrl by lazy { intent.getStringExtra("url")}
    lateinit var slug: String
    lateinit var videoplace: String
    lateinit var mypref: PrefManager
    lateinit var viewModel: CommonViewModel
    var mypopupWindow: PopupWindow?=null
    lateinit var category: String
    lateinit var title: String
    lateinit var artistnametxt: String
    lateinit var type: String
    lateinit var dialog: CustomDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chatvideoplayer)
        mypref = PrefManager(this)
        viewModel = ViewModelProviders.of(this).get(CommonViewModel::class.java)

        dialog = CustomDialog(this as Activity)

        findViewById<RelativeLayout>(R.id.exoview).visibility=View.GONE
        // The player is built here, before any listener is set, so the speed options can find it
        // in videoPlayer.
        initializePlayer()
        findViewById<ImageView>(R.id.fullscreen).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Sticky immersive mode hides the status and navigation bars; a swipe shows them
                // only for a moment.
                window.decorView.systemUiVisibility =(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

                // FILL stretches the picture to the whole view, ignoring the video's aspect ratio,
                // which suits the forced landscape screen.
                findViewById<PlayerView>(R.id.chatvideo_player_view).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                requestedOrientation=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                // The two buttons are swapped, so only the opposite action is ever offered.
                findViewById<ImageView>(R.id.fullscreen).visibility=View.GONE
                findViewById<ImageView>(R.id.fullscreenexit).visibility=View.VISIBLE
            }

        })
        findViewById<ImageView>(R.id.fullscreenexit).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // The system bars show again, and the resize mode, orientation and buttons are
                // reverted.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

                findViewById<PlayerView>(R.id.chatvideo_player_view).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                requestedOrientation=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                findViewById<ImageView>(R.id.fullscreen).visibility=View.VISIBLE
                findViewById<ImageView>(R.id.fullscreenexit).visibility=View.GONE
            }

        })

        // The popup is built once, before the speed label's listener can show it.
        setPopUpWindow()
        findViewById<TextView>(R.id.speed).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // The offsets are in pixels relative to the label's bottom-left corner: 100 to the
                // left and 450 up, so the popup opens above the label.
                mypopupWindow?.showAsDropDown(p0, -100, -450)
            }

        })
    }
    fun setPopUpWindow(){
        val layoutInflater = layoutInflater
        applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        // Inflated without a parent, so the size comes from the PopupWindow constructor below.
        val view = layoutInflater.inflate(R.layout.speed_layout,null)
        view.findViewById<TextView>(R.id.one).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Each option does the same three steps: update the label text, close the popup,
                // and set the player's speed.
                findViewById<TextView>(R.id.speed).setText("0.5x")
                mypopupWindow?.dismiss()
                val exoPlayer =videoPlayer

                // With only the speed given, e.g. 0.5f plays at half speed while the pitch stays
                // unchanged.
                exoPlayer?.setPlaybackParameters(PlaybackParameters(0.5f))
            }

        })
        view.findViewById<TextView>(R.id.two).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                findViewById<TextView>(R.id.speed).setText("1x")
                mypopupWindow?.dismiss()
                val exoPlayer =videoPlayer

                exoPlayer?.setPlaybackParameters(PlaybackParameters(1.0f))
            }

        })
        view.findViewById<TextView>(R.id.three).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                findViewById<TextView>(R.id.speed).setText("1.5x")
                mypopupWindow?.dismiss()
                val exoPlayer =videoPlayer

                exoPlayer?.setPlaybackParameters(PlaybackParameters(1.5f))
            }

        })
        view.findViewById<TextView>(R.id.four).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                findViewById<TextView>(R.id.speed).setText("2x")
                mypopupWindow?.dismiss()
                val exoPlayer =videoPlayer

                exoPlayer?.setPlaybackParameters(PlaybackParameters(2.0f))


            }

        })
        // Initialize a new instance of popup window
        mypopupWindow = PopupWindow(
            view, // Custom view to show in popup window
            200, // Width of popup window
            ViewGroup.LayoutParams.WRAP_CONTENT, // Window height
            true // Focusable
        )
    }


    private fun buildMediaSource(): MediaSource {
        // The string "sample" is passed as the user agent for the HTTP requests.
        val dataSourceFactory = DefaultDataSourceFactory(this, "sample")
        // A progressive source reads one media file from start to end, rather than an adaptive
        // stream.
        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(Uri.parse(sampleUrl))
    }

    private fun initializePlayer() {
        videoPlayer = SimpleExoPlayer.Builder(this).build()
        findViewById<PlayerView>(R.id.chatvideo_player_view)?.player = videoPlayer


        val mediasource = buildMediaSource()
        mediasource?.let {
            // prepare starts loading, but playback waits until playWhenReady is set true in
            // onResume.
            videoPlayer?.prepare(it)
        }


    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the foreground, and also on first start, after onCreate has
        // prepared the source.
        videoPlayer?.playWhenReady = true
    }

    override fun onStop() {
        super.onStop()

        // Pausing on every stop keeps the buffered position, so onResume can continue from the
        // same point.
        videoPlayer?.playWhenReady = false
        // The player is released only when the activity is closing for good.
        if (isFinishing) {
            releasePlayer()
        }
    }


    private fun releasePlayer() {
        // Frees the player's decoders and network resources.
        videoPlayer?.release()
    }
    fun sendDateToBackend(slug: String, video_index: String, time: String, category: String) {

        // Requires a stored user token: the !! throws a NullPointerException if it is null.
        val usertoken= mypref.usertoken!!
        // The arguments go into VideoWatchReqModel in the order slug, video_index, time, category.
        viewModel.SendVideoInfo(usertoken, VideoWatchReqModel(slug, video_index, time, category))
    }
}
