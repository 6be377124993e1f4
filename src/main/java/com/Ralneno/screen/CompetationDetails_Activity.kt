/*
 * Shows one competition's details and walks the user from joining it to uploading an entry, with
 * the server deciding which action buttons appear. Competition fields come from the launch Intent,
 * then LessonPage reports whether the user has paid and already taken part, and its observer shows
 * participate, upload image, upload video or preview. Joining runs as a chain of observers: the
 * student form calls SendstudentInfo, success calls CreateOrder, and that success opens
 * PaymentActivity with request code 123, whose return fetches LessonPage again. An image entry
 * goes through the system chooser and PickiT, whose callbacks show progress and then send a
 * multipart FileUplod. The view model must be set up and observed before the first LessonPage
 * call.
 */
package com.Ralneno.screen

import android.Manifest
import android.app.Activity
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
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.pedant.SweetAlert.SweetAlertDialog

import com.Ralneno.R
import com.Ralneno.base.BaseActivity
import com.Ralneno.model.CompetationData
import com.Ralneno.model.CreateOrderReqModel
import com.Ralneno.model.LoginData
import com.Ralneno.model.StudentReqModel
import com.Ralneno.util.PrefManager
import com.Ralneno.utils.CustomDialog
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks

import java.io.File
import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import unnamed.CommonViewModel
import unnamed.Status

/**
 * Activity for one competition; it also gets PickiT callbacks while a picked file is copied to a
 * readable path.
 */
public class CompetationDetails_Activity : BaseActivity(), PickiTCallbacks {

    lateinit var viewModel: CommonViewModel
    lateinit var obj: LoginData
    lateinit var gson: Gson
    lateinit var mypref: PrefManager
    lateinit var file1:File
    lateinit var dialog: CustomDialog
    lateinit var requestBody: RequestBody

    lateinit var progressBar: ProgressDialog
    lateinit var pickiT: PickiT
    lateinit var percentText: TextView
    private var mdialog: AlertDialog? = null
    lateinit var mProgressBar: ProgressBar
    lateinit  var alertDialog: AlertDialog
    lateinit var pDialog : SweetAlertDialog
    lateinit var competationData :CompetationData

    /**
     * These stay empty or false when the activity starts with no extras, and are then shown and
     * sent to the server as they are.
     */
    var cbanner=""
    var ctitle1=""
    var cdesc1=""
    var cprice1=""
    var cparticpate1=""
    var crules1=""
    var cuplodtype1=""
    var camount1=""
    var ccategory1 = ""
    var ccategoryID1 = 0
    /**
     * Request codes; the image chooser uses 2, and onActivityResult checks that same number
     * literally before it hands the result to PickiT.
     */
    var READ_EXTERNAL_STORAGE = 1
    var REQUEST_TAKE_GALLERY_VIDEO = 2
    var cispaid1=false
    var cisparticipate1=false

    var startdate=""
    var enddate=""
    var fileLink = ""



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each string extra is read with !!, so a missing key throws; getBoolean and getInt
        // default to false and 0 when absent.
        if (intent.extras!=null){
            cbanner= intent.extras!!.getString("cbanner")!!
            ctitle1 =intent.extras!!.getString("ctitle")!!
            cdesc1=intent.extras!!.getString("cdesc")!!
            crules1= intent.extras!!.getString("crules")!!
            cprice1 = intent.extras!!.getString("cprice")!!
            cparticpate1=intent.extras!!.getString("cparticpate")!!
            cispaid1=intent.extras!!.getBoolean("cispaid")
            cisparticipate1=intent.extras!!.getBoolean("cisparticipate")
            cuplodtype1=intent.extras!!.getString("cuplodtype")!!
            camount1=intent.extras!!.getString("camount")!!
            ccategory1=intent.extras!!.getString("ccategory")!!
            ccategoryID1=intent.extras!!.getInt("ccategoryID")
            startdate=intent.extras!!.getString("startDate")!!
            enddate=intent.extras!!.getString("endDate")!!

            Log.d("CATT:",ccategory1)
        }
        setContentView(R.layout.competation_details)

        mypref= PrefManager(this)
        dialog=CustomDialog(this)
        pickiT =
            PickiT(this, this, this)

