/*
 * Shows one course's detail page and lets the user preview, share or buy it. onCreate reads the
 * launch extras, wires the click handlers and two RecyclerViews, then asks CommonViewModel for the
 * lesson page. The lesson-page observer copies fields of the returned AlbumInfoModel into the
 * views and into this activity's String fields, which the buy, share and play handlers read later,
 * so those handlers depend on a successful load first. Picking a language and returning from
 * request code 123 both repeat the same request. A second observer turns a created order into a
 * PaymentActivity launch.
 */
package com.Ralneno.screen

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.Ralneno.Interface.OnLanguageSelect
import com.Ralneno.R
import com.Ralneno.adapter.LanguageAdapter
import com.Ralneno.adapter.LessonsAdapter
import com.Ralneno.application.Myapp
import com.Ralneno.base.BaseActivity
import com.Ralneno.model.AlbumInfoModel
import com.Ralneno.model.CreateOrderModel
import com.Ralneno.model.LoginData
import com.Ralneno.util.PrefManager
import com.Ralneno.utils.CustomDialog
import com.Ralneno.utils.NetworkUtil
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_lessondetails.*
import org.json.JSONObject
import unnamed.CommonViewModel

class LessonActivity : BaseActivity(), View.OnClickListener, OnLanguageSelect {
    lateinit var viewModel: CommonViewModel
    lateinit var dialog: CustomDialog
    lateinit var mypref: PrefManager
    lateinit var gson: Gson
    lateinit var obj: LoginData
    /**
     * Course id from the "courseId" extra, 0 when that extra is missing; it is sent with every
     * LessonPage request.
     */
    var id: Int = 0

    private val surl = "https://payuresponse.firebaseapp.com/success" as String?
    private val furl = "https://payuresponse.firebaseapp.com/failure" as String?
    var lessonAdapter: LessonsAdapter? = null
    var languageAdapter: LanguageAdapter? = null
    /**
     * Assigned only in the lesson-page SUCCESS branch, so the play handler may read it only after
     * a page has loaded.
     */
    lateinit var sampleurl: String
    /**
     * These fields stay empty strings until the lesson page loads, and are overwritten on every
     * reload.
     */
    var albumid = ""
    var amount = ""
    var metatitle = ""
    var category = ""
    var slug = ""
    var videotitle = ""
    var artisttitle = ""
    var from = ""
    /**
     * Language sent with every lesson-page request; onLangSelect replaces it so later reloads keep
     * the chosen language.
     */
    var lang="english"
    var artistname = ""
    var artistcat = ""
    var artistpic = ""
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing "from" extra leaves from empty, which makes the back paths below call finish()
        // instead of opening HomeScreen.
        if (intent.extras != null) {
            if (intent.extras!!.getString("from") != null) {
                from = intent.extras!!.getString("from")!!
            }
            id = intent.extras!!.getInt("courseId",0)
        }
        // The layout must be set before any synthetic view reference such as txt_back or
        // recycler_lesson is touched below.
        setContentView(R.layout.activity_lessondetails)
        firebaseAnalytics = Firebase.analytics

        mypref = PrefManager(this)
        dialog = CustomDialog(this)
        gson = Gson()
        // getProfile() is asserted non-null, so opening this screen without a stored profile
        // throws here.
        obj = gson.fromJson(mypref.getProfile()!!, LoginData::class.java)
        dialog.hidSystemUI()
        // setupViewModel must run before setupObserver, because the observers read the lateinit
        // viewModel.
        setupViewModel()
        setupObserver()
        txt_back.setOnClickListener(this@LessonActivity)
        btn_buy.setOnClickListener(this@LessonActivity)
        share.setOnClickListener(this@LessonActivity)
        play.setOnClickListener(this@LessonActivity)
        lessonAdapter = LessonsAdapter(this@LessonActivity)
        val llm = LinearLayoutManager(this@LessonActivity, LinearLayoutManager.VERTICAL, false)
        recycler_lesson.layoutManager = llm
        recycler_lesson.itemAnimator = DefaultItemAnimator()
        recycler_lesson.adapter = lessonAdapter
        val llm1 = LinearLayoutManager(this@LessonActivity)
        languageAdapter = LanguageAdapter(this@LessonActivity, this@LessonActivity)
        llm1.orientation = LinearLayoutManager.HORIZONTAL
        recycler_language.layoutManager = llm1
        recycler_language.itemAnimator = DefaultItemAnimator()
        recycler_language.adapter = languageAdapter

