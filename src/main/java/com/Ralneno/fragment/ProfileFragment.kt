/*
 * Shows the signed-in user's profile screen as an activity built on BaseActivity. It reads the
 * cached LoginData JSON from PrefManager, fills the header, and wires three horizontal lists, a
 * progress pie chart, a PDF certificate panel and a coupon form to one CommonViewModel. Control
 * flows from onCreate, which registers LiveData observers and starts a profile fetch. A successful
 * profile result chains a progress fetch, and the adapters call back into onPlay and
 * onCertidownload. Certificate responses fill pdfBytes and certname, which the download and share
 * buttons later write into the public Downloads folder.
 */
package com.Ralneno.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.Ralneno.Interface.OnAnalysis
import com.Ralneno.Interface.OnCertificateclick
import com.Ralneno.R
import com.Ralneno.adapter.ProfileAnalysisAdapter
import com.Ralneno.adapter.ProfileCertificateAdapter
import com.Ralneno.adapter.ProfileCourseAdapter
import com.Ralneno.application.Myapp
import com.Ralneno.base.BaseActivity
import com.Ralneno.model.CertificateDataModel
import com.Ralneno.model.CertificateReqModel
import com.Ralneno.model.CouponModel
import com.Ralneno.model.CouponReqModel
import com.Ralneno.model.CourseProgressModel
import com.Ralneno.model.CoursePurchased
import com.Ralneno.model.LoginData
import com.Ralneno.model.ProfileProgressModel
import com.Ralneno.model.ProgressData
import com.Ralneno.screen.Certificate_List
import com.Ralneno.screen.EditProfileActivity
import com.Ralneno.screen.HomeScreen
import com.Ralneno.screen.LessonActivity
import com.Ralneno.util.PrefManager
import com.Ralneno.utils.CustomDialog
import com.Ralneno.utils.NetworkUtil
import com.bumptech.glide.Glide
import com.github.barteksc.pdfviewer.PDFView
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.Gson

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.android.synthetic.main.fragment_profile.*

import org.json.JSONObject

import unnamed.CommonViewModel

/**
 * Acts as both the OnAnalysis callback for the analysis list and the OnCertificateclick callback
 * for the certificate list, because both adapters receive this instance.
 */
class ProfileFragment : BaseActivity(), OnAnalysis, OnCertificateclick {
    lateinit var obj: LoginData
    lateinit var mypref: PrefManager
    lateinit var gson: Gson;
    lateinit var mypdf: PDFView
    /**
     * Assigned only in the certificate-info success branch; writeBytesAsPdf and myshare read it,
     * so a certificate response must have arrived before either button handler runs.
     */
    lateinit var pdfBytes: ByteArray
    var courseAdapter: ProfileCourseAdapter? = null
    /**
     * Replaced with the purchased courses on each profile success and handed to Certificate_List;
     * it stays empty until the first profile response.
     */
    var courseList = ArrayList<CoursePurchased>()
    var analysisAdapter: ProfileAnalysisAdapter? = null
    val analysisList = ArrayList<String>()
    var certificateAdapter: ProfileCertificateAdapter? = null
    lateinit var dialog: CustomDialog
    /**
     * True only when the cached profile has a non-empty certificateName; it drives the 100% bar
     * and is passed to the certificate adapter and Certificate_List.
     */
    var comp = false
    /**
     * Album id from the last successful coupon; 0 routes the continue button to HomeScreen, any
     * other value opens that course in LessonActivity.
     */
    var coursid = 0
    lateinit var viewModel: CommonViewModel
    /**
     * Request code passed to requestPermissions for the paired write and read storage request.
     */
    private val READ_STORAGE_PERMISSION_REQUEST_CODE = 41
    /**
     * Set by onCertidownload before the certificate request, then used as the file name for the
     * downloaded or shared PDF.
     */
    var certname: String = ""
/**
 * Holds the coupon response meta flag as text so couponcontinue1 can choose between navigating
 * away and resetting the form.
 */
var mystatus:String=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mypref = PrefManager(this@ProfileFragment)
        dialog=CustomDialog(this@ProfileFragment)
        // The view model must exist before setupObserver attaches to it. LiveData delivers only
        // once the activity is started, so observers registered before setContentView still find
        // their views inflated.
        setupViewModel()
        setupObserver()
        gson = Gson()
        // The cached profile is required here; the non-null assertion throws if no profile string
        // is stored.
        obj = gson.fromJson(mypref.profile!!, LoginData::class.java)

