/*
 * Shows the signed-in user's saved profile in editable fields, sends edits to the server, and lets
 * the user pick and upload a new profile image. onCreate turns the profile JSON stored in
 * PrefManager into obj, fills the fields from it, then creates the view model and attaches its
 * observers. The update button checks the fields and connectivity before calling UpdateProfile,
 * and that observer saves the profile the server returns and closes the screen. The image path
 * runs from the gallery chooser through onActivityResult into PickiT, whose callbacks show a
 * waiting dialog, then a percentage dialog, and finally build a multipart request that is uploaded
 * once the user confirms.
 */
package com.Ralneno.screen

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.pedant.SweetAlert.SweetAlertDialog

import com.Ralneno.R
import com.Ralneno.base.BaseActivity
import com.Ralneno.model.LoginData
import com.Ralneno.model.LoginModel
import com.Ralneno.model.SignupUpdateReqModel
import com.Ralneno.model.UploadModel
import com.Ralneno.util.PrefManager
import com.Ralneno.util.ValidationUtils
import com.Ralneno.utils.CustomDialog
import com.Ralneno.utils.NetworkUtil
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks

import java.io.File

import kotlinx.android.synthetic.main.activity_editprofile.*

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import unnamed.CommonViewModel
import unnamed.Status

class EditProfileActivity : BaseActivity(), View.OnClickListener, PickiTCallbacks {
    /**
     * Request code passed with the storage permission request when the add-photo text is tapped
     * without that permission.
     */
    var READ_EXTERNAL_STORAGE = 1
    /**
     * Request code for the image chooser; onActivityResult compares against the literal 2 rather
     * than this field, so changing this value alone would stop picked images being handled.
     */
    var REQUEST_TAKE_GALLERY_VIDEO = 2

    lateinit var viewModel: CommonViewModel
    lateinit var validation: ValidationUtils
    lateinit var dialog: CustomDialog
    lateinit var mypref: PrefManager
    lateinit var obj: LoginData
    lateinit var gson: Gson

    // Declare the progress dialog outside the  callback methods
    lateinit var progressBar: ProgressDialog

    lateinit var pickiT: PickiT
    lateinit var file1: File
    lateinit var alertDialog: AlertDialog
    /**
     * Nullable because the percentage text's click handler and the completion callback both test
     * it before use; it is created in PickiTonStartListener.
     */
    private var mdialog: AlertDialog? = null
    lateinit var mProgressBar: ProgressBar
    lateinit var percentText: TextView

    lateinit var pDialog: SweetAlertDialog

    /**
     * Sent as the plain-text category part of each upload and set to "profile" again before every
     * upload is built.
     */
    var ccategory1: String = "profile"
    lateinit var requestBody: RequestBody



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mypref= PrefManager(this)
        dialog = CustomDialog(this)
        dialog.hidSystemUI()
        dialog = CustomDialog(this)



        pickiT = PickiT(this, this, this)
        gson= Gson()
        // The stored profile must exist, since the non-null assertion throws otherwise; the parsed
        // LoginData supplies the prefilled values and later holds the new picture URL.
        val profile = mypref.profile!!
        obj = gson.fromJson(profile, LoginData::class.java)



        // Forces the status bar to stay visible on this screen; the flags are set before
        // setContentView so the layout is measured with them.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_editprofile)

        txt_back.setOnClickListener(this)
        btn_update.setOnClickListener(this)
        validation= ValidationUtils(this)
        // Each field is filled only when its value is neither null nor empty; certificate name and
        // email become read-only once filled, so a user who already has them cannot change them
        // here.
        if (obj.profilePic!=null&&obj.profilePic!="") {
            Glide.with(this).load(obj.profilePic).into(propic)
        }

        if(obj.firstName!=null && obj.firstName!=""){
            edtxt_fname.setText(obj.firstName.toString())
        }
        if(obj.lastName!=null && obj.lastName!=""){
            edtxt_lname.setText(obj.lastName.toString())
        }
        if(obj.certificateName!=null && obj.certificateName!=""){
            edtxt_certificatename.setText(obj.certificateName.toString())
            edtxt_certificatename.setEnabled(false)

        }
        if(obj.mobile!=null && obj.mobile!=""){
            edtxt_mobilep.setText(obj.mobile.toString())
        }
        if(obj.pincode!=null && obj.pincode!=""){
            edtxt_pincode.setText(obj.pincode.toString())
        }
        if(obj.city!=null && obj.city!=""){
            edtxt_city.setText(obj.city.toString())
        }
        if(obj.state!=null && obj.state!=""){
            edtxt_state.setText(obj.state.toString())
        }
        if(obj.age!=null && obj.age!=""){
            edtxt_age.setText(obj.age.toString())
        }
        if(obj.profession!=null && obj.profession!=""){
            edtxt_profession.setText(obj.profession.toString())
        }
        if(obj.aboutMe!=null && obj.aboutMe!=""){
            edtxt_aboutme.setText(obj.aboutMe.toString())
        }
        if(obj.email!=null && obj.email!=""){
            edtxt_emailid.setText(obj.email.toString())
            edtxt_emailid.setEnabled(false)
        }




