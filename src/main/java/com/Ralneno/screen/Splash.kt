/*
 * Serves as the launch screen: it reads any notification extras from its intent, reports a viewed
 * notification, fetches the app config, and then picks the next screen. In onCreate the extras
 * fill the category, course and tip fields. The config observer later reads those fields together
 * with the stored token, the interest flag and the profile parsed into obj. A view report is sent
 * only when a token and a notification id are both present. Without a connection, only a snackbar
 * appears and no navigation happens.
 */
package com.Ralneno.screen

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.Ralneno.ColorPickersample
import com.Ralneno.R
import com.Ralneno.application.DeeplinkReceiver
import com.Ralneno.model.ConfigModel
import com.Ralneno.model.LoginData
import com.Ralneno.model.NotiViewReqModel
import com.Ralneno.util.PrefManager
import com.Ralneno.utils.NetworkUtil
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.android.synthetic.main.splash.*
import unnamed.CommonViewModel
import unnamed.Status

class Splash : AppCompatActivity() {



    lateinit var viewModel: CommonViewModel
    /**
     * Holds the courseID extra for course notifications and stays 0 otherwise; a value of 0 stops
     * the course route from starting any screen.
     */
    var cbanner=0
    var title=""
    var messageBody=""
    var celbname=""
    var image=""
    var categ=""
    /**
     * Set from the id extra of course or tips notifications; while it is empty, no view report is
     * sent.
     */
    var id=""

    lateinit var gson: Gson
    /**
     * Assigned only when a stored profile is non-empty; the config observer reads it.
     */
    lateinit var obj: LoginData

    lateinit var mypref: PrefManager


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash)
        mypref= PrefManager(this)
        gson = Gson()
        // The assertion throws if the stored profile is null; an empty profile just leaves obj
        // unassigned.
        if (mypref.profile!!.isNotEmpty()){
            obj = gson.fromJson(mypref.profile,LoginData::class.java)
        }

        if (intent.extras != null) {
            // Any category is stored in categ, but extra fields are read only for course and tips.
            if (intent.extras!!.getString("category") != null){
                categ = intent.extras!!.getString("category")!!
                if (intent.extras!!.getString("category") == "course"){
                    // Bundle.getInt returns 0 when the key is missing or not an int, which leaves
                    // cbanner at its default.
                    cbanner = intent.extras!!.getInt("courseID")
                    id = intent.extras!!.getString("id")!!
                }else
                if (intent.extras!!.getString("category") == "tips"){
                    // Each of these assertions throws if its tips extra is absent.
                    title = intent.extras!!.getString("title")!!
                    messageBody = intent.extras!!.getString("message")!!
                    celbname = intent.extras!!.getString("name")!!
                    image = intent.extras!!.getString("img")!!
                    id = intent.extras!!.getString("id")!!
                }



            }

        }

        myhandle()

        // The launching intent is passed straight to the receiver's onReceive instead of arriving
        // through a broadcast.
        val receiver =DeeplinkReceiver()
        receiver.onReceive(this,intent)

        setupViewModel()
        setupObserver()
        // An empty id means the launch did not come from a course or tips notification, so no
        // report is sent.
        if (mypref.usertoken != null && mypref.usertoken !="" && id !=""){
            viewModel.ViewNotification(mypref.usertoken.toString(),NotiViewReqModel(id,"android"))
        }

        if (NetworkUtil.getConnectivityStatus(applicationContext) != 0) {
            viewModel.FetchConfig()

        }else
        {
            val snackbar = Snackbar
                .make(
                    findViewById(R.id.coordinatorLayout),
                    "No internet connection..",
                    Snackbar.LENGTH_LONG
                )
            snackbar.show()
        }
    }


    fun setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(CommonViewModel::class.java)
    }

    fun setupObserver() {
        viewModel.getConfig().observe(this, Observer {

            when (it.status) {
                Status.SUCCESS -> {
                    progressBar.visibility = View.GONE
                    // Only the inner data of the config response is saved, as JSON.
                    mypref.config = gson.toJson((it.data as ConfigModel).data!!)

                    // The routing works like this. With a token and a non-empty mobile, the
                    // category decides the next screen. With a token and an empty mobile,
                    // ColorPickersample opens; otherwise LandingActivity opens. For example,
                    // category course with courseID 12 opens LessonActivity with courseId 12 and
                    // from set to notification; with courseID 0 nothing starts.
                    if ( mypref.usertoken != null && mypref.usertoken !="" && obj.mobile != "") {
                        if (categ=="course"){
                            if (cbanner>0){
                                val intent = Intent(this, LessonActivity::class.java)
                                intent.putExtra("courseId", cbanner)
                                intent.putExtra("from","notification")
                                startActivity(intent)
                                finish()
                            }
                        }else
                        if (categ=="tips"){
                            // The tip's title, message, name and image are forwarded under the
                            // same keys they arrived with; the notification id is not forwarded.
                            val intent = Intent(this, HomeScreen::class.java)
                           intent.putExtra("title",title)
                            intent.putExtra("message",messageBody)
                            intent.putExtra("name",celbname)
                            intent.putExtra("img",image)
                            startActivity(intent)
                            finish()
                        }else
                        {
                            // A stored interest flag of "1" sends the user to InterestActivity
                            // before HomeScreen.
                            if ( mypref.interest !=null && mypref.interest =="1"){
                                startActivity(Intent(this, InterestActivity::class.java))
                                finish()
                            }else
                            {
                                startActivity(Intent(this, HomeScreen::class.java))
                                finish()
                            }
                        }
                    }else
                    if (mypref.usertoken != null && mypref.usertoken !="" && obj.mobile == ""){
                        startActivity(Intent(this, ColorPickersample::class.java))
                        finish()
                    }
                    else
                    {
                        startActivity(Intent(this, LandingActivity::class.java))
                        finish()
                    }
                }
                Status.LOADING -> {
                    progressBar.visibility = View.VISIBLE
                }
                // On error the splash stays open with a snackbar and makes no second config
                // request.
                Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    val snackbar = Snackbar
                        .make(
                            findViewById(R.id.coordinatorLayout),
                            "Somthing went wrong..",
                            Snackbar.LENGTH_LONG
                        )
                    snackbar.show()
                }
            }
        })
    }


    fun myhandle(){

        Handler().postDelayed({
        }, 2000)
    }

    /**
     * Computes a SHA digest for each signing signature of the com.Ralneno package and logs it
     * Base64-encoded under the KeyHash tag. A missing package or algorithm is caught and ignored,
     * so nothing is logged.
     */
    @SuppressLint("PackageManagerGetSignatures")
    fun printHashKey( ) {
        try {
            val info = packageManager.getPackageInfo(
                "com.Ralneno",
                PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {

        } catch (e: NoSuchAlgorithmException) {
        }
    }


}