        // The synthetic view properties used below resolve only after this layout is set.
        setContentView(R.layout.fragment_profile)
        // Each known role picks a badge drawable; a role matching none of the four keeps the
        // layout's default image.
        if (obj.userRole.equals("user")) {
            badge.setImageDrawable(applicationContext.getDrawable(R.drawable.grey))
        }
        if (obj.userRole.equals("silver")) {
            badge.setImageDrawable(applicationContext.getDrawable(R.drawable.silver))
        }
        if (obj.userRole.equals("gold")) {
            badge.setImageDrawable(applicationContext.getDrawable(R.drawable.gold))
        }
        if (obj.userRole.equals("admin")) {
            badge.setImageDrawable(applicationContext.getDrawable(R.drawable.blue))
        }
        name.text = obj.firstName + " " + obj.lastName
        citystate.text = obj.city + "," + obj.state
        about.text = obj.aboutMe
        mypdf = findViewById(R.id.pdfView1)
        // Completeness has only two states: 100% when a certificate name exists, otherwise a fixed
        // 30%.
        if (obj.certificateName != null && obj.certificateName.toString().length != 0) {
            pBar.progress = 100
            pbartxt.text = "Profile 100%"
            comp = true
        } else {
            pBar.progress = 30
            pbartxt.text = "Profile 30%"
            comp = false
        }
        if (obj.profilePic != null && obj.profilePic != "") {
            Glide.with(this@ProfileFragment).load(obj.profilePic).into(findViewById<CircleImageView>(R.id.profile_image))
        }
        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews.
        val manager = LinearLayoutManager(this@ProfileFragment)
        courseAdapter = ProfileCourseAdapter(this@ProfileFragment)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        recycler_courses.layoutManager = manager
        recycler_courses.itemAnimator = DefaultItemAnimator()
        recycler_courses.adapter = courseAdapter

        val manager1 = LinearLayoutManager(this@ProfileFragment)
        analysisAdapter = ProfileAnalysisAdapter(this@ProfileFragment, this@ProfileFragment)
        manager1.orientation = LinearLayoutManager.HORIZONTAL
        recycler_coursesanlysis.layoutManager = manager1
        recycler_coursesanlysis.itemAnimator = DefaultItemAnimator()
        recycler_coursesanlysis.adapter = analysisAdapter

