/*
 * Shows a screen where the user picks interests from a wrapped list, saves the picks, and then
 * moves on to the question screen. onCreate reads the stored profile, builds the view model and
 * its two observers, and asks for the interest categories only when a connection is reported. Taps
 * on list items come back through onInterest, which keeps interestlist and the adapter's selection
 * marks in step. The continue button sends interestlist to the view model, and the save observer
 * opens QuestionActivity and closes this screen on success.
 */
package com.Ralneno.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.Ralneno.Interface.OnInterestSelect
import com.Ralneno.R
import com.Ralneno.adapter.InterestAdapter
import com.Ralneno.application.Myapp
import com.Ralneno.base.BaseActivity
import com.Ralneno.model.InterestModel
import com.Ralneno.model.LoginData
import com.Ralneno.model.ReqInterestModel
import com.Ralneno.util.PrefManager
import com.Ralneno.utils.CustomDialog
import com.Ralneno.utils.NetworkUtil
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_interest.*

import org.json.JSONObject

import unnamed.CommonViewModel
import unnamed.Resource
import unnamed.Status

class InterestActivity : BaseActivity(), View.OnClickListener, OnInterestSelect {

    private val surl = "https://payuresponse.firebaseapp.com/success"
    private val furl = "https://payuresponse.firebaseapp.com/failure"

    var albumid: String = ""
    var amount: String = ""
    var metatitle: String = ""
    var category: String = ""
    var slug: String = ""
    var videotitle: String = ""
    var artisttitle:String = ""
    var from: String = ""
    var lang: String = "english"
    var artistname: String = ""
    var artistcat: String = ""
    var artistpic: String = ""
    var id: Int = 0
    lateinit var mypref: PrefManager
    lateinit var dialog: CustomDialog
    lateinit var viewModel: CommonViewModel
    lateinit var sampleurl: String
    /**
     * Names of the selected interests in tap order; this is the list sent on continue, so it must
     * match the items the adapter shows as selected.
     */
    var interestlist = ArrayList<String>()
    var reqInterestModel = ReqInterestModel()
    var interestadpater: InterestAdapter? = null
    lateinit var obj: LoginData
    lateinit var gson: Gson


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interest)
        mypref = PrefManager(this)
        dialog = CustomDialog(this)

        gson = Gson()
        val data: String? = mypref.getProfile()
        // The stored profile must be present, because a null from getProfile throws at the !!
        // before the screen is set up.
        obj = gson.fromJson(data!!, LoginData::class.java)
        dialog.hidSystemUI()
        // The view model must exist before setupObserver registers on its data and before
        // InterestPage is called below.
        setupViewModel()
        setupObserver()
        interestadpater = InterestAdapter(this,this)
        // Flexbox lays the interest items out in rows that wrap, with each row centred.
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.justifyContent = JustifyContent.CENTER
        interest_recycler.setLayoutManager(layoutManager)
        interest_recycler.adapter = interestadpater
        mypref = PrefManager(this)
        // A status of 0 is taken as no connection, so only the warning dialog appears and no list
        // is loaded.
        if (NetworkUtil.getConnectivityStatus(applicationContext) != 0) {
            viewModel.InterestPage(mypref.usertoken.toString())
        } else {
            dialog.warningDialog()
        }
        btn_intcontinue.setOnClickListener {
            // An empty selection blocks saving, and the same reqInterestModel is reused, so each
            // tap of continue sends the current list.
            if(interestlist.isNotEmpty())
            {
                reqInterestModel.interest = interestlist
                viewModel.SaveInterest(mypref.usertoken.toString(),reqInterestModel)
            }else{
                dialog.showToast("please select your interest")
            }
        }
        val object1 = JSONObject()
        object1.put("source", "Android")
        Myapp.getInstance().mMixpanel.track("Interest Page", object1)

    }

    fun setupViewModel() {
        viewModel =
            ViewModelProviders.of(this).get(CommonViewModel::class.java)
    }

    fun setupObserver() {
        viewModel.getInterest().observe(this, androidx.lifecycle.Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        dialog.hideDialog()
                        // The adapter gets the category list from the response; if the data or
                        // category field is missing, null is passed to setList.
                        interestadpater?.setList((resource.data as InterestModel?)?.data?.category)
                    }
                    Status.LOADING -> {
                        dialog.showDialog()
                    }
                    Status.ERROR -> {
                        dialog.hideDialog()
                        dialog.showToast(resource.message.toString())

                    }
                }
            }
        })

        viewModel.getsaveInterest().observe(this, androidx.lifecycle.Observer{
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        dialog.hideDialog()
                        val object1 = JSONObject()
                        object1.put("source", "Android")
                        Myapp.getInstance().mMixpanel.track("Interest", object1)
                        // The screen moves on only after the save succeeds, and finish takes this
                        // screen off the back stack, so back does not return here.
                        startActivity(Intent(this,QuestionActivity::class.java))
                        finish()
                    }
                    Status.LOADING -> {
                        dialog.showDialog()
                    }
                    Status.ERROR -> {
                        dialog.hideDialog()
                        dialog.showToast(resource.message.toString())

                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // When the screen was opened from a notification, back starts HomeScreen as the root of a
        // new, cleared task instead of going to the previous screen.
        if (from.equals("notification")) {
            val intent = Intent(this@InterestActivity, HomeScreen::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()

        } else {
            finish()
        }

    }

    // status is the item's selection state before this tap; toggle it
    override fun onInterest(position: Int, status: Boolean, intname: String) {
        // For example, tapping an unselected item named X at position 3 adds X and marks position
        // 3 as selected. Tapping it again removes the first X in the list and clears the mark.
        if(!status){
            interestlist.add(intname)
            interestadpater?.setClick(position, true)
        }else{
            interestlist.remove(intname)
            interestadpater?.setClick(position, false)

        }
        Log.d("POS:","${status}")
    }
}
