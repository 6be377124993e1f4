/*
 * Handles the signup form: it checks the email, phone and password fields in order and, when a
 * connection is reported, sends a signup request through the shared CommonViewModel. The result
 * comes back through the LiveData watched in setupObserver. Loading shows a progress dialog, and
 * an error hides it and shows the message as a toast. Success stores the returned profile JSON and
 * token in PrefManager, then picks the next screen by whether the returned mobile is empty.
 * setupViewModel must run before setupObserver and before any click, because both use the lateinit
 * viewModel.
 */
package com.Ralneno.screen

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.Ralneno.ColorPickersample
import com.Ralneno.R
import com.Ralneno.base.BaseActivity
import com.Ralneno.model.SignupModel
import com.Ralneno.model.SignupReqModel
import com.Ralneno.util.PrefManager
import com.Ralneno.util.ValidationUtils
import com.Ralneno.utils.CustomDialog
import com.Ralneno.utils.NetworkUtil
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.activity_signup.*
import unnamed.CommonViewModel
import unnamed.Status

class SignupActivity : BaseActivity(), View.OnClickListener {
    lateinit var mypref: PrefManager
    lateinit var viewModel: CommonViewModel
    lateinit var dialog: CustomDialog
    lateinit var date:String
    lateinit var gson: Gson
    lateinit var validation: ValidationUtils

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        mypref = PrefManager(this)
        dialog = CustomDialog(this)
        gson = Gson()
        date = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
        setContentView(R.layout.activity_signup)

        // Forcing non-fullscreen and clearing the fullscreen flag keeps the status bar visible on
        // this screen.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Both listeners pass their view to onClick, so the routing by view id lives in one place.
        txt_back.setOnClickListener {
            onClick(txt_back)
        }
        btn_singup.setOnClickListener {
            onClick(btn_singup)
        }
        validation = ValidationUtils(this)

        setupViewModel()
        setupObserver()
    }

    override fun onClick(v: View?) {
        // The non-null assertion throws on a null view; the two listeners above always pass their
        // own view.
        when (v!!.id) {
            R.id.txt_back ->{
                onBackPressed()
            }
            R.id.btn_singup ->{
                // Only email, phone and password are mandatory. An empty name passes this check
                // and is sent as an empty string.
                if (edtxt_email.text.length == 0 ||
                        edtxt_phoneno.text.length == 0 ||
                        edtxt_password.text.length == 0){
                    dialog.showToast(getString(R.string.string_allfieldmandatory))
                }else
                {
                    // The checks run one after another, so only the first failing field is
                    // reported in a toast.
                    if (!validation.isValidEmail(edtxt_email.text.toString())){
                        dialog.showToast(getString(R.string.string_validemail))
                    }else
                    if (!validation.isValidMobile(edtxt_phoneno.text.toString())){
                        dialog.showToast(getString(R.string.string_validphone))
                    }
                    else
                    {
                        // A status of zero takes the offline branch and shows the warning dialog
                        // instead of sending anything.
                        if (NetworkUtil.getConnectivityStatus(applicationContext) != 0) {
                            // The arguments are positional, so their order must match the
                            // SignupReqModel constructor; the literal strings fill the fields this
                            // form does not collect.
                            val obj = SignupReqModel(
                                    edtxt_email.text.toString(),
                                    edtxt_name.text.toString(),
                                    "",
                                    edtxt_phoneno.text.toString(),
                                    "mannual",
                                    "",
                                    "signup",
                                    edtxt_password.text.toString(),
                                    "android"
                            )
                            // Nothing is returned here; the outcome arrives later through the
                            // getSignup LiveData handled in setupObserver.
                            viewModel.Signup(obj)
                        }else
                        {
                            dialog.warningDialog()
                        }
                    }
                }
            }
        }
    }
    fun setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(
                CommonViewModel::class.java)
    }
    fun setupObserver() {
        // The activity is the lifecycle owner, so updates arrive only while it is active and the
        // observer is dropped when it is destroyed.
        viewModel.getSignup().observe(this, Observer {

            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()
                    // The data and mobile assertions throw if a success response lacks them.
                    mypref.setProfile(gson.toJson((it.data as SignupModel).data!!))
                    mypref.usertoken = (it.data as SignupModel).data!!.token
                    // An empty mobile sends the user to ColorPickersample; otherwise HomeScreen
                    // opens. In both cases finish() removes the signup screen.
                    if ((it.data as SignupModel).data!!.mobile!!.isEmpty()){
                        startActivity(Intent(this, ColorPickersample::class.java))
                        finish()
                    }else
                    {
                        val intent = Intent(this, HomeScreen::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        finish()
                    }
                }
                Status.LOADING -> {
                    dialog.showDialog()

                }
                Status.ERROR -> {
                    dialog.hideDialog()
                    dialog.showToast("${it.message}")
                }
            }
        })
    }}
