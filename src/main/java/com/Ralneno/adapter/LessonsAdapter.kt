/*
 * Shows a numbered list of video lessons with a thumbnail, title and description, and opens the
 * chosen lesson when its row is tapped. setList must be called first; until then the list is null
 * and no rows exist. The purchase flag, artist, category and slug passed with the list apply to
 * every row and decide whether a tap opens anything and which extras go with it. Lessons whose URL
 * begins with "https" go to the video player, and all others go to the e-book screen.
 */
package com.Ralneno.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.Ralneno.R
import com.Ralneno.model.VideoLesson
import com.Ralneno.screen.Ebook_Activity
import com.Ralneno.screen.VideoPlayActivity
import com.bumptech.glide.Glide

class LessonsAdapter(private val c: Context) :
    RecyclerView.Adapter<LessonsAdapter.BeatsViewHolder>() {
    /**
     * Null until setList runs; getItemCount counts that as zero rows.
     */
    private var userlist: List<VideoLesson>? = null
    /**
     * When false, every tap only shows a purchase prompt instead of opening the lesson.
     */
    private var buy=false
    private var artistname:String=""
    private var categoryname:String=""
    private var slug:String=""

    /**
     * Replaces all row data at once, and the full notify rebinds every visible row so each click
     * listener picks up the new list and flag.
     */
    fun setList(userlist: List<VideoLesson>,buy: Boolean,artistanme: String,categoryname :String,slug:String) {
        this.userlist = userlist
        this.buy =buy
        this.artistname =artistanme
        this.categoryname=categoryname
        this.slug=slug
        this.notifyDataSetChanged()
    }

    inner class BeatsViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        lateinit var courseimg: ImageView
        lateinit var titleTextView: TextView
        lateinit var descpTextView: TextView

        init {

            courseimg=v.findViewById(R.id.img_lesson)
            titleTextView = v.findViewById(R.id.txt_title)
            descpTextView = v.findViewById(R.id.txt_descp)

         }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeatsViewHolder {
        return BeatsViewHolder(
            (LayoutInflater.from(parent.context).inflate(
                R.layout.item_lessons,
                parent,
                false
            ))
        )
    }


    override fun getItemCount(): Int {
        return if (null != userlist) userlist!!.size else 0
    }

    override fun onBindViewHolder(holder: BeatsViewHolder, position: Int) {

        // The listener keeps this bind's position and reads the list when tapped, so videoUrl must
        // be non-null or the tap throws.
        holder.itemView.setOnClickListener(View.OnClickListener {
            if (buy){
                // https links are streamed in the player, anything else opens as an e-book
                if (userlist!![position].videoUrl!!.startsWith("https")){
                    val intent = Intent(c, VideoPlayActivity::class.java)
                    intent.putExtra("URL", userlist!![position].videoUrl)
                    intent.putExtra("Video_Title", userlist!![position].videoTitle)
                    intent.putExtra("artist",artistname)
                    intent.putExtra("categeory",categoryname)
                    intent.putExtra("videplace", userlist!![position].videoplace)
                    intent.putExtra("slug", slug)
                    // The player always gets this fixed stream type whatever the URL is, along
                    // with course and video ids taken from albumId and id.
                    intent.putExtra("TYPE", "m3u8")
                    intent.putExtra("courseId", userlist!![position].albumId)
                    intent.putExtra("videoId", userlist!![position].id)
                    c.startActivity(intent)
                }else{
                    // Only the URL is passed here; artist, category and slug are not sent to the
                    // e-book screen.
                    val intent = Intent(c,Ebook_Activity::class.java)
                    intent.putExtra("URL", userlist!![position].videoUrl)
                    c.startActivity(intent)
                }
            }else{
                Toast.makeText(c,"please purchase course",Toast.LENGTH_SHORT).show()
            }

        })

        // videoThumb is appended to a fixed image path, so it must be a bare file name; centerCrop
        // fills the image view.
        Glide.with(c)
            .load("https://www.learning-portal.example/images/video_thumb/" + userlist!![position].videoThumb)
            .centerCrop()
            .into(holder.courseimg)

        // Numbering is one-based from the adapter position, so the first row reads "1. " followed
        // by its title.
        holder.titleTextView.text =
            (position + 1).toString() + ". " + userlist!![position].videoTitle


        holder.descpTextView.text = userlist!![position].description


    }
}
