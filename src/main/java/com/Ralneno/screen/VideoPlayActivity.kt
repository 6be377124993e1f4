/*
 * Plays one HLS video from a URL passed in the launching intent and reports viewing to a backend
 * through a shared view model. For non-sample videos onCreate asks for the saved position, and the
 * observer seeks the player there once it arrives; onStop sends the current position back, so the
 * two calls form a resume loop. Player callbacks keep startTime as the start of the current
 * watching segment and post each finished segment as a track record. The speed popup and
 * fullscreen buttons only change player and window settings.
 */
package com.Ralneno.screen

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.Ralneno.R
import com.Ralneno.application.Myapp
import com.Ralneno.base.BaseActivity
import com.Ralneno.model.LoginData
import com.Ralneno.model.VWatchDataModel
import com.Ralneno.model.VWatchReqModel
import com.Ralneno.model.VideoTrackReqModel
import com.Ralneno.model.VideoWatchReqModel
import com.Ralneno.util.PrefManager
import com.Ralneno.utils.CustomDialog
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_videoplayer.*
import org.json.JSONObject
import unnamed.CommonViewModel
import unnamed.Status
import android.net.Uri

/**
 * Registered as the player's event listener in onCreate, so state changes and seeks arrive in
 * onPlayerStateChanged and onPositionDiscontinuity.
 */
