/*
 * Binds a list of ReelsData items to video rows. setList stores the list and refreshes the whole
 * RecyclerView, getItemCount reports its size, and onBindViewHolder fills each row from the item
 * at its position. Each row starts playback as soon as its VideoView is prepared, scales the view
 * to fill its frame, and hides the progress bar once the first frame renders. Tapping the like
 * icon flips the item's like flag and count in place and reports the item id to the OnLikeVideo
 * callback. Tapping share opens a chooser with a plain-text message holding the video's URL.
 */
package com.Ralneno.adapter

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView

import androidx.recyclerview.widget.RecyclerView

import com.Ralneno.Interface.OnLikeVideo
import com.Ralneno.R
import com.Ralneno.model.ReelsData

class ReelsAdapter(private val c: Context,
                   var onlikeVideo: OnLikeVideo) : RecyclerView.Adapter<ReelsAdapter.BeatsViewHolder>() {
    var isFav:Boolean=false
    /**
     * Null until setList is first called, so getItemCount reports 0 and no row is bound before
     * then.
     */
    private var userlist: List<ReelsData>? =null
    fun setList(userlist1: List<ReelsData>) {
        this.userlist = userlist1
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeatsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.reels_video_layout, parent, false)
        return BeatsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return if (userlist != null)
            userlist!!.size
        else
            0
    }

    override fun onBindViewHolder(holder: BeatsViewHolder, position: Int) {
        holder.mVideoView?.setVideoPath(userlist?.get(position)?.fileUrl)
        holder.mName.text=userlist?.get(position)?.userName
        holder.mDesc.text=userlist?.get(position)?.description
        holder.count.text=userlist?.get(position)?.likeCount.toString()

        // The icon follows the stored flag each time a row is bound, so a recycled row shows its
        // new item's state; a null flag counts as not liked.
        if (userlist?.get(position)?.like == true){
            holder.unFeel.setImageResource(R.drawable.feel)
        }else{
            holder.unFeel.setImageResource(R.drawable.unfeel)
        }

        holder.mVideoView?.setOnPreparedListener { mp -> // video play when video is ready
            mp.start()
            val videoRatio = mp.videoWidth / mp.videoHeight.toFloat() // width and height of video
            val screenRatio = holder.mVideoView!!.width / holder.mVideoView!!.height.toFloat()
            // Stretches the axis that would otherwise leave a gap. For example, a 1080x1920 video
            // (0.5625) in a 1080x1800 view (0.6) gives a scale of 0.9375, which is below 1, so
            // scaleY becomes about 1.067 and the width stays unscaled.
            val scale = videoRatio / screenRatio
            if (scale >= 1f) {
                holder.mVideoView!!.scaleX = scale
                holder.mVideoView!!.scaleY = 1f
            } else {
                holder.mVideoView!!.scaleX = 1f
                holder.mVideoView!!.scaleY = 1f / scale
            }
        }
        holder.mVideoView?.setOnInfoListener { mp, what, extra ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                holder.mProgressBar?.visibility = View.GONE
            }
            // Returning false reports the info event as not handled by this listener.
            false
        }

        holder.unFeel.setOnClickListener {
            // Null and false both count as not liked. For example, an unliked item with count 5
            // shows and stores 6 after a tap, and a second tap brings both back to 5.
            if (userlist?.get(position)?.like != true)
            {
                holder.unFeel.setImageResource(R.drawable.feel)
                userlist?.get(position)?.like=true
                // The label is set from the changed value before the stored count is updated, so
                // both end up equal.
                holder.count.text=(userlist?.get(position)?.likeCount?.plus(1)).toString()
                userlist?.get(position)?.likeCount =userlist?.get(position)?.likeCount?.plus(1)
                isFav=true
            }else{
                holder.unFeel.setImageResource(R.drawable.unfeel)
                isFav=false
                userlist?.get(position)?.like=false
                holder.count.text=(userlist?.get(position)?.likeCount?.minus(1)).toString()
                userlist?.get(position)?.likeCount =userlist?.get(position)?.likeCount?.minus(1)
            }
            // Runs after both like and unlike, and only when the item has a non-null id.
            userlist?.get(position)?.id?.let { it1 -> onlikeVideo.onLike(it1) }
        }

        holder.share.setOnClickListener {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                var description = userlist?.get(position)?.fileUrl
                var shareBody = "Here is the share content body $description"
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, shareBody)
            }
            // The chooser lets the user pick the app that receives the text.
            val shareIntent = Intent.createChooser(sendIntent, "choose one")
            c.startActivity(shareIntent)
        }
    }

    inner class BeatsViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var mVideoView: VideoView? = v.findViewById(R.id.video_view)
        var mProgressBar: ProgressBar? = v.findViewById(R.id.progressBar)
        var mName: TextView = v.findViewById(R.id.reelname)
        var mDesc: TextView = v.findViewById(R.id.reeldesc)
        var share: ImageView = v.findViewById(R.id.share)
        var unFeel: ImageView = v.findViewById(R.id.unlike)
        var count: TextView = v.findViewById(R.id.count)
    }
}