        val manager2 = LinearLayoutManager(this@ProfileFragment)
        certificateAdapter = ProfileCertificateAdapter(this@ProfileFragment, this@ProfileFragment)
        manager2.orientation = LinearLayoutManager.HORIZONTAL
        recycler_certificate.layoutManager = manager2
        recycler_certificate.itemAnimator = DefaultItemAnimator()
        recycler_certificate.adapter = certificateAdapter
        // Any non-zero connectivity status counts as online; offline skips the fetch and shows a
        // warning, leaving the lists empty.
        if (NetworkUtil.getConnectivityStatus(applicationContext) != 0) {
            viewModel.FetchProfile(mypref.usertoken!!)
        } else {
           dialog.warningDialog()

        }
        editp.setOnClickListener {
            startActivity(Intent(this@ProfileFragment, EditProfileActivity::class.java))
        }
        seeall_certi.setOnClickListener {
            var intent=Intent(this@ProfileFragment,Certificate_List::class.java)
            // Passes whatever the last profile response stored, which is an empty list if that
            // response has not arrived.
            intent.putParcelableArrayListExtra("allcourse",courseList)
            intent.putExtra("Comp",comp)
            startActivity(intent)
        }
        logout.setOnClickListener {
            dialog.warningDialog1()

        }
        close.setOnClickListener {
            certui.visibility=View.GONE
            // Closing the certificate panel re-enables the list clicks that the certificate
            // success branch disabled.
            courseAdapter!!.setClick(true)
            analysisAdapter!!.setClick(true)
        }
        // Both storage permissions must already be granted. Otherwise only the request is made,
        // and this handler does not retry, so the user taps again after granting.
        download.setOnClickListener {
            if (ContextCompat.checkSelfPermission(this@ProfileFragment, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this@ProfileFragment, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
            ) {
                writeBytesAsPdf(pdfBytes)
            } else {
                requestPermissionForReadExtertalStorage()

            }
        }
        share.setOnClickListener {
            if (ContextCompat.checkSelfPermission(this@ProfileFragment, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this@ProfileFragment, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
                myshare(pdfBytes)
            } else {
                requestPermissionForReadExtertalStorage()
            }
        }
        apply.setOnClickListener {
            // Blank input is rejected locally with a toast and never sent to the server.
            if (edtxt_coupon.text.length != 0) {
                viewModel.GetCOuponInfo(mypref.usertoken!!, CouponReqModel(edtxt_coupon.text.toString(), "android"))
            } else {
                dialog.showToast("Enter your coupon code")
            }

        }
        // Runs after a coupon result. On SUCCESS with album 0 it clears the task and restarts at
        // HomeScreen. On SUCCESS with another id it opens that course. Any other flag just
        // restores the coupon entry form.
        couponcontinue1.setOnClickListener {
            if(mystatus=="SUCCESS"){
                if(coursid==0) {
                    lin1.visibility=View.VISIBLE
                    couponsuccessfail.visibility=View.GONE
                    var intent = Intent(this@ProfileFragment, HomeScreen::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }
                else{
                    lin1.visibility=View.VISIBLE
                    couponsuccessfail.visibility=View.GONE
                    var intent = Intent(this@ProfileFragment, LessonActivity::class.java)
                    intent.putExtra("courseId", coursid)
                    startActivity(intent)
                }
            }
            else{
                lin1.visibility=View.VISIBLE
                couponsuccessfail.visibility=View.GONE
            }
        }
    }
    /**
     * Sends a "Profile" analytics event each time the screen starts, including when the user
     * returns from another screen.
     */
    override fun onStart() {
        super.onStart()
        val props = JSONObject()
        props.put("source", "Android")
        Myapp.instance.mMixpanel.track("Profile", props)
    }
    /**
     * Re-reads the cached profile so changes saved in EditProfileActivity appear on return. The
     * badge and completeness bar are set only in onCreate and are not refreshed here.
     */
    override fun onResume() {
        super.onResume()
        obj = gson.fromJson(mypref.profile!!, LoginData::class.java)
        if (obj.profilePic != null && obj.profilePic != "") {
            Glide.with(this@ProfileFragment).load(obj.profilePic).into(findViewById<CircleImageView>(R.id.profile_image))
        }
        name.text = obj.firstName + " " + obj.lastName
        citystate.text = obj.city + "," + obj.state
        about.text = obj.aboutMe
    }

    fun setupViewModel() {
        viewModel = ViewModelProviders.of(this@ProfileFragment).get(CommonViewModel::class.java)
    }

    fun setupObserver() {
        // Profile SUCCESS does not hide the loading dialog; it chains FetchProgress, and the
        // progress observer's SUCCESS or ERROR branch hides it.
        viewModel.getProfile().observe(this, Observer {
            when (it.status) {
                unnamed.Status.SUCCESS -> {
                    courseAdapter!!.setList((it.data as ProfileProgressModel).data!!.coursePurchased!!)
                    certificateAdapter!!.setList((it.data as ProfileProgressModel).data!!.coursePurchased!!, comp)
                    analysisAdapter!!.setList((it.data as ProfileProgressModel).data!!.courseProgress!!)
                    // The purchased-course list must really be an ArrayList at runtime for this
                    // cast to succeed.
                    courseList = (it.data as ProfileProgressModel).data!!.coursePurchased!! as ArrayList<CoursePurchased>
                    // An empty purchase list hides both the course and certificate sections, since
                    // certificates are listed per purchased course.
                    if ((it.data as ProfileProgressModel).data!!.coursePurchased!!.size <= 0) {
                        yourcourse.visibility = View.GONE
                        yourcertificate.visibility = View.GONE
                    }
                    if ((it.data as ProfileProgressModel).data!!.courseProgress!!.size <= 0) {
                        courseanalysis.visibility = View.GONE
                    }
                    if ((it.data as ProfileProgressModel).data!!.courseProgress!!.size > 0) {
                        // Draws a placeholder chart: pending 0.1 against complete 0 fills the ring
                        // with the pending color, while toInt truncation labels both parts "0%".
                        setPieChartData(0.1f, 0f)
                    }
                    viewModel.FetchProgress(mypref.usertoken!!)
                }
                unnamed.Status.LOADING -> {
                   dialog.showDialog()

                }
                unnamed.Status.ERROR -> {
                    dialog.hideDialog()
                    dialog.showToast(it.message.toString())
                }
            }
        })
        viewModel.getProgress().observe(this, Observer {
            when (it.status) {
                unnamed.Status.SUCCESS -> {
                    dialog.hideDialog()
                    Log.d("PRO:",(it.data as CourseProgressModel?)?.data.toString())
                    // Replaces the list that onPlay searches; until this succeeds, taps on the
                    // analysis list find no match.
                    progressList= (it.data as CourseProgressModel?)?.data as ArrayList<ProgressData>
                }
                unnamed.Status.LOADING -> {
                    dialog.showDialog()

                }
                unnamed.Status.ERROR -> {
                    dialog.hideDialog()
                    dialog.showToast(it.message.toString())
                }
            }
        })
        viewModel.getCERtificateInfo().observe(this, Observer {
            when (it.status) {
                unnamed.Status.SUCCESS -> {
                    dialog.hideDialog()
                    certui.visibility=View.VISIBLE
                    // The certificate arrives as Base64 without line wraps; it is decoded once,
                    // kept for download and share, and shown from its first page. List clicks stay
                    // off while the panel is visible.
                    pdfBytes =
                        Base64.decode((it.data as CertificateDataModel).data!!.certificateB64, Base64.NO_WRAP)
                    mypdf.fromBytes(pdfBytes).defaultPage(0).load()
                    courseAdapter!!.setClick(false)
                    analysisAdapter!!.setClick(false)
                }
                unnamed.Status.LOADING -> {
                    dialog.showDialog()

                }
                unnamed.Status.ERROR -> {
                    dialog.hideDialog()
                    dialog.showToast(it.message.toString())
                }
            }
        })
        viewModel.getCouponInfo().observe(this, Observer {
            when (it.status) {
                unnamed.Status.SUCCESS -> {
                    dialog.hideDialog()
                    // Stored before branching so the continue button sees the same flag that chose
                    // the message shown here.
                    mystatus=(it.data as CouponModel).meta!!.flag.toString()
                    if ((it.data as CouponModel).meta!!.flag == "SUCCESS") {
                        // An album id of 0 means the coupon unlocks every course, which selects
                        // the all-courses message and, later, HomeScreen.
                        coursid= (it.data as CouponModel).data!!.albumId!!
                        if ((it.data as CouponModel).data!!.albumId==0){
                            lin1.visibility=View.GONE
                            couponsuccessfail.visibility=View.VISIBLE
                            tx1.text="Coupon Code Applied Successfully"
                            tx2.text="You Now Have Access To All Brightpath Courses"
                        }
                        else {
                            lin1.visibility = View.GONE
                            couponsuccessfail.visibility = View.VISIBLE
                            tx1.text = "Coupon Code Applied Successfully"
                            tx2.text = "You now have access to " + (it.data as CouponModel).data!!.courseName + " course"
                        }

                    }else {
                        lin1.visibility = View.GONE
                        couponsuccessfail.visibility = View.VISIBLE
                        tx1.text = "Invalid Coupon Code"
                        tx2.text = "Retry with a valid coupon code"
                    }
                }
                unnamed.Status.LOADING -> {
                    dialog.showDialog()

                }
                unnamed.Status.ERROR -> {
                    dialog.hideDialog()
                    dialog.showToast(it.message.toString())
                }
            }
        })
    }

    /**
     * Labels truncate with toInt, so pending 62.5 and complete 37.5 read "Pending 62%" and
     * "Complete 37%". Slice sizes are the raw floats in entry order, pink for pending and purple
     * for complete, and the chart draws them as shares of their sum.
     */
    private fun setPieChartData(pendling: Float, complete: Float) {
        complete1.text = "Complete\n" + complete.toInt() + "%"
        pending1.text = "Pending\n" + pendling.toInt() + "%"
        val entries: MutableList<PieEntry> = java.util.ArrayList()
        var colors = java.util.ArrayList<Int>()
        entries.add(PieEntry(pendling, "Pending"))
        colors.add(resources.getColor(R.color.pink))
        entries.add(PieEntry(complete, "Complete"))
        colors.add(resources.getColor(R.color.purpule))
        // Data Set
        val dataSet = PieDataSet(entries, "")
        dataSet.setColors(colors)
        // Numeric values, labels, legend and description are all turned off, so the two TextViews
        // above are the only text beside the chart.
        dataSet.setDrawValues(false)
        val data = PieData(dataSet)
        // draw pie chart
        piechart.setData(data)
        piechart.setHoleRadius(30f)
        piechart.setUsePercentValues(false)
        piechart.legend.isEnabled = false
        piechart.setDrawEntryLabels(false)
        piechart.setDrawSliceText(false)
        piechart.setDrawCenterText(false)
        piechart.setDrawHoleEnabled(true)
        piechart.setDrawHoleEnabled(true)
        piechart.description.isEnabled = false
        piechart.setEntryLabelColor(ContextCompat.getColor(this, R.color.black))
        piechart.setHoleColor(ContextCompat.getColor(this, R.color.black))
        piechart.setTransparentCircleRadius(10f)
        piechart.animateY(1400, Easing.EaseInOutQuad)
    }

    override fun onCatClick(category: String) {

    }

    /**
     * Uses the first progress record whose id equals the tapped album, treating viewTime as
     * percent complete. For example, viewTime 40 gives pending 100 - 40 = 60 and complete 40. With
     * no matching record the chart keeps its previous state.
     */
    override fun onPlay(coursecomplete: Int, albumid: Int) {
        var myprogress=ArrayList<ProgressData>()
        for (i in 0 until progressList.size){
            if(progressList[i].id!=null && progressList[i].id==albumid){
                myprogress.add(progressList[i])
            }
        }
        if (myprogress.isEmpty()) return
        Log.d("Time:",(myprogress[0].viewTime!!).toString())
        setPieChartData(((100-myprogress[0].viewTime!!.toInt())).toFloat(), (myprogress[0].viewTime!!).toFloat())
    }

    /**
     * The name is stored before the request so the later download or share names the file after
     * the tapped course.
     */
    override fun onCertidownload(albumid: Int, name: String) {
        certname=name
        viewModel.GetCertificateInfo(mypref.usertoken!!, CertificateReqModel(albumid))
    }

    /**
     * Decodes Base64 text in the default alphabet into image bytes; BitmapFactory returns null
     * when the bytes are not a decodable image.
     */
    fun String.toBitmap(): Bitmap? {
        val imageBytes = Base64.decode(this, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }

    @Throws(IOException::class)
    fun writeBytesAsPdf(bytes: ByteArray) {
        // createTempFile inserts a generated string between prefix and suffix, so repeated
        // downloads of one certificate never overwrite each other. It throws
        // IllegalArgumentException if certname is shorter than three characters.
        val someDirPath = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString())
        val pdfFile = File.createTempFile(certname, ".pdf", someDirPath)
        val output = FileOutputStream(pdfFile)
        // The toast below runs only if the write and close succeed; an IOException propagates out
        // of the click handler instead.
        output.write(bytes)
        output.close()
        dialog.showToast("Downloaded Successfully")
    }

    @Throws(IOException::class)
    fun myshare(bytes: ByteArray) {
        // Unlike download, sharing writes to the fixed name certname.pdf, overwriting any earlier
        // share of the same certificate.
        val someDirPath = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(),certname+".pdf")
        val output = FileOutputStream(someDirPath)
        output.write(bytes)
        output.close()
        var file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(), certname+".pdf")
        if (file.exists()) {
            var intentShareFile = Intent()
            intentShareFile.action = Intent.ACTION_SEND
            intentShareFile.type = "application/pdf"
            intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intentShareFile.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(this@ProfileFragment, this@ProfileFragment.getPackageName() + ".provider", file))
            startActivity(Intent.createChooser(intentShareFile, "choose one"))
        }
    }
    /**
     * Asks for write and read storage together, matching the pair that both button handlers check;
     * any exception is logged and rethrown to the caller.
     */
    @Throws(Exception::class)
    fun requestPermissionForReadExtertalStorage() {
        try {
            ActivityCompat.requestPermissions(
                this@ProfileFragment,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                READ_STORAGE_PERMISSION_REQUEST_CODE)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
    /**
     * Filled only by the progress observer and read only by onPlay, so it stays empty until the
     * progress fetch succeeds.
     */
    var progressList=ArrayList<ProgressData>()
}
