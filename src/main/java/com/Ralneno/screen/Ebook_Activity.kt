/*
 * Fetches an ebook by the "URL" extra and shows its HTML in a WebView. onCreate reads the URL,
 * builds the preferences and progress dialog, then sets up the view model before the observer,
 * since both the observer and the request use the lateinit viewModel. The request's status then
 * decides the result: loading shows the dialog, success loads the HTML and error shows a toast.
 */
package com.Ralneno.screen

import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.Ralneno.R
import com.Ralneno.base.BaseActivity
import com.Ralneno.model.EbookReqModel
import com.Ralneno.util.PrefManager
import com.Ralneno.utils.CustomDialog

import kotlinx.android.synthetic.main.activity_ebook.*

import unnamed.CommonViewModel
import unnamed.Status

class Ebook_Activity : BaseActivity() {
    var url: String = ""
    lateinit var mypref: PrefManager
    lateinit var dialog:CustomDialog
    lateinit var viewModel: CommonViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.getExtras() != null) {
            // With no extras the url stays empty; with extras but no "URL" key the !! throws.
            url = intent!!.extras!!.getString("URL")!!
        }
        setContentView(R.layout.activity_ebook)
        mypref = PrefManager(this)
        dialog = CustomDialog(this)
        setupViewModel()
        setupObserver()
        // Throws if no user token is stored.
        viewModel.Ebook(mypref.usertoken!!, EbookReqModel(url))
    }
    fun setupViewModel() {
        // Scoped to this activity, so the same view model survives configuration changes.
        viewModel = ViewModelProviders.of(this).get(CommonViewModel::class.java)
    }
    fun setupObserver() {
        // Bound to the activity's lifecycle, so updates stop once it is destroyed.
        viewModel.getEbook().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()

                    // Any null level in the response throws here. The HTML is loaded as
                    // UTF-8 text rather than URL-encoded data.
                    webview.loadDataWithBaseURL(null, it.data!!.data!!.ebook!!.ebookDescription!!, "text/html", "UTF-8", null)

                }
                Status.LOADING -> {
                    dialog.showDialog()
                }
                Status.ERROR -> {
                    dialog.hideDialog()
                    // Error text from the response is shown as a long toast.
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }
                else -> {

                }

            }

        })
    }
}