        gson= Gson()
        // The stored profile must be present; the parsed LoginData supplies the mobile number
        // later sent with CreateOrder.
        val obj1=mypref.profile!!
        obj= gson.fromJson(obj1,LoginData::class.java)
        Glide.with(this)
            .load(cbanner)
            .into(findViewById(R.id.cmpbanner))
        findViewById<TextView>(R.id.ctitle).text=ctitle1
        findViewById<TextView>(R.id.crules).text=crules1
        findViewById<TextView>(R.id.cprize).text="Entry Fee  :    "+cprice1
        findViewById<TextView>(R.id.cparticapate).text=cparticpate1
        findViewById<TextView>(R.id.startdat).text="Start Date  : "+startdate
        findViewById<TextView>(R.id.endate).text="End Date    : "+enddate


        findViewById<ImageView>(R.id.leave).setOnClickListener {
            finish()
        }

        // Sets the first button state from the extras so the screen is usable before the server
        // answers; the LessonPage observer later overrides it, and combinations not matched here
        // keep the layout's visibility.
        if (cisparticipate1)
        {
            findViewById<AppCompatButton>(R.id.particapate).visibility=View.GONE
            findViewById<AppCompatButton>(R.id.uplodimg).visibility=View.GONE
            findViewById<AppCompatButton>(R.id.uplodvideo).visibility=View.GONE

        }

        // For a paid entry not yet made, only the upload button matching cuplodtype1 is shown,
        // e.g. "video" shows uplodvideo and hides uplodimg.
        if (cispaid1 && !cisparticipate1&& cuplodtype1 == "video")
        {
            findViewById<AppCompatButton>(R.id.particapate).visibility=View.GONE
            findViewById<AppCompatButton>(R.id.uplodimg).visibility=View.GONE
            findViewById<AppCompatButton>(R.id.uplodvideo).visibility=View.VISIBLE
        }
        if (cispaid1 && !cisparticipate1&& cuplodtype1 == "image")
        {
            findViewById<AppCompatButton>(R.id.particapate).visibility=View.GONE
            findViewById<AppCompatButton>(R.id.uplodimg).visibility=View.VISIBLE
            findViewById<AppCompatButton>(R.id.uplodvideo).visibility=View.GONE
        }

        findViewById<AppCompatButton>(R.id.particapate).setOnClickListener {

            btn_showMessage()
        }

        // fileLink stays empty until the LessonPage observer finds an existing upload.
        findViewById<AppCompatButton>(R.id.previewvideo).setOnClickListener {

            startActivity(Intent(this, PreviewVideo_Activity::class.java)
                .putExtra("videolink",fileLink))
        }

