/*
 * Renders a chat room's messages in a RecyclerView, picking one of three layouts per row from each
 * Message's viewType: own message, partner message, or a join/leave notice that both notice types
 * share. onCreateViewHolder inflates the layout. ViewHolder looks up every possible child view
 * once, and onBindViewHolder fills them according to messageType (image, video, audio or text) and
 * to the roles involved. Taps, long presses and block presses go to the OnClickItem and
 * OnClickImage callbacks and are not handled here. chatList is the caller's list, so removeAt
 * keeps rows and their bound positions in step with it.
 */
package com.Ralneno.adapter

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.Ralneno.Interface.OnClickImage
import com.Ralneno.Interface.OnClickItem
import com.Ralneno.R
import com.Ralneno.model.Message
import com.Ralneno.screen.VoicePlayerView
import com.bumptech.glide.Glide

/**
 * userRole here is the viewing user's role. onBindViewHolder also has a local userRole for the
 * message's sender that shadows it, so the viewer's role is read there as this.userRole.
 */
class ChatRoomAdapter(
    val context: Context,
    val userRole: String,
    val chatList: ArrayList<Message>,
    var onclickImage: OnClickImage,
    var onclickitem: OnClickItem
) : RecyclerView.Adapter<ChatRoomAdapter.ViewHolder>() {

    /**
     * Row type codes matched against Message.viewType. CHAT_MINE is a var with a private setter,
     * but nothing in the adapter reassigns it.
     */
    var CHAT_MINE = 0
        private set
    val CHAT_PARTNER = 1
    val USER_JOIN = 2
    val USER_LEAVE = 3


    // This is RecyclerView.Adapter's Override Methods
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View?
        Log.d("chatlist size", chatList.size.toString())
        // Join and leave notices inflate the same layout, and their text is filled in
        // onBindViewHolder.
        when (viewType) {
            CHAT_MINE -> {
                view = LayoutInflater.from(context).inflate(R.layout.row_chat_user, parent, false)
                Log.d("user inflating", "viewType : $viewType")
            }
            CHAT_PARTNER -> {
                view = LayoutInflater.from(context).inflate(R.layout.row_chat_partner, parent, false)
                Log.d("partner inflating", "viewType : $viewType")
            }
            USER_JOIN -> {
                view = LayoutInflater.from(context).inflate(R.layout.chat_into_notification, parent, false)
                Log.d("someone in or out", "viewType : $viewType")
            }
            USER_LEAVE -> {
                view = LayoutInflater.from(context).inflate(R.layout.chat_into_notification, parent, false)
                Log.d("someone in or out", "viewType : $viewType")
            }
            else -> view = null
        }
        // Any viewType outside 0 to 3 leaves view null, so the !! throws a NullPointerException
        // here.
        return ViewHolder(view!!)
    }

    override fun getItemCount(): Int {
        return chatList.size
    }

    /**
     * The stored viewType is passed straight through, and RecyclerView hands it back as the
     * viewType switched on in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return chatList[position].viewType

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentDM = chatList[position]
        val userName = currentDM.userName
        val msg = currentDM.messageContent
        val viewType = currentDM.viewType
        val time = currentDM.time
        val messageType = currentDM.messageType
        // This local is the sender's role and chooses the badge below. Each check of the viewer's
        // role uses this.userRole instead.
        val userRole = currentDM.userRole
        // An audio message plays in the row's VoicePlayerView; every other row keeps it gone.
        holder.voicePlayerView?.visibility = if (messageType == "audio") View.VISIBLE else View.GONE
        if (messageType == "audio") holder.voicePlayerView?.setAudio(msg)
        // A plain tap forwards no message data, only the event itself.
        holder.itemView.setOnClickListener {

            onclickitem.onclickItem()
        }
        // Only an admin viewer gets a block listener, and it reports the sender's userId. The
        // block icon is made visible only on partner rows, further down.
        if (this.userRole.equals("admin")) {
            holder.block.setOnClickListener {
                onclickImage.onBlockMessage(currentDM.userId)

            }
        }

        // An admin can delete any row, and others can delete only their own. The position is
        // captured at bind time and sent as a string, e.g. "4". Returning true consumes the press,
        // so the plain tap listener does not fire too.
        holder.itemView.setOnLongClickListener {
            if (this.userRole.equals("admin")) {

           onclickImage.ondeleteMessage(currentDM.messageId, position.toString())

           }
            else if (currentDM.viewType==CHAT_MINE){
                onclickImage.ondeleteMessage(currentDM.messageId, position.toString())

            }
            true
        }
        if (viewType == CHAT_MINE) {

            // Holders are recycled, so each branch sets the visibility of every view it uses.
            // Skipping one would leave an image, play icon or text from an earlier message
            // showing.
            if (messageType.equals("image")) {

                holder.message.visibility = View.GONE
                holder.timemine.visibility = View.GONE
                holder.play.visibility = View.GONE
                holder.timemine1.visibility = View.VISIBLE
                holder.mineImg.visibility = View.VISIBLE
                holder.timemine1.text = time

                // msg holds the image source here, and Glide loads it into the row's own image
                // view.
                Glide.with(context).load(msg).into(holder.mineImg)
                holder.mineImg.setOnClickListener { sharedImageView ->

                    onclickImage.onclickImage(msg, sharedImageView, messageType)
                }


            } else if (messageType.equals("video")) {

                holder.message.visibility = View.GONE
                holder.timemine.visibility = View.GONE
                holder.timemine1.visibility = View.VISIBLE
                holder.mineImg.visibility = View.VISIBLE
                holder.play.visibility = View.VISIBLE
                holder.timemine1.text = time
                // A video row shows a still bitmap loaded from the video source, with the play
                // icon over it. A tap sends the same source and the tapped view to the callback.
                Glide.with(context).asBitmap().load(msg).into(holder.mineImg)
                holder.mineImg.setOnClickListener { sharedImageView ->


                    onclickImage.onclickImage(msg, sharedImageView, messageType)
                }


            } else {

                holder.timemine1.visibility = View.GONE
                holder.mineImg.visibility = View.GONE
                holder.play.visibility = View.GONE
                holder.timemine.visibility = View.VISIBLE
                // Audio rows also end up in this branch. The text bubble is hidden, the time
                // stays, and playback comes from the voice player set up above.
                holder.message.visibility = if (messageType == "audio") View.GONE else View.VISIBLE
                holder.message.text = msg
                holder.timemine.text =time


            }

        } else if (viewType == CHAT_PARTNER) {

            // The block icon shows only when the viewer is an admin, matching the listener set
            // above.
            if (this.userRole.equals("admin")) {

                holder.block.visibility = View.VISIBLE
            }
            else{

                holder.block.visibility = View.GONE

            }



            // The badge follows the sender's role. An admin sender also gets the expert tag and
            // the blue badge. "user" and any role not listed here fall back to grey.
            if (userRole.equals("admin")) {

                holder.expertTag.visibility = View.VISIBLE
                holder.badgeTag.setImageDrawable(context.getDrawable(R.drawable.blue))


            } else {
                holder.expertTag.visibility = View.GONE

                if (userRole.equals("user")) {


                    holder.badgeTag.setImageDrawable(context.getDrawable(R.drawable.grey))
                } else if (userRole.equals("silver")) {


                    holder.badgeTag.setImageDrawable(context.getDrawable(R.drawable.silver))


                } else if (userRole.equals("gold")) {


                    holder.badgeTag.setImageDrawable(context.getDrawable(R.drawable.gold))


                } else {
                    holder.badgeTag.setImageDrawable(context.getDrawable(R.drawable.grey))
                }
            }




            // This mirrors the own-message image branch, with the partner's views and the sender's
            // name added.
            if (messageType.equals("image")) {
                Log.d("IUsername:", userName)
                holder.userName.text = userName
                holder.message.visibility = View.GONE
                holder.timepartner.visibility = View.GONE
                holder.partnerplay.visibility = View.GONE
                holder.partnertimepartner.visibility = View.VISIBLE
                holder.partnermineImg.visibility = View.VISIBLE
                holder.partnertimepartner.text = time
                Glide.with(context).load(msg).into(holder.partnermineImg)

                holder.partnermineImg.setOnClickListener { sharedView ->
                    onclickImage.onclickImage(msg, sharedView, messageType)
                }


            } else if (messageType.equals("video")) {
                Log.d("Username:", userName)
                holder.userName.text = userName
                holder.message.visibility = View.GONE
                holder.timepartner.visibility = View.GONE
                holder.partnertimepartner.visibility = View.VISIBLE
                holder.partnermineImg.visibility = View.VISIBLE
                holder.partnerplay.visibility = View.VISIBLE

                holder.partnertimepartner.text = time
                Glide.with(context).asBitmap().load(msg).into(holder.partnermineImg)


                holder.partnermineImg.setOnClickListener { sharedView ->
                    onclickImage.onclickImage(msg, sharedView, messageType)
                }
            } else {

                holder.userName.text = userName
                holder.message.text = msg
                holder.timepartner.text = time
                holder.message.visibility = if (messageType == "audio") View.GONE else View.VISIBLE
                holder.timepartner.visibility = View.VISIBLE
                holder.partnertimepartner.visibility = View.GONE
                holder.partnermineImg.visibility = View.GONE
                holder.partnerplay.visibility = View.GONE


            }

        } else if (viewType == USER_JOIN) {
            // The notice is built from the sender's name alone, so messageContent is not shown for
            // join and leave rows.
            val joinUser = "$userName has entered the room"
            holder.text.text = joinUser
        } else if (viewType == USER_LEAVE) {
            val leftUser = "$userName has leaved the room"
            holder.text.text = leftUser
        }
    }

    // Views of a single chat row
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * All row types share this one holder, so some lookups can find nothing in layouts that
         * lack those views. Only voicePlayerView is typed nullable and accessed with ?.
         */
        val userName: TextView
        val mineImg: ImageView
        val play: ImageView
        val partnerplay: ImageView
        val partnermineImg: ImageView
        var voicePlayerView: VoicePlayerView?
        val message: TextView
        val text: TextView
        val timemine: TextView
        val timemine1: TextView
        val timepartner: TextView
        val partnertimepartner: TextView
        val expertTag: TextView
        val block: ImageView
        val badgeTag: ImageView


        init {
            userName = itemView.findViewById(R.id.username1)
            mineImg = itemView.findViewById(R.id.mineImage)
            play = itemView.findViewById(R.id.PlayButton)
            partnerplay = itemView.findViewById(R.id.partnerPlayButton)
            partnermineImg = itemView.findViewById(R.id.partnermineImage)
            voicePlayerView = itemView.findViewById(R.id.voicePlayerView)
            message = itemView.findViewById(R.id.message)
            text = itemView.findViewById(R.id.text)
            timemine = itemView.findViewById(R.id.timemine)
            timemine1 = itemView.findViewById(R.id.timemine1)
            timepartner = itemView.findViewById(R.id.timepartner)
            partnertimepartner = itemView.findViewById(R.id.partnertimemine1)
            expertTag = itemView.findViewById(R.id.tag)
            block = itemView.findViewById(R.id.block)
            badgeTag = itemView.findViewById(R.id.chatbadge)
        }


    }

    /**
     * The video is opened with an empty header map and one frame is taken. The retriever is
     * released in finally whether or not that worked. Any failure is printed and rethrown as a
     * Throwable carrying the original message.
     */
    @Throws(Throwable::class)
    fun retriveVideoFrameFromVideo(videoPath: String): Bitmap? {
        var bitmap: Bitmap? = null
        var mediaMetadataRetriever: MediaMetadataRetriever? = null
        try {
            mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(videoPath, HashMap())
            bitmap = mediaMetadataRetriever.frameAtTime
        } catch (e: Exception) {
            e.printStackTrace()
            throw Throwable("Exception in retriveVideoFrameFromVideo(String videoPath)" + e.message)
        } finally {
            mediaMetadataRetriever?.release()
        }
        return bitmap
    }

    /**
     * Rows after the removed one are re-bound so their captured positions shift down. For example,
     * after removing row 2, the row formerly at 3 rebinds and its long press reports "2".
     */
    fun removeAt(position: Int) {
        chatList.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, chatList.size)
    }
}
