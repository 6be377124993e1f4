/*
 * Plays a preview of a video whose path arrives in the launching intent. onCreate reads the
 * "videolink" extra into ccategory1, inflates the preview layout, and parses the stored profile
 * JSON into obj with Gson. It then hands the path to the layout's video view and starts playback.
 */
package com.Ralneno.screen

import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.Ralneno.R
import com.Ralneno.base.BaseActivity
import com.Ralneno.model.CompetationData
import com.Ralneno.model.LoginData
import com.Ralneno.util.PrefManager
import com.Ralneno.utils.CustomDialog
import com.google.gson.Gson
import com.hbisoft.pickit.PickiT
import java.io.File
import kotlinx.android.synthetic.main.preview_video.*
import okhttp3.RequestBody
import unnamed.CommonViewModel

class PreviewVideo_Activity : BaseActivity() {

    lateinit var obj: LoginData
    private var mdialog: AlertDialog? = null
    lateinit var percentText: TextView
    lateinit var mProgressBar: ProgressBar
    lateinit var viewModel: CommonViewModel
    lateinit var pDialog: SweetAlertDialog
    lateinit var gson: Gson
    lateinit var progressBar: ProgressDialog
    lateinit var competationData: CompetationData
    lateinit var mypref: PrefManager
    lateinit var dialog: CustomDialog
    var cbanner: String = ""
    var ctitle1: String = ""
    var cdesc1: String = ""
    var ccategoryID1: Int = 0
    var cprice1: String = ""
    var cispaid1: Boolean = false
    var cparticpate1: String = ""
    var cisparticipate1: Boolean = false
    var crules1: String = ""
    var cuplodtype1: String = ""

    lateinit var requestBody: RequestBody
    lateinit var file1: File
    var camount1: String = ""
    var ccategory1: String = ""
    var READ_EXTERNAL_STORAGE: Int = 1
    var REQUEST_TAKE_GALLERY_VIDEO: Int = 2
    lateinit var pickiT: PickiT
    var startdate: String = ""
    var enddate: String = ""
    lateinit var alertDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.extras != null) {
            // The !! here throws if extras exist but hold no "videolink" string. With no extras at
            // all, ccategory1 keeps its initial value.
            ccategory1 = intent?.extras!!.getString("videolink")!!
        }
        setContentView(R.layout.preview_video)
        mypref = PrefManager(this)
        dialog = CustomDialog(this)
        gson = Gson()
        // getProfile()!! throws when no profile is stored. Otherwise its JSON is mapped onto
        // LoginData and kept in obj.
        obj = gson.fromJson(mypref.getProfile()!!, LoginData::class.java)

        // pvideoView is bound through the synthetic preview_video import, so it can only be
        // reached after setContentView has run.
        pvideoView.setVideoPath(ccategory1)
        pvideoView.start()

    }
}
