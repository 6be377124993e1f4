/*
 * Plays one video from a URL passed in the launching intent, using ExoPlayer, with buttons to
 * switch fullscreen and a popup to pick the playback speed. onCreate reads the extras, then builds
 * and prepares the player through initializePlayer and buildMediaSource, wires the fullscreen
 * buttons and builds the speed popup. Playback starts in onResume and pauses in onStop, and the
 * player is released only when the activity is finishing. sendDateToBackend passes watch details
 * and the stored user token to the view model.
 */
package com.Ralneno.screen

import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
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
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import kotlinx.android.synthetic.main.activity_videoplayer.*
import unnamed.CommonViewModel

class PastVideoPlayActivity : BaseActivity() {



    /**
     * Nullable, so every lifecycle and speed handler reaches it through safe calls.
     */
    private var videoPlayer: SimpleExoPlayer? = null
    lateinit var sampleUrl : String
    lateinit var mypref: PrefManager
    lateinit var viewModel: CommonViewModel
    lateinit var dialog: CustomDialog
    lateinit var slug : String
    lateinit var category : String
    lateinit var title : String
    lateinit var type : String
    lateinit var videoplace : String
    lateinit var artistnametxt : String
    /**
     * Created by setPopUpWindow and shown from the speed label's click handler.
     */
    private var mypopupWindow: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_videoplayer)
        mypref = PrefManager(this)
        dialog = CustomDialog(this)
        viewModel = ViewModelProviders.of(this).get(CommonViewModel::class.java)

        if (intent.extras != null) {
            // Each of the three extras must be present, because the values are forced non-null
            // with !!. sampleUrl must be set before initializePlayer runs, since buildMediaSource
            // reads it.
            sampleUrl = intent.extras!!.getString("URL")!!
            title = intent.extras!!.getString("Video_Title")!!
            artistnametxt = intent.extras!!.getString("artist")!!
            vtitle.text = title
            artistname.text = artistnametxt
        }

        initializePlayer()



        fullscreen.setOnClickListener {
            // Immersive sticky mode hides the status and navigation bars, and a swipe only shows
            // them for a moment.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            // FILL stretches the video to the whole view and ignores its aspect ratio. The exit
            // handler returns to FIT, which keeps the ratio.
            video_player_view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            fullscreen.visibility = View.GONE // hides the enter fullscreen button
            fullscreenexit.visibility =
                View.VISIBLE // show the exit fullscreen button
        }




        fullscreenexit.setOnClickListener {
            // Clears the immersive flags so the system bars come back.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            video_player_view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            fullscreen.visibility = View.VISIBLE // shows the enter fullscreen button
            fullscreenexit.visibility = View.GONE
        }

        // Has to run before the speed label is tapped, because until then mypopupWindow is null
        // and the tap does nothing.
        setPopUpWindow()
        speed.setOnClickListener {
            // The negative offsets move the popup 100 pixels left and 450 pixels up from the speed
            // label's lower-left corner.
            mypopupWindow?.showAsDropDown(speed, -100, -450)
        }


    }

    // Builds the playback speed picker shown below the speed label
    fun setPopUpWindow() {

        val layoutInflater: LayoutInflater = getLayoutInflater()
        applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)

        val popupView: View = layoutInflater.inflate(R.layout.speed_layout, null)
        // Each of the four options follows the same steps: it updates the label, closes the popup,
        // then sets the player speed, for example 0.5f for half speed.
        val one: TextView = popupView.findViewById(R.id.one)

        one.setOnClickListener {
            speed.text = "0.5x"
            mypopupWindow?.dismiss()
            videoPlayer?.playbackParameters = PlaybackParameters(0.5f)
        }
        val two: TextView = popupView.findViewById(R.id.two)
        two.setOnClickListener {
            speed.text = "1x"
            mypopupWindow?.dismiss()
            videoPlayer?.playbackParameters = PlaybackParameters(1f)
        }

        val three: TextView = popupView.findViewById(R.id.three)
        three.setOnClickListener {
            speed.text = "1.5x"
            mypopupWindow?.dismiss()
            videoPlayer?.playbackParameters = PlaybackParameters(1.5f)
        }

        val four: TextView = popupView.findViewById(R.id.four)
        four.setOnClickListener {
            speed.text = "2x"
            mypopupWindow?.dismiss()
            videoPlayer?.playbackParameters = PlaybackParameters(2f)
        }


        // The popup is 200 pixels wide and as tall as its content. The last argument makes it
        // focusable, so it takes input focus while it is shown.
        mypopupWindow =
            PopupWindow(popupView, 200, ViewGroup.LayoutParams.WRAP_CONTENT, true)


    }

    private fun buildMediaSource(): MediaSource {
        // The progressive source reads a single media file straight from the URI.
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(this, "sample")
        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(Uri.parse(sampleUrl))
    }

    private fun initializePlayer() {
        videoPlayer = SimpleExoPlayer.Builder(this).build()
        video_player_view?.player = videoPlayer
        val mediaSource = buildMediaSource()
        // Prepare only loads the media. Playback begins once playWhenReady is set in onResume.
        videoPlayer?.prepare(mediaSource)

    }

    override fun onResume() {
        super.onResume()

        videoPlayer?.playWhenReady = true
    }

    override fun onStop() {
        super.onStop()
        videoPlayer?.playWhenReady = false
        // The player is released only when the activity is closing for good. Otherwise it stays
        // paused, so returning to the screen carries on from the same position.
        if (isFinishing) {
            releasePlayer()
        }
    }

    private fun releasePlayer() {
        videoPlayer?.release()
    }


    /**
     * This needs a stored user token, since usertoken is forced with !!.
     */
    fun sendDateToBackend(slug: String, video_index: String, time: String, category: String) {
        // The four arguments go into VideoWatchReqModel in the order they are received.
        viewModel.SendVideoInfo(
            mypref.usertoken!!,
            VideoWatchReqModel(slug, video_index, time, category)
        )


    }


}