class VideoPlayActivity : BaseActivity(), Player.EventListener {
    lateinit var mypref: PrefManager
    lateinit var dialog: CustomDialog
    lateinit var type: String
    lateinit var sampleUrl: String
    private var videoPlayer: SimpleExoPlayer? = null
    lateinit var videoplace: String
    lateinit var slug: String
    lateinit var category: String
    lateinit var viewModel: CommonViewModel
    lateinit var artistnametxt: String
    lateinit var title: String
    lateinit var gson: Gson
    lateinit var obj: LoginData
    var albumID = 0
    var videoID = 0
    /**
     * Position in whole seconds where the current watched segment began; seeks shift it and ready
     * or buffering states reset it.
     */
    var startTime = 0
    var mypopupWindow: PopupWindow? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_videoplayer)

        mypref = PrefManager(this)
        dialog = CustomDialog(this)

        gson = Gson()
        // The stored profile must be present; its id becomes the user id in track records, and no
        // track record is sent while that id is null.
        obj = gson.fromJson(mypref.profile!!, LoginData::class.java)
        setupViewModel()
        setupObserver()

        // Keys are read as spelled, including "categeory" and "videplace"; each string extra must
        // be present or its non-null assertion throws.
        if (intent.extras != null) {
            sampleUrl = intent.extras!!.getString("URL")!!
            type = intent.extras!!.getString("TYPE")!!
            title = intent.extras!!.getString("Video_Title")!!
            slug = intent.extras!!.getString("slug")!!
            category = intent.extras!!.getString("categeory")!!
            artistnametxt = intent.extras!!.getString("artist")!!
            albumID = intent.extras!!.getInt("courseId")
            videoID = intent.extras!!.getInt("videoId")
            vtitle.text = title
            artistname.text = artistnametxt
            // Only non-sample videos get videoplace, a saved-position request and the position
            // report in onStop, so this check and the one in onStop must stay in step.
            if (type != "sample") {
                videoplace = intent.extras!!.getInt("videplace").toString()
                // The answer arrives through the observer set up above, which shows a dialog while
                // loading and seeks on success.
                viewModel.GetVideoInfo(mypref.usertoken!!, VWatchReqModel(slug,videoplace))
            }
        }
        // Playback does not start here, because playWhenReady is only set to true in onResume.
        this.initializePlayer()
        this.videoPlayer?.addListener(this)



        fullscreen.setOnClickListener {

            // Immersive sticky hides the status and navigation bars and lets them reappear only
            // briefly after a swipe.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

            video_player_view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            fullscreen.visibility = View.GONE
            fullscreenexit.visibility = View.VISIBLE
        }

        fullscreenexit.setOnClickListener {

            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

            video_player_view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            fullscreen.visibility = View.VISIBLE
            fullscreenexit.visibility = View.GONE


        }
        setPopUpWindow()
        speed.setOnClickListener {
            // The negative offsets place the popup left of and above the speed button, in pixels.
            mypopupWindow?.showAsDropDown(speed, -100, -450)

        }
        // This local obj shadows the LoginData field for the rest of onCreate; it holds the
        // properties sent with the "Video Page" event.
        val obj = JSONObject()
        obj.put("source","Android")
        obj.put("course name",category)

        Myapp.instance.mMixpanel.track("Video Page",obj)


    }

    /**
     * Acts on the play flag and state together: a player not set to play, in any state but
     * buffering, closes the current segment.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        Log.d("TYPE:", playbackState.toString())

        // Entering ready or buffering restarts the segment: startTime is the position in whole
        // seconds where watching resumed. A stall while playing first reports the segment watched
        // up to it, as a pause there would.
        if (playWhenReady && playbackState == Player.STATE_READY) {
            // media actually playing
            startTime = TimeUnit.MILLISECONDS.toSeconds(videoPlayer!!.currentPosition).toInt()
        } else if (playbackState == Player.STATE_BUFFERING) {
            // Device is buffering
            if (playWhenReady) onPlayerStateChanged(false, Player.STATE_READY)
            // The recursive call above has already reported the segment up to the stall, so the
            // new segment starts from the stalled position.
            startTime = TimeUnit.MILLISECONDS.toSeconds(videoPlayer!!.currentPosition).toInt()
        } else if (!playWhenReady) {
            // Media is paused
            val watchTime=TimeUnit.MILLISECONDS.toSeconds(videoPlayer!!.currentPosition).toInt() -startTime
            // Current whole second minus startTime; for example, pausing at 95.8 s with startTime
            // 30 gives 95 - 30 = 65.
            Log.d("WatchTime:", watchTime.toString())
            Log.d("ID:",obj.id.toString())
            // Zero-second segments, such as a pause right after playback resumed, are not sent.
            if(watchTime!=0 && obj.id!=null) {
                // Sends album id, user id, video id, total duration in seconds and the watched
                // seconds, computed the same way as watchTime.
                viewModel.SendVideoTrack(VideoTrackReqModel(albumID,obj.id!!,videoID,TimeUnit.MILLISECONDS.toSeconds(videoPlayer!!.duration).toInt(),TimeUnit.MILLISECONDS.toSeconds(videoPlayer!!.currentPosition).toInt() -startTime))
            }

        }
    }

    /**
     * A seek moves startTime by the same jump, so the segment watched before it is still reported
     * and the skipped span is not.
     */
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        // Only seeks shift startTime. With startTime 30, a seek from 40.2 s to 100.9 s adds 100 -
        // 40 = 60, giving 90; pausing at 110 then reports 20, the 10 seconds before the jump and
        // the 10 after it. A backward seek lowers startTime the same way.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            startTime += (TimeUnit.MILLISECONDS.toSeconds(newPosition.positionMs) - TimeUnit.MILLISECONDS.toSeconds(oldPosition.positionMs)).toInt()
        }
    }
    /**
     * Builds the speed menu; each of the four entries sets the button label, closes the popup and
     * applies its speed to the player if one exists.
     */
    fun setPopUpWindow(){
        val inflater: LayoutInflater = layoutInflater
        applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        // Inflated without a parent because the popup window hosts this view.
        val customView: View = inflater.inflate(R.layout.speed_layout, null)

        customView.findViewById<TextView>(R.id.one).setOnClickListener {
            speed.text="0.5x"
            mypopupWindow?.dismiss()
            videoPlayer?.playbackParameters=PlaybackParameters(0.5f)
        }
        customView.findViewById<TextView>(R.id.two).setOnClickListener {
            speed.text="1x"
            mypopupWindow?.dismiss()
            videoPlayer?.playbackParameters=PlaybackParameters(1.0f)
        }
        customView.findViewById<TextView>(R.id.three).setOnClickListener {
            speed.text="1.5x"
            mypopupWindow?.dismiss()
            videoPlayer?.playbackParameters=PlaybackParameters(1.5f)
        }
        customView.findViewById<TextView>(R.id.four).setOnClickListener {
            speed.text="2x"
            mypopupWindow?.dismiss()
            videoPlayer?.playbackParameters=PlaybackParameters(2.0f)
        }

        // 200 pixels wide and as tall as its content; the last argument makes the window
        // focusable.
        mypopupWindow=PopupWindow(customView,200,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true)
    }
    fun setupViewModel(){
        // Scoped to this activity, so one view model instance serves the observer and all three
        // requests; it must run before setupObserver and the GetVideoInfo call, since viewModel is
        // lateinit.
        viewModel = ViewModelProviders.of(this as FragmentActivity).get(CommonViewModel::class.java)

    }
    fun setupObserver() {
        viewModel.getVideoInfo().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()
                        // The saved position comes in seconds and is turned into milliseconds, so
                        // 125 becomes 125000; data, its inner data and timeInSeconds must all be
                        // non-null.
                        videoPlayer!!.seekTo(TimeUnit.SECONDS.toMillis(((it.data!! as VWatchDataModel).data!!.timeInSeconds!!).toLong()));
                }
                Status.LOADING -> {

                    dialog.showDialog()
                }
                Status.ERROR -> {
                    dialog.hideDialog()
                    dialog.showToast(it.message.toString())

                }
            }

        })
    }

    private fun buildMediaSource(): MediaSource? {
        // The HTTP data source sends "okhttp/4.9.2" as its user agent string when fetching the
        // playlist and segments.
        return HlsMediaSource.Factory(
            DefaultHttpDataSourceFactory("okhttp/4.9.2")
        ).createMediaSource(Uri.parse(sampleUrl))
    }

    private fun initializePlayer() {
        // Builds a new player and attaches it to the view; onCreate calls this once.
        this.videoPlayer = SimpleExoPlayer.Builder(this).build()
        video_player_view?.player = videoPlayer
        val mediaSource = buildMediaSource()
        if (mediaSource != null) {
            this.videoPlayer?.prepare(mediaSource)
        }

    }

    override fun onResume() {
        super.onResume()
        // Setting the flag starts playback once buffered, and the ready state then sets startTime
        // through onPlayerStateChanged.
        this.videoPlayer?.playWhenReady = true;
    }

    override fun onRestart() {
        super.onRestart()
        // Logs the position in seconds and changes no state.
        Log.d(
            "Restart:",
            TimeUnit.MILLISECONDS.toSeconds(videoPlayer!!.currentPosition).toString()
        )
    }

    override fun onPause() {
        super.onPause()
        // Logs the position in seconds and changes no state.
        Log.d("Pause:",
            TimeUnit.MILLISECONDS.toSeconds(videoPlayer!!.currentPosition).toString())
    }

    override fun onStop() {
        super.onStop()
        // Clearing the play flag goes through the pause branch of onPlayerStateChanged, which
        // reports the last watched segment.
        this.videoPlayer?.playWhenReady = false;
        // The player is kept across a plain stop so playback can resume. It is released only when
        // the activity is really closing or being recreated.
        if (isFinishing || isChangingConfigurations) this.releasePlayer()

        if(type!="sample") {
            // The position goes as whole seconds in a string; the next launch of this video reads
            // it back through GetVideoInfo and seeks there.
            sendDateToBackend(
                slug,
                videoplace,
                (TimeUnit.MILLISECONDS.toSeconds(videoPlayer!!.currentPosition)).toString(),
                category
            )
        }
    }

    private fun releasePlayer() {
        // The field still refers to the released player afterwards.
        this.videoPlayer?.release()

    }


    fun sendDateToBackend(slug: String, video_index: String, time: String, category: String) {


        // Uses the stored user token, which must be present.
        viewModel.SendVideoInfo(
            mypref.usertoken!!,
            VideoWatchReqModel(slug, video_index, time, category)
        )


    }


}