        findViewById<AppCompatButton>(R.id.uplodimg).setOnClickListener {

                // Without read permission the tap only asks for it, and the chooser opens on a
                // later tap once permission is granted.
                if (ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                        arrayOf( Manifest.permission.READ_EXTERNAL_STORAGE),
                        READ_EXTERNAL_STORAGE)
                } else {

                    val intent = Intent()
                    intent.type = "image/*"
                    intent.action = Intent.ACTION_GET_CONTENT
                    // The result returns to onActivityResult, which passes the chosen content URI
                    // to PickiT for copying.
                    startActivityForResult(Intent.createChooser(intent, "Select Image"), REQUEST_TAKE_GALLERY_VIDEO)

                }



        }


        findViewById<AppCompatButton>(R.id.uplodvideo).setOnClickListener {

                if (ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                        arrayOf( Manifest.permission.READ_EXTERNAL_STORAGE),
                        READ_EXTERNAL_STORAGE)
                } else {

                    // Video entries are not picked here; UploadDetails_Activity gets the category
                    // and title, and request code 123 makes the return fetch LessonPage again.
                    startActivityForResult(Intent(this, UploadDetails_Activity::class.java)
                        .putExtra("ccategory",ccategory1)
                        .putExtra("ccategoryID",ccategoryID1)
                        .putExtra("ctitle",ctitle1), 123)
                }


        }


        // Observers must exist before the first request so its LOADING and SUCCESS states update
        // the screen.
        setupViewModel()
        setupObserver()

        viewModel.LessonPage(mypref.usertoken.toString(),ccategoryID1, "english")
    }


    /**
     * Builds the student-details form; it is kept in alertDialog so the student observer can
     * dismiss it once the server accepts the details.
     */
    fun btn_showMessage() {

        val builder = AlertDialog.Builder(this, R.style.CustomAlertDialog)
        val viewGroup  = layoutInflater.inflate(R.layout.activity_studentdetails, null)
        builder.setView(viewGroup)
        alertDialog = builder.create()
        // Tapping outside does not close the form, so it is left only through submit or back.
        alertDialog!!.setCanceledOnTouchOutside(false)

        viewGroup.findViewById<AppCompatButton>(R.id.btn_sub).setOnClickListener {


            // All three fields must be non-empty; a blank one shows the mandatory-fields toast and
            // sends nothing.
            if(!viewGroup.findViewById<EditText>(R.id.edtxt_location).text.toString().equals("") && !viewGroup.findViewById<EditText>(R.id.edtxt_stdname).text.toString().equals("") && !viewGroup.findViewById<EditText>(R.id.edtxt_age).text.toString().equals(""))
            {

                viewModel.SendstudentInfo(
                    mypref.usertoken.toString(),
                    StudentReqModel(
                        city = viewGroup.findViewById<EditText>(R.id.edtxt_location).text.toString(),
                        name = viewGroup.findViewById<EditText>(R.id.edtxt_stdname).text.toString(),
                        albumId = ccategoryID1,
                        age = viewGroup.findViewById<EditText>(R.id.edtxt_age).text.toString(),
                    )
                )
            }
            else
            {
                dialog.showToast(getString(R.string.string_allfieldmandatory))
            }

        }

        alertDialog!!.show()


    }

    fun setupViewModel() {

        viewModel = ViewModelProviders.of(this).get(CommonViewModel::class.java)
    }


    /**
     * Registers the four LiveData observers; each one shows the shared progress dialog on LOADING
     * and hides it on SUCCESS or ERROR.
     */
    fun setupObserver() {

        // After a successful upload the server message is shown, state is fetched again, and the
        // action buttons give way to preview.
        viewModel.getUpload().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()


                    Toast.makeText(this, it.data!!.meta!!.msg, Toast.LENGTH_LONG).show()
                    viewModel.LessonPage(mypref.usertoken.toString(),ccategoryID1, "english")
                    findViewById<AppCompatButton>(R.id.particapate).visibility=View.GONE
                    findViewById<AppCompatButton>(R.id.uplodimg).visibility=View.GONE
                    findViewById<AppCompatButton>(R.id.uplodvideo).visibility=View.GONE
                    findViewById<AppCompatButton>(R.id.previewvideo).visibility=View.VISIBLE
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


        // Accepting student details is the second step of joining; it closes the form and starts
        // order creation for the entry fee.
        viewModel.getStudent().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()
                    alertDialog!!.dismiss()
                    val map = HashMap<String, String?>()
                     map.put("competation_name", ctitle1)
                    map.put("course_category",ccategory1)
                    map.put("amount",camount1)

                    // The amount comes from the "camount" extra, not the displayed "cprice" text,
                    // and the mobile number from the stored profile.
                    viewModel.CreateOrder(
                        mypref.usertoken!!,
                        CreateOrderReqModel(
                            album_id = ccategoryID1.toString() ,
                            mobile =obj.mobile.toString(),
                            album_amount = camount1,
                        )
                    )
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


        // The order response supplies course name, transaction id and key for PaymentActivity;
        // request code 123 makes the return fetch LessonPage again whatever the payment result
        // was.
        viewModel.getCreateOrder().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()

                    startActivityForResult(Intent(this, PaymentActivity::class.java)
                        .putExtra("coursename", it.data!!.data!!.courseName!!)
                        .putExtra("tranxid", it.data!!.data!!.txnid!!)
                        .putExtra("key", it.data!!.data!!.key!!)
                        .putExtra("amount",camount1)
                        .putExtra("albumid",ccategoryID1.toString())
                        .putExtra("coursecategory", ctitle1)
                        .putExtra("artist",ctitle1)
                        .putExtra("display",ctitle1),123)

                }
                Status.ERROR -> {
                    dialog.hideDialog()
                    dialog.showToast(it.message.toString())
                }
                Status.LOADING -> {
                    dialog.showDialog()
                }
            }
        })

        // Server state decides the buttons: unpaid shows only participate; paid and participated
        // shows preview and keeps the uploaded file's URL; paid but not participated shows the
        // upload button for cuplodtype1.
        viewModel.getLessonPage().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()

                    // Example: credit true, isparticipated false, cuplodtype1 "image" gives
                    // participate hidden and uplodimg visible; any upload type other than "video"
                    // takes the image branch.
                    if (it.data!!.data!!.isCoursePurchased!!.credit==true)
                    {
                        findViewById<AppCompatButton>(R.id.particapate).visibility=View.GONE
                        if (it.data!!.data!!.isparticipated!!)
                        {
                            findViewById<AppCompatButton>(R.id.particapate).visibility=View.GONE
                            findViewById<AppCompatButton>(R.id.uplodimg).visibility=View.GONE
                            findViewById<AppCompatButton>(R.id.uplodvideo).visibility=View.GONE
                            findViewById<AppCompatButton>(R.id.previewvideo).visibility=View.VISIBLE
                            // A null uploads object yields the text "null" through toString, and
                            // that is what preview would receive.
                            fileLink=it.data!!.data!!.uploads?.fileUrl.toString()

                        }
                        else if (cuplodtype1== "video")
                        {
                            findViewById<AppCompatButton>(R.id.uplodvideo).visibility=View.VISIBLE
                        }
                        else {
                            findViewById<AppCompatButton>(R.id.uplodimg).visibility=View.VISIBLE
                        }

                    }
                    else
                    {
                        findViewById<AppCompatButton>(R.id.particapate).visibility=View.VISIBLE
                    }


                }
                Status.ERROR -> {
                    dialog.hideDialog()
                    dialog.showToast(it.message.toString())
                }
                Status.LOADING -> {
                    dialog.showDialog()

                }
            }
        })

    }

    /**
     * Code 123 (payment or video-details return) fetches state again even when the result was
     * cancelled; code 2 goes to PickiT only with RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode==123)
        {
            viewModel.LessonPage(mypref.usertoken.toString(),ccategoryID1, "english")
        }
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {

                pickiT.getPath(data?.data, Build.VERSION.SDK_INT)

        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * PickiT calls this when it has the URI and must wait for the file; the non-cancelable dialog
     * sits until copying starts.
     */
    override fun PickiTonUriReturned() {
        progressBar = ProgressDialog(this)
        progressBar.setMessage("Waiting to receive file...")
        progressBar.setCancelable(false)
        progressBar.show()
    }

    /**
     * Closes the waiting dialog from PickiTonUriReturned and opens the percentage dialog, which
     * needs progressBar to have been made in that earlier callback.
     */
    override fun PickiTonStartListener() {
        if (progressBar.isShowing) {
            progressBar.cancel()
        }

        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                this,
                R.style.myDialog
            )
        )
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_layout, null)
        percentText = view.findViewById(R.id.percentText)
        // Tapping the percentage text cancels PickiT's copy and closes the progress dialog.
        percentText!!.setOnClickListener {
            pickiT.cancelTask()
            if (mdialog != null) {
                if (mdialog!!.isShowing)
                    mdialog!!.cancel()
            }
        }
        mProgressBar = view.findViewById(R.id.mProgressBar)
        // A max of 100 lets the integer percentage from PickiTonProgressUpdate be set directly as
        // progress.
        mProgressBar.max = 100
        builder.setView(view)


        mdialog = builder.create()
        mdialog!!.show()
    }

    /**
     * Updates both the text and the bar; these views exist only after PickiTonStartListener has
     * inflated the dialog.
     */
    override fun PickiTonProgressUpdate(progress: Int) {
        percentText.setText("$progress%")
        mProgressBar.progress = progress
    }

    /**
     * Final PickiT callback: closes the progress dialog, then uploads only when a local path was
     * produced and the file is small enough.
     */
    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        Reason: String?){

        if (mdialog != null) {
            if (mdialog!!.isShowing)
                mdialog!!.cancel()
        }
            if (wasSuccessful) {

                Log.d("PCK",path.toString())
                file1  =  File(path)

                // The limit is 500,000,000 bytes; e.g. a 600,000,000-byte file gets the toast and
                // is not sent, while a 400,000,000-byte file goes on to the upload.
                if (file1.length()>500000000){

                    dialog.showToast("please don't upload the file greater than 500mb")
                }
                else {
                    // The category name travels as a plain-text part beside the file.
                    val creatid = ccategory1.toRequestBody("text/plain".toMediaTypeOrNull())
                    if (cuplodtype1=="video") {
                        requestBody = file1.asRequestBody("video/*".toMediaTypeOrNull())
                    }
                    else
                    {
                        requestBody = file1.asRequestBody("image/*".toMediaTypeOrNull())
                    }


                    // The form field is named "image" for both videos and images, with the local
                    // file name as the upload's name.
                    val body = MultipartBody.Part.createFormData("image", file1.name, requestBody)
                    // The entry goes up with the competition's category; the upload observer shows the result.
                    viewModel.FileUplod(mypref.usertoken.toString(), body, creatid)
                }

            } else {

                // Failure Reason String
                Log.d("PCK",Reason.toString())
            }


    }

    /**
     * Removes PickiT's temporary copy before leaving through back.
     */
    override fun onBackPressed() {
        pickiT.deleteTemporaryFile(this)
        super.onBackPressed()

    }

    override fun onDestroy() {
        super.onDestroy()
        // The copy is kept across a configuration change such as rotation and deleted only when
        // the activity is really finishing.
        if (!isChangingConfigurations) { pickiT.deleteTemporaryFile(this) }
    }

}
