/*
 * Keeps the room's rows in chatList and shows them through ChatRoomAdapter. The socket listener
 * hands every incoming frame to the UI thread. There onEvent replaces the list on chat, or adds
 * and removes rows for the other events, and then scrolls to the end. Outgoing frames all go
 * through send, which wraps any model as an event and its data. The adapter, view model and
 * observer are set up before the socket opens, because onEvent and the join on open need them. The
 * socket is closed with a normal closure in onDestroy.
 */
package com.Ralneno.screen

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.Ralneno.Interface.OnClickImage
import com.Ralneno.Interface.OnClickItem
import com.Ralneno.R
import com.Ralneno.adapter.ChatRoomAdapter
import com.Ralneno.base.BaseActivity
import com.Ralneno.model.AllText
import com.Ralneno.model.BlockReqModel1
import com.Ralneno.model.ChattingDataModel
import com.Ralneno.model.DeleteMessage
import com.Ralneno.model.LoginData
import com.Ralneno.model.Message
import com.Ralneno.model.SendMessage
import com.Ralneno.model.initialData
import com.Ralneno.util.PrefManager
import com.Ralneno.utils.CustomDialog
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject

import de.hdodenhof.circleimageview.CircleImageView

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import unnamed.CommonViewModel
import unnamed.Status

/**
 * A community's chat room, opened from ChatAdapter with the extras id, type, img and userid.
 * Messages travel over the backend's chat WebSocket (with the x-auth-token header) as JSON text
 * frames {"event", "data"}: this screen
 * sends "join" (initialData), "message" (SendMessage) and "delete" (DeleteMessage); the server
 * answers "chat" (ChattingDataModel, the room so far) and tells the room "message", "delete",
 * "join" and "leave" (AllText). Image and video rows open DetailActivity and ChatVideoPlayActivity;
 * an admin may block a sender (BlockUser) and delete any message, others their own.
 */
