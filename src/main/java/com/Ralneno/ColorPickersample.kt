/*
 * Collects a mobile number and sends a profile update built from the locally saved profile.
 * onCreate parses the saved profile JSON into obj, wires the country picker and the continue
 * button, then creates the view model and subscribes to its update result. While the update loads,
 * a progress dialog is shown. On success the returned profile is saved and HomeScreen replaces
 * this screen; on error the message is shown.
 */
package com.Ralneno

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.Ralneno.base.BaseActivity
import com.Ralneno.model.LoginData
import com.Ralneno.model.LoginModel
import com.Ralneno.model.SignupUpdateReqModel
import com.Ralneno.screen.HomeScreen
import com.Ralneno.util.PrefManager
import com.Ralneno.util.ValidationUtils
import com.Ralneno.utils.CustomDialog
import com.Ralneno.utils.NetworkUtil
import com.google.gson.Gson
import com.rilixtech.widget.countrycodepicker.CountryCodePicker

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import unnamed.CommonViewModel
import unnamed.Status

class ColorPickersample:BaseActivity(){
    lateinit var mypref: PrefManager
    lateinit var dialog: CustomDialog
    lateinit var gson: Gson
    lateinit var obj: LoginData
    lateinit var validation: ValidationUtils
    lateinit var viewModel: CommonViewModel
    /**
     * Holds the moment onCreate ran, formatted as year-month-day and 24-hour time with seconds,
     * not the time the update is sent.
     */
    lateinit var currentDateandTime: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.numberpicker)
        mypref = PrefManager(this)
        dialog = CustomDialog(this)
        dialog.hidSystemUI()
        gson = Gson()
        // The !! makes onCreate throw if no profile was saved, so this screen needs a profile
        // already stored in PrefManager.
        val profile = mypref.profile!!
        obj = gson.fromJson(profile, LoginData::class.java)
        validation = ValidationUtils(this)
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        currentDateandTime = sdf.format(Date())
        findViewById<CountryCodePicker>(R.id.ccp).setOnCountryChangeListener(CountryCodePicker.OnCountryChangeListener { country ->
            Toast.makeText(this, "Updated " + country.name, Toast.LENGTH_SHORT).show()
        })
        findViewById<AppCompatButton>(R.id.continue1).setOnClickListener(View.OnClickListener {
            if (findViewById<EditText>(R.id.edtxt_mob).text.isNotEmpty()) {
                // A connectivity status of 0 counts as offline and only shows the warning dialog;
                // any other value sends the request.
                if (NetworkUtil.getConnectivityStatus(applicationContext) != 0) {
                    // Every field except the mobile number is copied from the saved profile with
                    // toString(), so a null field is sent as the text "null". mypref.usertoken!!
                    // throws if no token is stored.
                    viewModel.UpdateProfile(
                        mypref.usertoken!!,
                        obj.email.toString(),
                        SignupUpdateReqModel(
                            obj.firstName.toString(),
                            obj.lastName.toString(),
                            obj.certificateName.toString(),
                            findViewById<EditText>(R.id.edtxt_mob).text.toString(),
                            obj.pincode.toString(),
                            obj.city.toString(),
                            obj.state.toString(),
                            obj.age.toString(),
                            obj.profession.toString(),
                            obj.aboutMe.toString()
                        )
                    )
                } else {
                    dialog.warningDialog()
                }
            } else {
                dialog.showToast("please enter your mobile number")
            }
         })

        // Clicks can only arrive after onCreate returns, so viewModel is assigned before the click
        // listener uses it; setupObserver must still run after setupViewModel.
        setupViewModel()
        setupObserver()
    }

    fun setupViewModel() {
        viewModel =  ViewModelProviders.of(this).get(CommonViewModel::class.java)
    }


    fun setupObserver() {
        viewModel.getUpdateprofile_2() .observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()
                    // The cast throws if the result data is not a LoginModel, and data!! throws if
                    // the response carries no profile.
                    val data = it.data as LoginModel
                    val obj2 = data.data!!
                    // Replaces the saved profile JSON with the one in the response, so later reads
                    // of mypref.profile see it.
                    mypref.profile = gson.toJson(obj2)
                    val intent = Intent(this, HomeScreen::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()

                    val facebookmap: MutableMap<String, String> = HashMap()
                    facebookmap["email"] = obj.email.toString()
                    facebookmap["sign_up_channel"] = "mannual"
                    facebookmap["celebrity_name"] = obj.firstName.toString()
                    facebookmap["sign_up_date"] = currentDateandTime



                }
                Status.ERROR -> {
                    dialog.hideDialog()
                    dialog.showToast(it.message.toString())
                }
                // Both the SUCCESS and ERROR branches hide the dialog shown here.
                Status.LOADING ->
                    dialog.showDialog()
            }



        })
    }


}