        txt_addphoto.setOnClickListener {
            // Without read permission the tap only requests it, using READ_EXTERNAL_STORAGE as the
            // request code; with permission, a chooser for any image type opens and its result
            // comes back under REQUEST_TAKE_GALLERY_VIDEO.
            if (ActivityCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    ), READ_EXTERNAL_STORAGE
                )
            } else {
                val intent = Intent()
                intent.setType("image/*")
                intent.setAction(Intent.ACTION_GET_CONTENT)
                startActivityForResult(
                    Intent.createChooser(
                        intent,
                        "Select Image"
                    ), REQUEST_TAKE_GALLERY_VIDEO
                )
            }
        }
        // setupObserver reads viewModel, so the view model must be created first.
        setupViewModel()
        setupObserver()
    }



    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.txt_back -> {
                onBackPressed()
            }

            R.id.btn_update -> {
                // Every editable field except email must be non-empty; email is passed to
                // UpdateProfile as a separate argument, not inside SignupUpdateReqModel.
                if(edtxt_fname.text.isNotEmpty() && edtxt_lname.text.isNotEmpty() && edtxt_certificatename.text.isNotEmpty() && edtxt_mobilep.text.isNotEmpty() && edtxt_pincode.text.isNotEmpty() && edtxt_city.text.isNotEmpty() && edtxt_state.text.isNotEmpty()  && edtxt_age.text.isNotEmpty() && edtxt_profession.text.isNotEmpty() && edtxt_aboutme.text.isNotEmpty()){
                    // A connectivity status of 0 counts as offline and shows the warning dialog
                    // instead of sending.
                    if (NetworkUtil.getConnectivityStatus(applicationContext) != 0) {
                        // SignupUpdateReqModel takes its values by position, so this order must
                        // match its constructor: first name, last name, certificate, mobile,
                        // pincode, city, state, age, profession, about me.
                        viewModel.UpdateProfile(
                            mypref.usertoken!!,
                            edtxt_emailid.text.toString(),
                            SignupUpdateReqModel(
                                edtxt_fname.text.toString(),
                                edtxt_lname.text.toString(),
                                edtxt_certificatename.text.toString(),
                                edtxt_mobilep.text.toString(),
                                edtxt_pincode.text.toString(),
                                edtxt_city.text.toString(),
                                edtxt_state.text.toString(),
                                edtxt_age.text.toString(),
                                edtxt_profession.text.toString(),
                                edtxt_aboutme.text.toString()
                            )
                        )
                    }else{
                        dialog.warningDialog()
                    }
                }else{
                    dialog.showToast(getString(R.string.string_allfieldmandatory))
                }


            }

        }
    }

    fun setupViewModel() {
        viewModel =
            ViewModelProviders.of(this).get(CommonViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    fun setupObserver() {

        // LOADING shows the shared CustomDialog and both SUCCESS and ERROR hide it. On success the
        // response's data is serialized back into the stored profile, so the next read of
        // mypref.profile sees the server's copy; a null data or meta throws at the assertions.
        viewModel.getUpdateprofile_2().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()
                    val itemToSave = gson.toJson((it.data as LoginModel?)!!.data!!)
                    mypref.profile=itemToSave
                    dialog.showToast((it.data as LoginModel?)!!.meta!!.message.toString())
                    finish()
                }

                Status.LOADING -> {
                    dialog.showDialog()
                }
                Status.ERROR -> {
                    dialog.hideDialog()
                    dialog.showToast(it.message.toString())
                }

                else -> {

                }
            }
        })
        // A successful upload changes obj.profilePic only in memory and reloads the image; the
        // stored profile changes only when a later profile update returns the server's data.
        viewModel.getUpload().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()
                    obj.profilePic=(it.data as UploadModel?)?.data?.fileUrl
                    Glide.with(this).load(obj.profilePic).into(propic)
                    Toast.makeText(
                        this,
                        (it.data as UploadModel?)!!.meta!!.msg,
                        Toast.LENGTH_LONG
                    ).show()

                }

                Status.LOADING -> {
                    dialog.showDialog()
                }
                Status.ERROR -> {
                    dialog.hideDialog()
                    Toast.makeText(
                        this,
                        it.message,
                        Toast.LENGTH_LONG
                    ).show()
                }

                else -> {

                }
            }
        })

    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks are ignored; PickiT turns the returned URI into a file path, given the
        // device SDK level, and reports through the callbacks below.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                pickiT.getPath(data?.data, Build.VERSION.SDK_INT)

            }
        }
    }

    /**
     * Shows a non-cancelable waiting dialog that PickiTonStartListener cancels when copying
     * begins.
     */
    override fun PickiTonUriReturned() {
        progressBar = ProgressDialog(this);
        progressBar.setMessage("Waiting to receive file...");
        progressBar.setCancelable(false);
        progressBar.show();
    }


    /**
     * Replaces the waiting dialog with a progress dialog; tapping the percentage text cancels the
     * PickiT task and closes the dialog.
     */
    @SuppressLint("ResourceType")
    override fun PickiTonStartListener() {
        if (progressBar.isShowing) {
            progressBar.cancel()
        }
        val builder: AlertDialog.Builder = AlertDialog.Builder(
            ContextThemeWrapper(
                this,
                R.style.myDialog
            )
        )
        val layoutInflater = LayoutInflater.from(this)
        val promptsView: View = layoutInflater.inflate(R.layout.dialog_layout, null)

        percentText = promptsView.findViewById<View>(R.id.percentText) as TextView

        percentText.setOnClickListener {
            pickiT.cancelTask()
            mdialog?.let {
                if (it.isShowing) {
                    it.cancel()
                }
            }
        }
        mProgressBar = promptsView.findViewById<View>(R.id.mProgressBar) as ProgressBar

        // With a maximum of 100 the progress value reads as a percentage: an update of 42 fills
        // the bar to 42 of 100 and shows "42%".
        mProgressBar.max = 100

        builder.setView(promptsView)
        mdialog = builder.create()
        mdialog!!.show()

    }

    /**
     * Uses the views created in PickiTonStartListener, so it must not run before that callback.
     */
    override fun PickiTonProgressUpdate(progress: Int) {
        percentText.text = "$progress%"
        mProgressBar.progress = progress
    }

    override fun PickiTonCompleteListener(
        path: String,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        Reason: String
    ) {
        mdialog?.let {
            if (it.isShowing) {
                it.cancel()
            }
        }
        if (wasSuccessful) {
            Log.d("PCK", path.toString())
            file1= File(path)
            ccategory1= "profile"
            val category= ccategory1.toRequestBody("text/plain".toMediaTypeOrNull())
            requestBody= file1.asRequestBody("image/*".toMediaTypeOrNull())
            val fileToUpload= MultipartBody.Part.createFormData("image", file1.name,requestBody)


            pDialog= SweetAlertDialog(
                this,
                SweetAlertDialog.WARNING_TYPE
            )
            pDialog.setCancelable(false)
            pDialog?.setTitleText("Are you sure want to Upload?")
                ?.setConfirmText("Yes")
                ?.setCancelText("No")
                ?.setConfirmClickListener(object : SweetAlertDialog.OnSweetClickListener {
                    override fun onClick(sDialog: SweetAlertDialog) {
                        sDialog.dismissWithAnimation()
                        // Sends the saved token with the prepared parts; the upload observer
                        // handles the response.
                        viewModel.FileUplod(
                            mypref.usertoken!!,
                            fileToUpload,
                            category
                        )
                    }
                })?.setCancelClickListener(object : SweetAlertDialog.OnSweetClickListener{
                    override fun onClick(dialog: SweetAlertDialog) {
                        dialog.dismissWithAnimation()
                    }
                })?.show()

        } else {
            Log.d("PCK", Reason.toString())


        }
    }

    override fun onBackPressed() {
        // Deletes the temporary copy PickiT may have made before leaving the screen.
        pickiT.deleteTemporaryFile(this)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // During a configuration change the activity is recreated, so the temporary file is kept;
        // it is deleted only when the screen is really closing.
        if(!isChangingConfigurations){
            pickiT.deleteTemporaryFile(this)
        }
    }

}
