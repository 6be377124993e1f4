/*
 * Shows a list of notifications and a popup for the one the user taps. onCreate reads the stored
 * profile, creates the CommonViewModel, registers its observer and attaches the adapter. onResume
 * then asks the view model for notifications, so each return to the screen fetches them again. The
 * observer moves the progress dialog through the loading, success and error states, hands the list
 * to the adapter and stores its size in preferences. The adapter calls back through
 * onNotificationSelect, which reports the view for that id and opens the popup, whose link opens
 * WebsiteView.
 */
package com.Ralneno.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.Ralneno.Interface.OnNotificationSelect
import com.Ralneno.R
import com.Ralneno.adapter.NotificationAdapter
import com.Ralneno.application.Myapp
import com.Ralneno.base.BaseActivity
import com.Ralneno.model.LoginData
import com.Ralneno.model.NotiViewReqModel
import com.Ralneno.model.NotificationDataModel
import com.Ralneno.screen.WebsiteView
import com.Ralneno.util.PrefManager
import com.Ralneno.utils.CustomDialog
import com.Ralneno.utils.NetworkUtil
import com.google.gson.Gson

import de.hdodenhof.circleimageview.CircleImageView

import unnamed.CommonViewModel
import unnamed.Status

import org.json.JSONObject

/**
 * Passes itself to the adapter as the OnNotificationSelect listener, so taps on a row come back to
 * onNotificationSelect here.
 */
class NotificationFragment : BaseActivity(), OnNotificationSelect {
    lateinit var mypref: PrefManager
    lateinit var chatAdapter: NotificationAdapter
    lateinit var dialog: CustomDialog
    lateinit var gson:Gson
    lateinit var viewModel: CommonViewModel
    lateinit var  albumid:String
    /**
     * Replaced in onCreate with the mobile value from the stored profile.
     */
    var mobile: String="5550100100"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_notification)

        val context:Context=this
        mypref=PrefManager(context)
        dialog=CustomDialog(this)
        gson= Gson()

        // The !! requires a saved profile, because a null value throws before the screen is built.
        var profile=mypref.getProfile()!!
        val user = gson.fromJson(profile, LoginData::class.java)
        mobile=user.mobile.toString()

        // The observer uses the view model that setupViewModel assigns, so these two calls must
        // keep this order and run before onResume starts a fetch.
        setupViewModel()
        setupObserver()
        val manager = LinearLayoutManager(context)
        chatAdapter= NotificationAdapter(context, this)
        manager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.recycler_chat).layoutManager=manager
        findViewById<RecyclerView>(R.id.recycler_chat).itemAnimator=DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.recycler_chat).adapter=chatAdapter
    }

    override fun onResume() {
        super.onResume()
        // Any connectivity status other than 0 starts a fetch. A status of 0 shows the warning
        // dialog and leaves the current list unchanged.
        if (NetworkUtil.getConnectivityStatus(applicationContext) != 0) {
            viewModel.FetchNotification()
        } else {
            dialog.warningDialog()
        }
        Log.d("call","call")


    }

    override fun onStart() {
        super.onStart()
        var props = JSONObject();
        props.put("source", "Android")
        Myapp.instance.mMixpanel.track("Notofication Page", props);
    }


    fun setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(CommonViewModel::class.java)
    }

    fun setupObserver() {

        // Each state the view model emits is handled by its status. Only SUCCESS touches the
        // adapter or the preferences.
        viewModel.getNotification().observe(this) { it ->
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()
                    // Because of the nullable casts and safe calls, a null data object or list
                    // logs "null" here and does not reach the adapter.
                    Log.d("NOTISIZE:",(it.data as NotificationDataModel?)?.data?.size.toString())
                    (it.data as NotificationDataModel?)?.data?.let { it ->
                        chatAdapter.setList(it)
                        // The listed notifications count as seen, so HomeScreen's badge drops by them.
                        mypref.noticount = it.size.toString()

                    }
                }
                // LOADING only shows the progress dialog. SUCCESS and ERROR both hide it before
                // they do anything else.
                Status.LOADING -> dialog.showDialog()
                Status.ERROR -> {
                    dialog.hideDialog()
                    dialog.showToast(it.message.toString())
                }
            }
        }


    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onNotificationSelect(message: String, notilink: String, id:String) {
        Log.d("TR:",notilink)
        // The view report goes out with the user token and the platform "android". The popup opens
        // right away and does not wait for that call's result.
        viewModel.ViewNotification(mypref.getUsertoken().toString(), NotiViewReqModel(id,"android"))
        btn_showMessage(message,notilink)

    }
    /**
     * Builds a custom popup from notification_layout_tips, with the message shown in quotes and an
     * optional link row.
     */
    fun btn_showMessage(mesg: String,notilink:String) {

        val dialog = AlertDialog.Builder(this, R.style.CustomAlertDialog)

        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.notification_layout_tips, null)
        val tipsTtiletxt =dialogView.findViewById(R.id.tips_title) as TextView
        val tipsmaintxt =dialogView.findViewById(R.id.tips_maintxt) as TextView
        val celebName =dialogView.findViewById(R.id.celeb_name) as TextView
        val tipsavatar =dialogView.findViewById(R.id.tips_avatar) as CircleImageView
        val closebtn =dialogView.findViewById(R.id.closetips) as Button
        val linktv =dialogView.findViewById(R.id.link) as TextView
        // The link row is shown and underlined unless notilink equals "test". In that case it
        // keeps the visibility set in the layout.
        if(!notilink.equals("test")){
            linktv.visibility=View.VISIBLE
            linktv.setPaintFlags(linktv.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG);
        }



        // The message is wrapped in literal quote marks, so a message of Hello appears as "Hello".
        tipsmaintxt.text="\""+mesg+"\""

        dialog.setView(dialogView)
        // show() returns the AlertDialog, so the cancel settings are applied to the dialog that is
        // already showing. Both the back key and a tap outside close it.
        val alertDialog = dialog.show()
        alertDialog.setCancelable(true)
        alertDialog.setCanceledOnTouchOutside(true)

        var window: Window = alertDialog.getWindow()!!
        // A transparent window background means only the inflated layout draws a background behind
        // the popup.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        closebtn.setOnClickListener { alertDialog.dismiss() }
        // Opens WebsiteView with the link under the "link" extra, then closes the popup.
        linktv.setOnClickListener {
            val intent = Intent(this, WebsiteView::class.java)
            intent.putExtra("link",notilink)
            startActivity(intent)
            alertDialog.dismiss()
        }


    }

}