class ChatRoomActivity : BaseActivity(), OnClickImage, OnClickItem {
    lateinit var mypref: PrefManager
    lateinit var dialog: CustomDialog
    lateinit var viewModel: CommonViewModel
    lateinit var obj: LoginData
    lateinit var adapter: ChatRoomAdapter
    lateinit var webSocket: WebSocket
    val gson = Gson()
    /**
     * Passed to the adapter; onEvent changes it in place and then notifies the adapter of what
     * changed.
     */
    val chatList = ArrayList<Message>()
    /**
     * Taken from the id extra; sent in join and copied into every Message built by toMessage.
     */
    var communityId = ""
    /**
     * The viewer's id from the userid extra; sent with each message and compared with each
     * sender's id to mark the viewer's own rows.
     */
    var userId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chatroom)
        mypref = PrefManager(this)
        dialog = CustomDialog(this)
        // The stored profile gives the name and role used when sending and the role given to the
        // adapter, so the screen expects a signed-in user.
        obj = gson.fromJson(mypref.getProfile()!!, LoginData::class.java)
        // get(...).toString() takes the id extra whether it was put as a number or as a string.
        communityId = intent.extras!!.get("id").toString()
        userId = intent.getStringExtra("userid")!!
        val type = intent.getStringExtra("type")
        findViewById<TextView>(R.id.chat_title).text = type
        Glide.with(this).load(intent.getStringExtra("img")).into(findViewById<CircleImageView>(R.id.chat_avatar))
        findViewById<View>(R.id.txt_back).setOnClickListener { onBackPressed() }

        adapter = ChatRoomAdapter(this, obj.userRole.toString(), chatList, this, this)
        val recycler = findViewById<RecyclerView>(R.id.recycler_chat)
        // stackFromEnd fills the list from the bottom, so a short conversation sits next to the
        // input field like a chat.
        recycler.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        recycler.adapter = adapter

        val message = findViewById<EditText>(R.id.edtxt_message)
        findViewById<View>(R.id.btn_send).setOnClickListener {
            // Trimmed text; blank or whitespace-only input sends nothing and leaves the field as
            // it is.
            val text = message.text.toString().trim()
            if (text.isNotEmpty()) {
                // The sender name is first and last name joined by a space; typed messages always
                // go with the message type text.
                send("message", SendMessage(userId, text, obj.firstName + " " + obj.lastName, "text", obj.userRole.toString()))
                message.text.clear()
            }
        }

        setupViewModel()
        setupObserver()
        // The chat socket's address is the setting "chat.url" (a system property), on this machine.
        val request = Request.Builder().url(System.getProperty("chat.url", "ws://127.0.0.1:8081/chat")!!)
            .header("x-auth-token", mypref.usertoken.toString()).build()
        // The listener runs on OkHttp's threads, so every view change is posted with
        // runOnUiThread.
        webSocket = OkHttpClient().newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                // join goes out as soon as the socket opens, carrying the community id and the
                // type extra.
                send("join", initialData(communityId, type.toString()))
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val frame = gson.fromJson(text, JsonObject::class.java)
                // Only the dispatch moves to the UI thread; the JSON is parsed on the socket
                // thread.
                runOnUiThread { onEvent(frame.get("event").asString, frame.get("data")) }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // A failed socket is not reopened; the user sees a toast and the room stops
                // updating.
                runOnUiThread { dialog.showToast("Chat disconnected") }
            }
        })
    }

    /**
     * Wraps any model as a JSON object with event set to the name and data set to the model's Gson
     * tree, sent as one text frame.
     */
    fun send(event: String, data: Any) {
        val frame = JsonObject()
        frame.addProperty("event", event)
        frame.add("data", gson.toJsonTree(data))
        webSocket.send(frame.toString())
    }

    /**
     * Runs on the UI thread; an event not named here changes nothing but still scrolls to the last
     * row.
     */
    fun onEvent(event: String, data: com.google.gson.JsonElement) {
        when (event) {
            "chat" -> {
                // chat replaces the list rather than appending to it, so each chat frame shows
                // exactly the room the server sent.
                chatList.clear()
                gson.fromJson(data, ChattingDataModel::class.java).text?.forEach { chatList.add(toMessage(it, -1)) }
                adapter.notifyDataSetChanged()
            }
            "message" -> addRow(gson.fromJson(data, AllText::class.java), -1)
            "join" -> addRow(gson.fromJson(data, AllText::class.java), adapter.USER_JOIN)
            "leave" -> addRow(gson.fromJson(data, AllText::class.java), adapter.USER_LEAVE)
            "delete" -> {
                // Matches each row's messageId against the frame's userId field; if no row
                // matches, indexOfFirst gives -1 and the list stays unchanged.
                val index = chatList.indexOfFirst { it.messageId == gson.fromJson(data, DeleteMessage::class.java).userId }
                if (index >= 0) adapter.removeAt(index)
            }
        }
        findViewById<RecyclerView>(R.id.recycler_chat).scrollToPosition(chatList.size - 1)
    }

    fun addRow(text: AllText, viewType: Int) {
        chatList.add(toMessage(text, viewType))
        // Only the new last row is announced, so existing rows are not rebound.
        adapter.notifyItemInserted(chatList.size - 1)
    }

    /** A message row is the viewer's own or a partner's by its sender id; viewType >= 0 forces a type. */
    fun toMessage(text: AllText, viewType: Int): Message {
        // A viewType of -1 means "decide by sender". Example: with userId "42", a message from 42
        // gets 0 and one from 7 gets 1; a join passes USER_JOIN, which wins over the sender check.
        val type = if (viewType >= 0) viewType else if (text.userId.toString() == userId) 0 else 1
        return Message(text.userName.toString(), text.message.toString(), communityId, type, gettime(text.createdAt),
            text.messageType ?: "text", text.id.toString(), text.userRole.toString(), text.userId.toString())
    }

    /** The server's time, read as India's wall-clock time as ChatAdapter reads it, shown as local hh:mm a. */
    fun gettime(date: String?): String {
        // The Z is quoted, so it is read as a plain letter, and the time is taken in the zone set
        // below rather than in UTC.
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        parser.timeZone = TimeZone.getTimeZone("IST")
        return try {
            // A null date becomes the text "null", which fails to parse and yields an empty time.
            SimpleDateFormat("hh:mm a", Locale.getDefault()).format(parser.parse(date.toString())!!)
        } catch (e: ParseException) {
            ""
        }
    }

    fun setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(CommonViewModel::class.java)
    }

    fun setupObserver() {
        // The result of BlockUser arrives here. A SUCCESS whose meta flag is not "SUCCESS" is
        // shown as a refusal.
        viewModel.getBlock().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()
                    dialog.showToast(if (it.data?.meta?.flag == "SUCCESS") "User blocked" else "Could not block this user")
                }
                Status.LOADING -> dialog.showDialog()
                Status.ERROR -> {
                    dialog.hideDialog()
                    dialog.showToast(it.message.toString())
                }
            }
        })
    }

    override fun onclickImage(url: String, imageView: View, msgtype: String) {
        if (msgtype == "video") {
            startActivity(Intent(this, ChatVideoPlayActivity::class.java).putExtra("url", url))
        } else {
            // The shared view and DetailActivity's image take the URL as their transition name.
            imageView.transitionName = url
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, imageView, url)
            startActivity(Intent(this, DetailActivity::class.java).putExtra("url", url), options.toBundle())
        }
    }

    override fun onBlockMessage(userid: String) {
        // No result is handled here; the outcome reaches the getBlock observer from setupObserver.
        viewModel.BlockUser(mypref.usertoken.toString(), BlockReqModel1(userid))
    }

    override fun ondeleteMessage(messageid: String, position: String) {
        // Only the request is sent; the row disappears when the server's delete event comes back
        // through onEvent.
        send("delete", DeleteMessage(messageid, position))
    }

    /** A tap on the conversation puts the keyboard away. */
    override fun onclickItem() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The flag 0 asks for no special hiding options.
        imm.hideSoftInputFromWindow(findViewById<View>(R.id.edtxt_message).windowToken, 0)
    }

    override fun onDestroy() {
        // Code 1000 is a normal closure; it ends the socket so no more frames are posted to this
        // finishing activity.
        webSocket.close(1000, "leave")
        super.onDestroy()
    }
}
