/*
 * Activity screen that lists chat data. On create it reads the stored login profile, gets the
 * shared CommonViewModel and subscribes to it, then wires a vertical RecyclerView to a
 * ChatAdapter. Each resume fetches chat groups with the stored user token, or shows a warning
 * dialog if the connectivity status is 0. The observer drives a CustomDialog for loading and
 * errors, and it passes the user id and category list from a successful ChatDataModel to the
 * adapter. onStart logs a "Chat" analytics event.
 */
package com.Ralneno.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.Ralneno.R
import com.Ralneno.adapter.ChatAdapter
import com.Ralneno.application.Myapp
import com.Ralneno.base.BaseActivity
import com.Ralneno.model.ChatDataModel
import com.Ralneno.model.LoginData
import com.Ralneno.util.PrefManager
import com.Ralneno.utils.CustomDialog
import com.Ralneno.utils.NetworkUtil
import com.google.gson.Gson

import kotlinx.android.synthetic.main.fragment_chat.*

import org.json.JSONObject

import unnamed.CommonViewModel
import unnamed.Resource
import unnamed.Status

class ChatFragment : BaseActivity() {
    lateinit var gson: Gson
    lateinit var mypref: PrefManager
    lateinit var viewModel: CommonViewModel
    lateinit var chatAdapter: ChatAdapter
    lateinit var dialog: CustomDialog
    var mobile: String = "0000000000"
    lateinit var albumid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_chat)
        mypref = PrefManager(this@ChatFragment)
        dialog = CustomDialog(this@ChatFragment)
        gson = Gson()
        // If no profile JSON is stored, the !! throws here, before the screen is set up.
        val profile: String = mypref.getProfile()!!
        val loginData: LoginData = gson.fromJson<LoginData>(profile, LoginData::class.java)
        mobile = loginData.getMobile().toString()
        // The view model must exist before setupObserver subscribes to it, so these two calls must
        // stay in this order.
        setupViewModel()
        setupObserver()
        val layoutManager = LinearLayoutManager(this@ChatFragment)
        chatAdapter = ChatAdapter(this@ChatFragment)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recycler_chat.layoutManager = layoutManager
        recycler_chat.itemAnimator = DefaultItemAnimator()
        // The observer is registered before chatAdapter is assigned. This works because LiveData
        // delivers values only once the activity is started, which is after onCreate finishes.
        recycler_chat.adapter = chatAdapter
    }

    override fun onResume() {
        super.onResume()
        // Any nonzero status triggers the fetch, and 0 shows the warning instead. Because this
        // runs in onResume, chats reload each time the screen comes back to the foreground.
        if (NetworkUtil.getConnectivityStatus(applicationContext) != 0) {
            viewModel.FetchChatGroup(mypref.getUsertoken()!!)
        } else {
            dialog.warningDialog()
        }
        Log.d("call", "call")
    }

    override fun onStart() {
        super.onStart()
        val properties = JSONObject()
        properties.put("source", "Android")
        Myapp.getInstance().getMMixpanel().track("Chat", properties)
    }

    fun setupViewModel() {
        viewModel = ViewModelProviders.of(this@ChatFragment).get(CommonViewModel::class.java)
    }

    fun setupObserver() {
        // The activity is the lifecycle owner, so updates arrive only while it is started, and the
        // observer is removed when it is destroyed.
        viewModel.getChat().observe(this@ChatFragment, Observer<Resource<*>> { listResource ->
            when (listResource.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()
                    // A success result must carry a ChatDataModel whose data, userId and
                    // allCategory are all non-null. Any missing level throws NullPointerException.
                    chatAdapter.setList((listResource.data as ChatDataModel?)!!.data!!.userId!!, (listResource.data as ChatDataModel?)!!.data!!.allCategory!!)
                }
                Status.LOADING -> dialog.showDialog()
                Status.ERROR -> {
                    dialog.hideDialog()
                    dialog.showToast(listResource.message.toString())
                }
            }
        })
    }

    /**
     * Only defers to the superclass; no request codes are handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

}
