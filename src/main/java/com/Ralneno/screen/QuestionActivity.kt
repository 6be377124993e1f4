/*
 * Shows two interest questions as groups of tappable tiles, keeps the label of the chosen tile in
 * each answered group, and sends both answers to the backend through CommonViewModel. onCreate
 * reads the stored profile, creates the view model and subscribes to its save-question result
 * before wiring the tile and submit listeners, so a response can only arrive once the observer is
 * in place. Submitting builds one ReqQuestionModel holding two Question entries. The observer
 * shows a progress dialog while loading, a toast on error, and on success stores interest flags in
 * PrefManager and replaces this screen with HomeScreen.
 */
package com.Ralneno.screen

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.Ralneno.R
import com.Ralneno.adapter.InterestAdapter
import com.Ralneno.application.Myapp
import com.Ralneno.base.BaseActivity
import com.Ralneno.model.LoginData
import com.Ralneno.model.Question
import com.Ralneno.model.ReqQuestionModel
import com.Ralneno.util.PrefManager
import com.Ralneno.utils.CustomDialog
import com.google.gson.Gson
import kotlinx.android.synthetic.main.question_interest.*
import org.json.JSONObject
import unnamed.CommonViewModel
import unnamed.Status

class QuestionActivity : BaseActivity(), View.OnClickListener {
    lateinit var gson: Gson
    lateinit var mypref: PrefManager
    lateinit var dialog: CustomDialog
    private val surl = "https://payuresponse.firebaseapp.com/success"
    private val furl = "https://payuresponse.firebaseapp.com/failure"
    var albumid: String = ""
    var amount: String = ""
    var metatitle: String = ""
    var category: String = ""
    var slug: String = ""
    var videotitle: String = ""
    var artisttitle: String = ""
    var from: String = ""
    var lang = "english"
    var artistname = ""
    var artistcat = ""
    var artistpic = ""
    /**
     * The label text of the chosen tile in the yes, no and yn group. An empty string means that
     * group is still unanswered, and submit checks for exactly that.
     */
    var ans1 = ""
    /**
     * The label text of the chosen tile in the p1 and p2 group. As with ans1, an empty string
     * blocks submit.
     */
    var ans2 = ""

    /**
     * The same request object is reused on every submit. Only its questions field is replaced.
     */
    var reqQuestionModel = ReqQuestionModel()
    var questionModel = arrayListOf<Question>()
    /**
     * question carries ans1 and question1 carries ans2. Both objects are overwritten in place on
     * each submit rather than created anew.
     */
    var question = Question()
    var question1 = Question()
    lateinit var obj: LoginData
    lateinit var viewModel: CommonViewModel

    var interestadpater: InterestAdapter? = null

