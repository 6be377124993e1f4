/*
 * Runs a two-step password reset: the user first enters an email to request an OTP, then enters
 * the OTP and a new password twice to submit them. One button drives both steps, and its label
 * decides which request onClick sends. The forget observer switches that label after the first
 * request succeeds. Requests go through CommonViewModel, and its two LiveData streams are observed
 * here to toggle the progress dialog, show server messages, reveal the password fields and close
 * the screen on final success.
 */
package com.Ralneno.screen

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.Ralneno.R
import com.Ralneno.base.BaseActivity
import com.Ralneno.model.ForgetReqModel
import com.Ralneno.model.ForgetpassModel
import com.Ralneno.model.VerifyotpModel
import com.Ralneno.model.VerifyotpReqModel
import com.Ralneno.util.PrefManager
import com.Ralneno.util.ValidationUtils
import com.Ralneno.utils.CustomDialog
import com.Ralneno.utils.NetworkUtil

import kotlinx.android.synthetic.main.activity_forgotpassword.*

import unnamed.CommonViewModel
import unnamed.Status

class ForgotPasswordActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate; reading any of these lateinit fields earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mypref: PrefManager
    lateinit var dialog: CustomDialog
    lateinit var viewModel: CommonViewModel
    lateinit var validation:ValidationUtils
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgotpassword)
        mypref = PrefManager(this)
        dialog = CustomDialog(this)
        dialog.hidSystemUI()
        // Both listeners forward to onClick, so each click is handled by the same dispatch on view
        // id.
        txt_back.setOnClickListener {
            onClick(txt_back)
        }
        edtxt_send.setOnClickListener {
            onClick(edtxt_send)
        }
        validation = ValidationUtils(this)
        // The viewModel field must be set before setupObserver runs, because the observers are
        // attached through it.
        setupViewModel()
        setupObserver()

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.edtxt_send -> {
                // The button label tells which step is active: request the OTP, or submit OTP and new password
                if(edtxt_send.text== applicationContext.getText(R.string.string_verify)){
                    // Step one is rejected when the email is blank, then when it fails the email
                    // format check.
                    if (edtxt_emailphone.text.toString().equals("")) {
                        dialog.showToast(getString(R.string.string_allfieldmandatory))
                    } else if (!validation.isValidEmail(edtxt_emailphone.text.toString())) {
                        dialog.showToast(getString(R.string.string_validemail))
                    } else {
                        // A connectivity status of 0 is treated as offline and shows the warning
                        // dialog instead of sending.
                        if (NetworkUtil.getConnectivityStatus(applicationContext) != 0) {
                            var forget= ForgetReqModel(edtxt_emailphone.text.toString())
                            viewModel.Forgetpassword(forget)
                        } else {
                            dialog.warningDialog()
                        }
                    }
                }
                // This is a separate if rather than an else, so it rereads the label. The label
                // changes only in the forget observer, so a single tap normally matches just one
                // branch.
                if(edtxt_send.text == applicationContext.getText(R.string.string_send)){
                    if (edtxt_emailphone.text.toString().equals("")||edtxt_otp.text.toString().equals("")||edtxt_password.text.toString().equals("")||edtxt_confpass.text.toString().equals("")) {
                        dialog.showToast(getString(R.string.string_allfieldmandatory))
                    }  else if (!(edtxt_password.text.toString()==edtxt_confpass.text.toString())) {
                        dialog.showToast(getString(R.string.string_confpassword))
                    } else {
                        if (NetworkUtil.getConnectivityStatus(applicationContext) != 0) {
                            var verify= VerifyotpReqModel(edtxt_emailphone.text.toString(),edtxt_otp.text.toString(),edtxt_password.text.toString(),edtxt_confpass.text.toString())
                            viewModel.VerifyOtp(verify)
                        } else {
                            dialog.warningDialog()
                        }
                    }

                }

            }
            R.id.txt_back -> {
                onBackPressed()
            }
        }
    }

    fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
        ).get(CommonViewModel::class.java)
    }

    fun setupObserver() {
        // LOADING shows the progress dialog, and both SUCCESS and ERROR hide it again.
        viewModel.getForget().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()
                    var forgetdata = it.data as ForgetpassModel
                    // The response meta must be non-null here, or the !! throws a
                    // NullPointerException.
                    Toast.makeText(this,forgetdata.meta!!.message, Toast.LENGTH_LONG).show()
                    // Relabelling the button moves the next tap into step two, and showing
                    // layout_password reveals the OTP and password inputs it needs.
                    edtxt_send.setText(R.string.string_send)
                    layout_password.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    dialog.hideDialog()
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()

                }
                Status.LOADING -> {
                    dialog.showDialog()
                }
            }

        })
        viewModel.getOtpVerify().observe(this, {

            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()
                    var otpverify = it.data as VerifyotpModel
                    Toast.makeText(this,otpverify.meta!!.message, Toast.LENGTH_LONG).show()
                    // On success, finish closes this screen so the user returns to the previous
                    // activity.
                    finish()
                }
                Status.ERROR -> {
                    dialog.hideDialog()
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }
                Status.LOADING -> {
                    dialog.showDialog()
                }
            }
        })
    }
}