        // A status of 0 means no connectivity: a warning dialog is shown, and no request is made
        // or shimmer started.
        if (NetworkUtil.getConnectivityStatus(applicationContext) != 0) {
            shimmer_view_container1.startShimmer()
            shimmer_view_container1.showShimmer(true)
            viewModel.LessonPage("${mypref.getUsertoken()}",id ,lang )
        } else {
            dialog.warningDialog()
        }


    }
    /**
     * Logs a SCREEN_VIEW event tagged with the course name passed in, which is the album category.
     */
    private fun recordScreenView(coursename: String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Lesson Page")
            param("course_name", coursename)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "LessonActivity")
        }
    }

    /**
     * Logs an ADD_TO_CART event with the price as the raw amount string from the lesson page.
     */
    private fun addToCart(coursename: String, price:String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART) {
            param(FirebaseAnalytics.Param.PRICE, price)
            param("course_name", coursename)
        }
    }


    override fun onClick(v: View?) {
        // The view is asserted non-null, and only the four views registered in onCreate are
        // matched.
        when (v!!.id) {
            R.id.txt_back -> {
                // When the page was opened from a notification, back opens HomeScreen with
                // cleared-stack flags instead of returning to the previous screen.
                if (from.equals("notification")){
                    val intent= Intent(this,HomeScreen::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()

                }else {
                    onBackPressed()
                }
            }
            R.id.btn_buy -> {
                val i = Intent(this@LessonActivity, CheckoutScreen::class.java)
                // The course label joins category and artist, for example category "X" and artist
                // "Y" give "X by Y".
                i.putExtra("Course", artistcat + " by " + artistname)
                i.putExtra("Amount", amount)
                i.putExtra("Pic", artistpic)
                i.putExtra("Id", albumid)
                i.putExtra("Nam", artistname)
                i.putExtra("Cat", artistcat)
                i.putExtra("Congo", "You now have access to " + artistname + " " + artistcat + " course")
                addToCart(category,amount)
                // Request code 123 makes onActivityResult reload the page, which updates the
                // purchase flag and btn_buy.
                startActivityForResult(i, 123)
            }
            R.id.share -> {
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name")
                    // Builds the share text as metatitle, category and the course link ending in
                    // slug, each on its own line.
                    var shareMessage =
                        "" + metatitle + "\n" + category + "" + "\n"
                    shareMessage = """
                        ${shareMessage}https://www.courses.example/${slug}
                        """.trimIndent()
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                    startActivity(Intent.createChooser(shareIntent, "choose one"))
                } catch (e: Exception) {
                }
            }
            R.id.play -> {
                // Opens the player on the trailer link as a "sample", passing the title, artist,
                // category and slug shown on this page.
                val it = Intent(this, VideoPlayActivity::class.java)
                it.putExtra("URL", sampleurl)
                it.putExtra("TYPE", "sample")
                it.putExtra("Video_Title", videotitle)
                it.putExtra("artist", artisttitle)
                it.putExtra("categeory", category)
                it.putExtra("slug", slug)
                startActivity(it)
            }
        }
    }

    fun setupViewModel() {
        viewModel = ViewModelProviders.of(this@LessonActivity).get(CommonViewModel::class.java)
    }

    /**
     * Both observers are bound to this activity's lifecycle, so results arrive only while it is
     * active.
     */
    fun setupObserver() {
        viewModel.getLessonPage().observe(this, {
            when (it.status) {
                unnamed.Status.SUCCESS -> {
                    dialog.hideDialog()
                    // Every field is read through a repeated cast and a !! chain, so a null data,
                    // albumInfo or asserted field throws inside the observer.
                    Glide.with(this@LessonActivity).load((it.data as AlbumInfoModel).data!!.albumInfo!!.mobileAlbumBanner).fitCenter().into(baneerbg)
                    artistpic=(it.data as AlbumInfoModel).data!!.albumInfo!!.mobileAlbumBanner!!
                    shimmer_view_container1.stopShimmer()
                    shimmer_view_container1.hideShimmer()
                    cele_name.text = (it.data as AlbumInfoModel).data!!.albumInfo!!.aArtist
                    cele_dig.text = (it.data as AlbumInfoModel).data!!.albumInfo!!.category
                    artistname=(it.data as AlbumInfoModel).data!!.albumInfo!!.aArtist!!
                    artistcat=(it.data as AlbumInfoModel).data!!.albumInfo!!.category!!
                    // Only "\r\n" pairs are removed, so a lone "\n" in the description still
                    // breaks the line.
                    desc.text = (it.data as AlbumInfoModel).data!!.albumInfo!!.aDesc!!.replace("\r\n", "")
                    albumid = (it.data as AlbumInfoModel).data!!.albumInfo!!.id.toString()
                    amount = (it.data as AlbumInfoModel).data!!.albumInfo!!.aPrice!!
                    metatitle = (it.data as AlbumInfoModel).data!!.albumInfo!!.metaTitle!!
                    category = (it.data as AlbumInfoModel).data!!.albumInfo!!.category!!
                    slug = (it.data as AlbumInfoModel).data!!.albumInfo!!.slug!!
                    sampleurl = (it.data as AlbumInfoModel).data!!.albumInfo!!.aTrailerLink!!
                    videotitle = (it.data as AlbumInfoModel).data!!.albumInfo!!.metaDescription!!
                    artisttitle = (it.data as AlbumInfoModel).data!!.albumInfo!!.aArtist!!
                    studcount.text =
                        (it.data as AlbumInfoModel).data!!.studentrating!!.staudentcount
                    studrate.text =
                        (it.data as AlbumInfoModel).data!!.studentrating!!.rating
                    duration.text = (it.data as AlbumInfoModel).data!!.albumInfo!!.totalLength
                    // Shows the lesson count, for example three video lessons give "3 Lessons".
                    totalesson.text = (it.data as AlbumInfoModel).data!!.videoLessons!!.size.toString()+ " Lessons"
                    // The lesson adapter also receives the purchase flag plus artist, category and
                    // slug for each row.
                    lessonAdapter!!.setList(
                        (it.data as AlbumInfoModel).data!!.videoLessons!!,
                        (it.data as AlbumInfoModel).data!!.isCoursePurchased!!.credit!!,
                        (it.data as AlbumInfoModel).data!!.albumInfo!!.aArtist!!,
                        (it.data as AlbumInfoModel).data!!.albumInfo!!.category!!,
                        (it.data as AlbumInfoModel).data!!.albumInfo!!.slug!!
                    )

                    // The language list is passed with a safe call, so a null language list
                    // reaches setList as null.
                    languageAdapter?.let {it1 ->
                        it1.setList(
                            (it.data as AlbumInfoModel).data!!
                                .albumInfo?.language
                        )
                    }

                    // The buy button is hidden only when credit is true, that is when the course
                    // is already purchased.
                    if ((it.data as AlbumInfoModel).data!!.isCoursePurchased!!.credit==true){
                        btn_buy.visibility=View.GONE
                    }else{
                        btn_buy.visibility=View.VISIBLE
                    }
                    // Sends a "Course Page" event with the platform and the course category to the
                    // app-wide tracker.
                    val props = JSONObject()
                    props.put("source", "Android")
                    props.put("course name", (it.data as AlbumInfoModel).data!!.albumInfo!!.category)
                    Myapp.getInstance().mMixpanel.track("Course Page", props)


                    (it.data as AlbumInfoModel).data!!.albumInfo!!.category?.let { it1 -> recordScreenView(it1) }


                }
                // LOADING shows the progress dialog, and SUCCESS and ERROR both hide it again.
                unnamed.Status.LOADING -> {
                    dialog.showDialog()
                }
                unnamed.Status.ERROR -> {
                    dialog.hideDialog()
                    // The message is interpolated, so a null message shows the text "null".
                    dialog.showToast("${it.message}")
                }
            }
        })

        // Handles create-order results by opening PaymentActivity with the transaction data.
        viewModel.getCreateOrder().observe(this, {
            when (it.status) {
                unnamed.Status.SUCCESS -> {
                    dialog.hideDialog()

                    val props = JSONObject()
                    props.put("source", "Android")
                    props.put("course name", category)
                    props.put("amount", amount)
                    Myapp.getInstance().mMixpanel.track("Order Created", props)
                    val i = Intent(this@LessonActivity, PaymentActivity::class.java)
                    // courseName, txnid and key come from the order and are asserted non-null,
                    // while amount, albumid, category and artist come from the loaded lesson page.
                    i.putExtra("coursename", (it.data as CreateOrderModel).data!!.courseName!!)
                    i.putExtra("tranxid", (it.data as CreateOrderModel).data!!.txnid!!)
                    i.putExtra("key", (it.data as CreateOrderModel).data!!.key!!)
                    i.putExtra("amount", amount)
                    i.putExtra("albumid", albumid)
                    i.putExtra("coursecategory", category)
                    i.putExtra("artist", artisttitle)
                    // It reuses request code 123, so coming back from payment reloads the page as
                    // well.
                    startActivityForResult(i, 123)
                }
                unnamed.Status.LOADING -> {
                    dialog.showDialog()
                }
                unnamed.Status.ERROR -> {
                    dialog.hideDialog()
                    dialog.showToast("${it.message}")
                }
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so a cancelled checkout or payment also triggers a
        // reload.
        if (requestCode == 123) {
            viewModel.LessonPage("${mypref.getUsertoken()}", id,  lang)
        }
    }

    /**
     * It mirrors the txt_back logic, so the system back key also opens HomeScreen when from is
     * "notification".
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (from.equals("notification")){
            val intent= Intent(this,HomeScreen::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()

        }else{
            finish()
        }
    }

    /**
     * It stores the choice first, so later reloads from onActivityResult use the same language,
     * then it fetches the page in that language.
     */
    override fun onLangSelect(language: String) {
        lang=language
        viewModel.LessonPage("${mypref.getUsertoken()}", id,  language)

    }
}
