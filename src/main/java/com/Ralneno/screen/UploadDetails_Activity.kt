/*
 * Lets a user pick a video from the device, preview it, and send it as a multipart upload through
 * CommonViewModel, together with the category name, the category id and a typed description.
 * onCreate reads the category extras and wires the buttons. The upload button either asks for
 * storage permission or opens a video chooser. onActivityResult hands the returned Uri to PickiT,
 * whose callbacks show a waiting dialog, then a percentage dialog, and finally deliver a file
 * path. That path becomes file1 if the file is at most 500,000,000 bytes. Confirming the upload
 * dialog calls FileUplod1, and the getUpload1 observer closes the activity with result 123 on
 * success.
 */
package com.Ralneno.screen

import android.Manifest
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.pedant.SweetAlert.SweetAlertDialog

import com.Ralneno.R
import com.Ralneno.base.BaseActivity
import com.Ralneno.model.AlbumInfoModel
import com.Ralneno.model.CompetationData
import com.Ralneno.model.LoginData
import com.Ralneno.model.UploadCompetationModel
import com.Ralneno.util.PrefManager
import com.Ralneno.utils.CustomDialog
import com.google.gson.Gson
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks

import kotlinx.android.synthetic.main.upload_details.*

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import unnamed.CommonViewModel
import unnamed.Status

class UploadDetails_Activity : BaseActivity(), PickiTCallbacks {
    lateinit var dialog: CustomDialog
    lateinit var mypref: PrefManager
    lateinit var obj: LoginData
    lateinit var viewModel: CommonViewModel
    lateinit var gson: Gson
    var cbanner=""
    var ctitle1=""
    var cdesc1=""
    var cprice1=""
    var cparticpate1=""
    var cispaid1=false
    var crules1=""

    var cuplodtype1=""
    var camount1=""
    var ccategory1=""
    var cisparticipate1=false
    var ccategoryID1=0
    /**
     * onActivityResult tests the literal 2 rather than REQUEST_TAKE_GALLERY_VIDEO, so this value
     * has to stay 2 for picked videos to be handled.
     */
    var READ_EXTERNAL_STORAGE = 1
    var REQUEST_TAKE_GALLERY_VIDEO = 2
    lateinit var percentText: TextView
    private var mdialog: AlertDialog? = null
    lateinit var mProgressBar: ProgressBar
    lateinit var requestBody: RequestBody
    lateinit var file1: File
    lateinit var progressBar: ProgressDialog
    lateinit var pickiT: PickiT
    lateinit var competationData: CompetationData
    lateinit var alertDialog: AlertDialog
    lateinit var pDialog: SweetAlertDialog
    var startdate = ""
    var enddate = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        // When extras are present, a missing ccategory or ctitle makes the !! throw; without
        // extras the defaults "" and 0 are kept.
        if (extras != null) {
            ccategory1 = extras.getString("ccategory")!!
            ccategoryID1 = extras.getInt("ccategoryID")
            ctitle1=extras.getString("ctitle")!!
            Log.d("CATT:",ccategory1)
        }
        setContentView(R.layout.upload_details)
        mypref = PrefManager(this)
        dialog = CustomDialog(this)
        pickiT= PickiT(this,this,this)