    var id: Int = 0
    lateinit var sampleurl: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.question_interest)

        mypref = PrefManager(this)
        dialog = CustomDialog(this)
        gson = Gson()
        // The double-bang means a stored profile string is required here; without one this line
        // throws before any view is wired.
        obj = gson.fromJson(mypref.profile!!, LoginData::class.java)
        dialog.hidSystemUI()
        setupViewModel()
        setupObserver()


        // The z1 and z2 pair only swaps styling between the two tiles. No answer variable is set,
        // so this choice does not appear in the submitted request.
        item_z1.setOnClickListener {
            txt_z1.setTextColor(resources.getColor(R.color.white))
            txt_z2.setTextColor(resources.getColor(R.color.black))
            ic_z1.setImageDrawable(getDrawable(R.drawable.professionw))
            ic_z2.setImageDrawable(getDrawable(R.drawable.hobbyb))
            item_z1.setBackground(getDrawable(R.drawable.bg_select_language))
            item_z2.setBackground(getDrawable(R.drawable.bg_unselect_language))

        }

        item_z2.setOnClickListener {
            txt_z1.setTextColor(resources.getColor(R.color.black))
            txt_z2.setTextColor(resources.getColor(R.color.white))
            ic_z1.setImageDrawable(getDrawable(R.drawable.professionb))
            ic_z2.setImageDrawable(getDrawable(R.drawable.hobbyw))
            item_z2.setBackground(getDrawable(R.drawable.bg_select_language))
            item_z1.setBackground(getDrawable(R.drawable.bg_unselect_language))

        }

        // Each tile listener follows one pattern. It gives the tapped tile white text, the
        // selected background and the white icon, and resets its siblings to black text and
        // unselected styling. It then copies the tapped tile's label into that group's answer
        // variable.
        item_p1.setOnClickListener {
            txt_p1.setTextColor(resources.getColor(R.color.white))
            txt_p2.setTextColor(resources.getColor(R.color.black))
            ic_p1.setImageDrawable(getDrawable(R.drawable.notinterestedw))
            ic_p2.setImageDrawable(getDrawable(R.drawable.notinterestedb))
            item_p1.setBackground(getDrawable(R.drawable.bg_select_language))
            item_p2.setBackground(getDrawable(R.drawable.bg_unselect_language))
            ans2 = txt_p1.text.toString()
        }

        item_p2.setOnClickListener {
            txt_p1.setTextColor(resources.getColor(R.color.black))
            txt_p2.setTextColor(resources.getColor(R.color.white))
            ic_p1.setImageDrawable(getDrawable(R.drawable.notinterestedb))
            ic_p2.setImageDrawable(getDrawable(R.drawable.notinterestedw))
            item_p2.setBackground(getDrawable(R.drawable.bg_select_language))
            item_p1.setBackground(getDrawable(R.drawable.bg_unselect_language))
            ans2 = txt_p2.text.toString()

        }

        // This group is three-way, so each listener resets both of the other two tiles.
        item_yes.setOnClickListener {
            txt_yes.setTextColor(resources.getColor(R.color.white))
            txt_no.setTextColor(resources.getColor(R.color.black))
            txt_yn.setTextColor(resources.getColor(R.color.black))
            ic_y.setImageDrawable(getDrawable(R.drawable.yesw))
            ic_n.setImageDrawable(getDrawable(R.drawable.nob))
            ic_yn.setImageDrawable(getDrawable(R.drawable.iwantob))
            item_yes.setBackground(getDrawable(R.drawable.bg_select_language))
            item_no.setBackground(getDrawable(R.drawable.bg_unselect_language))
            item_yn.setBackground(getDrawable(R.drawable.bg_unselect_language))
            ans1 = txt_yes.text.toString()

        }

        item_no.setOnClickListener {
            txt_no.setTextColor(resources.getColor(R.color.white))
            txt_yes.setTextColor(resources.getColor(R.color.black))
            txt_yn.setTextColor(resources.getColor(R.color.black))
            ic_n.setImageDrawable(getDrawable(R.drawable.now))
            ic_y.setImageDrawable(getDrawable(R.drawable.yesb))
            ic_yn.setImageDrawable(getDrawable(R.drawable.iwantob))
            item_no.setBackground(getDrawable(R.drawable.bg_select_language))
            item_yes.setBackground(getDrawable(R.drawable.bg_unselect_language))
            item_yn.setBackground(getDrawable(R.drawable.bg_unselect_language))
            ans1 = txt_no.text.toString()


        }

        item_yn.setOnClickListener {
            txt_yn.setTextColor(resources.getColor(R.color.white))
            txt_yes.setTextColor(resources.getColor(R.color.black))
            txt_no.setTextColor(resources.getColor(R.color.black))
            ic_yn.setImageDrawable(getDrawable(R.drawable.iwanttobw))
            ic_y.setImageDrawable(getDrawable(R.drawable.yesb))
            ic_n.setImageDrawable(getDrawable(R.drawable.nob))
            item_yn.setBackground(getDrawable(R.drawable.bg_select_language))
            item_yes.setBackground(getDrawable(R.drawable.bg_unselect_language))
            item_no.setBackground(getDrawable(R.drawable.bg_unselect_language))
            ans1 = txt_yn.text.toString()
        }
        btn_submit.setOnClickListener {
            // Both groups must have a choice. For example, tapping item_yes and then submit with
            // no p tile chosen leaves ans2 empty, so only the toast is shown.
            if (!ans1.equals("") && !ans2.equals("")) {

                question.question = "Are you a professional?"
                question.answer = ans1
                // The list is rebuilt from the same question objects on every accepted tap of submit.
                questionModel.clear()
                questionModel.add(question)
                question1.question = "Are you open for Auditions/Competitions?"
                question1.answer = ans2
                questionModel.add(question1)
                reqQuestionModel.questions = questionModel


                // The request goes out through the view model. Its progress and result come back
                // only through the observer registered in setupObserver.
                viewModel.SaveQuestion(mypref.usertoken.toString(), reqQuestionModel)

            } else {
                dialog.showToast("please answer above question")

            }
        }
        // Records an analytics event with a source property each time onCreate runs, which is
        // separate from the "Question" event sent after a successful save.
        val properties = JSONObject()
        properties.put("source", "Android")
        Myapp.getInstance().mMixpanel.track("Question Page", properties)


    }

    fun setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(CommonViewModel::class.java)
    }

    fun setupObserver() {
        // The observation is bound to this activity's lifecycle, so updates stop once the activity
        // is destroyed.
        viewModel.getsaveQuestion().observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()
                    val properties = JSONObject()
                    properties.put("source", "Android")
                    Myapp.getInstance().mMixpanel.track("Question", properties)
                    // Both safe calls must reach a true value before capinterest is set. A missing
                    // data object or a false flag leaves capinterest unchanged, while setInterest
                    // runs on every success.
                    mypref.setInterest("2")
                    if (resource.data?.data?.interestCaptured == true) {
                        mypref.capinterest = true

                    }
                    // finish removes this screen, so going back from HomeScreen does not return to
                    // the questions.
                    startActivity(Intent(this, HomeScreen::class.java))
                    finish()


                }
                Status.LOADING -> {
                    dialog.showDialog()
                }
                // The dialog is hidden before the toast, so the user can tap submit again with the
                // same answers.
                Status.ERROR -> {
                    //Handle Error
                    dialog.hideDialog()
                    dialog.showToast(resource.message.toString())
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onClick(view: View?) {
    }

    /**
     * super runs first, and then one of two exits follows. If from equals "notification",
     * HomeScreen is started with CLEAR_TOP and CLEAR_TASK so it becomes the only screen in a new
     * task. Otherwise this activity just finishes.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if (from.equals("notification")) {
            val returnIntent = Intent(this, HomeScreen::class.java)
            returnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            returnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(returnIntent)
            finish()
        } else {
            finish()
        }
    }


}