        gson = Gson()
        // Throws if no profile is stored; the stored JSON is parsed into obj.
        val profile = mypref.getProfile()!!
        obj = gson.fromJson(profile, LoginData::class.java)
        ctitlee.text = ctitle1
        leave1.setOnClickListener {
                finish()
            }
        up.setOnClickListener {
            // Without the permission this tap only requests it; the chooser opens on a later tap
            // once permission is granted.
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    READ_EXTERNAL_STORAGE
                )
            } else {
                val intent = Intent()
                intent.type = "video/*"
                intent.action = Intent.ACTION_GET_CONTENT
                startActivityForResult(
                    Intent.createChooser(intent, "Select Video"),
                    REQUEST_TAKE_GALLERY_VIDEO
                )
            }
        }
        // Only the preview is hidden here; file1 keeps the last accepted file, so the upload
        // button still sends it.
        close.setOnClickListener {
            uploadvideo.visibility = RelativeLayout.VISIBLE
            videoView.visibility = VideoView.GONE
            close.visibility = ImageView.GONE
            videoView.stopPlayback()
        }



        uplodvideo1.setOnClickListener {

            // Tapping upload before any file has been accepted does nothing.
            if (!::file1.isInitialized) {
                return@setOnClickListener
            }
            // The video goes in the form field "image", using the picked file's own name as the
            // filename.
            requestBody=
                file1.asRequestBody("video/*".toMediaTypeOrNull())
            var video=
                MultipartBody.Part.createFormData("image", file1.name, requestBody)

            var category=
                ccategory1.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            Log.d("cat",ccategory1.toString())
            var category1=
                ccategoryID1.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            Log.d("cat1",ccategoryID1.toString())
// Category name, category id and description are each sent as plain-text parts; the id is
// converted to its decimal string, e.g. 7 becomes "7".
var desc1= edtxt_desc.text.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            Log.d("cat2",desc1.toString())
            // The parts are built before the user answers and are captured by the confirm
            // listener, so the description is the text present at the tap, not at confirmation.
            pDialog = SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)

            pDialog.setCancelable(false)
            pDialog.setTitleText("Are you sure want to Upload?")
                .setConfirmText("Yes")
                .setCancelText("No")
                .setConfirmClickListener { sDialog ->
                    sDialog.dismissWithAnimation()

                    // Throws if no user token is stored.
                    val usertoken=mypref.getUsertoken()!!
                    viewModel.FileUplod1(usertoken.toString(),video,category,category1,desc1)
                } .setCancelClickListener(object : SweetAlertDialog.OnSweetClickListener {
                    override fun onClick(alertDialog: SweetAlertDialog) {
                        alertDialog.dismissWithAnimation()

                    }
                }).show()

        }

        // viewModel is lateinit and is only set here, so setupObserver must run after
        // setupViewModel; the click listeners use it only on later taps.
        setupViewModel()
        setupObserver()
    }
    fun setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(CommonViewModel::class.java)
    }
    fun setupObserver() {




        // LOADING shows the shared CustomDialog, and both SUCCESS and ERROR hide it. On success,
        // result code 123 lets the caller know an upload finished before this activity closes.
        viewModel.getUpload1().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()

                    val data = it.data as UploadCompetationModel
                    val meta  =data.meta!!
                    Toast.makeText(this,meta.message, Toast.LENGTH_LONG).show()
                    setResult(123, Intent())
                    finish()
                }
                Status.LOADING -> {
                    dialog.showDialog()
                }
                Status.ERROR -> {
                    dialog.hideDialog()

                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }
            }
        })
        // Visibility trace: with credit true and isparticipated false, cuplodtype1 "video" shows
        // uplodvideo and any other value shows uplodimg. With credit true and isparticipated true,
        // all three views are hidden. If credit is not true, only particapate is shown.
        viewModel.getLessonPage().observe(this, Observer {

            when (it.status){
                Status.SUCCESS-> {
                    dialog.hideDialog()
                    val data=it.data as AlbumInfoModel
                    if(data.data!!.isCoursePurchased!!.credit==true){
                        particapate.setVisibility(View.GONE)
                        if(data.data!!.isparticipated!!){
                            particapate.setVisibility(View.GONE)
                            uplodimg.setVisibility(View.GONE)
                            uplodvideo.setVisibility(View.GONE)
                        }
                        else{
                            if(cuplodtype1=="video"){
                                uplodvideo.setVisibility(View.VISIBLE)
                            }
                            else{
                                uplodimg.setVisibility(View.VISIBLE)
                            }
                        }
                    }else{
                        particapate.setVisibility(View.VISIBLE)
                    }
                }
                Status.LOADING->{
                    dialog.showDialog()

                }
                Status.ERROR->{
                    dialog.hideDialog()
                    dialog.showToast(it.message.toString())

                }
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result for request 123 reloads the lesson page in English for ccategoryID1, whatever
        // the resultCode.
        if (requestCode==123) {
            viewModel.LessonPage(mypref.getUsertoken().toString(), ccategoryID1, "english")
        }

        if (requestCode == 2 && resultCode == RESULT_OK) {
            // getPath reports back through the PickiT callbacks below rather than returning a
            // path.
            pickiT.getPath(data?.data, Build.VERSION.SDK_INT)
        }

        super.onActivityResult(requestCode, resultCode, data)

    }


    /**
     * progressBar is lateinit and first created here, so PickiTonStartListener depends on this
     * callback having run before it.
     */
    override fun PickiTonUriReturned() {
        progressBar = ProgressDialog(this)
        progressBar.setMessage("Waiting to receive file...")
        progressBar.setCancelable(false)
        progressBar.show()
    }

    override fun PickiTonStartListener() {
        // Replaces the waiting dialog with a percentage dialog that stays open until cancelled by
        // a tap or by PickiTonCompleteListener.
        if (progressBar.isShowing) {
            progressBar.cancel()
        }
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.myDialog))
        val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_layout, null)
        percentText = view.findViewById(R.id.percentText)
        // Tapping the percentage cancels the file transfer
        percentText.setOnClickListener(View.OnClickListener {
            pickiT.cancelTask()
            if (mdialog !== null) {
                if (mdialog!!.isShowing) {
                    mdialog!!.cancel()
                }
            }
        })
        mProgressBar = view.findViewById(R.id.mProgressBar)
        // With max 100, a progress of 42 shows "42%" and fills the bar to 42 of 100.
        mProgressBar.max = 100
        builder.setView(view)
        mdialog = builder.create()
        mdialog!!.show()
    }


    /**
     * percentText and mProgressBar are only set in PickiTonStartListener, so updates must arrive
     * after it.
     */
    override fun PickiTonProgressUpdate(progress: Int) {
        percentText.text = "$progress%"
        mProgressBar.progress = progress
    }

    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        Reason: String?
    ) {
        // The percentage dialog is closed for every outcome, whether or not the pick succeeded.
        if (mdialog !== null) {
            if (mdialog!!.isShowing) {
                mdialog!!.cancel()
            }
        }


        // A failed pick is only logged; the user sees nothing, and file1 keeps any earlier file.
        if (wasSuccessful == false) {
            Log.d("PCK",Reason.toString())

        } else {
            Log.d("PCK",path.toString())
            val picked=
                File(path!!)
            // The limit is in bytes: a 600,000,000-byte file shows the toast and is not kept,
            // while one of exactly 500,000,000 bytes is accepted.
            if(picked.length()>500000000){

                dialog.showToast("please don't upload the file greater than 500mb")
            }else {
                file1 = picked
                uploadvideo.setVisibility(RelativeLayout.GONE)
                videoView.visibility = VideoView.VISIBLE
                close.visibility = ImageView.VISIBLE
                val uri = Uri.parse(path)


                // If playback fails, the stack trace is printed but the preview and close button
                // stay visible and file1 stays set.
                try {

                    videoView.setVideoURI(uri)
                    videoView.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }

        }

    }

    override fun onBackPressed() {
        // Removes any temporary copy PickiT made before leaving the screen.
        pickiT.deleteTemporaryFile(this)
        super.onBackPressed()
    }
    override fun onDestroy() {
        super.onDestroy()
        // During a configuration change the temporary file is kept; it is deleted only when the
        // activity is finally destroyed.
        if (!isChangingConfigurations) {
            pickiT.deleteTemporaryFile(this)
        }
    }

}
