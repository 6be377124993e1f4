/*
 * Shows the user's purchased courses as a certificate list, fetches the tapped course's
 * certificate PDF through the shared view model, and lets the user save or share it. A row tap
 * reaches onCertidownload, which records the name and starts the request. The observer then shows
 * a progress dialog, an error toast or, on success, decodes the Base64 payload into pdfBytes and
 * renders it in an overlay. The download and share buttons reuse pdfBytes and certname, so they
 * rely on a certificate having loaded first.
 */
package com.Ralneno.screen

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Base64
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Ralneno.Interface.OnCertificateclick
import com.Ralneno.R
import com.Ralneno.adapter.ProfileCertificateListAdapter
import com.Ralneno.base.BaseActivity
import com.Ralneno.model.CertificateDataModel
import com.Ralneno.model.CertificateReqModel
import com.Ralneno.model.CoursePurchased
import com.Ralneno.util.PrefManager
import com.Ralneno.utils.CustomDialog
import com.github.barteksc.pdfviewer.PDFView
import java.io.File
import java.io.FileOutputStream
import unnamed.CommonViewModel
import unnamed.Status

/**
 * Implements the adapter's click interface itself, so row taps land in onCertidownload.
 */
class Certificate_List : BaseActivity(), OnCertificateclick {

    var certificateAdapter: ProfileCertificateListAdapter? = null
    /**
     * Replaced by the "allcourse" extra; without extras the list stays empty.
     */
    var courseList = ArrayList<CoursePurchased>()
    lateinit var mypref: PrefManager
    lateinit var viewModel: CommonViewModel
    lateinit var dialog: CustomDialog
    lateinit var mypdf: PDFView
    /**
     * Read from the "Comp" extra (false when absent) and handed to the adapter with the list.
     */
    var comp=false
    /**
     * Assigned only when a SUCCESS result arrives; both file buttons read it.
     */
    lateinit var pdfBytes: ByteArray
    private val READ_STORAGE_PERMISSION_REQUEST_CODE = 41
    /**
     * Set on every row tap and used as the file name by both save paths.
     */
    var certname = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.certificatelist)

        if (intent.extras != null) {
            // Whenever extras exist, "allcourse" must be among them; the !! throws otherwise.
            courseList = intent!!.extras!!.getParcelableArrayList<CoursePurchased>("allcourse")!!
            comp = intent!!.extras!!.getBoolean("Comp")
        }


        mypref = PrefManager(this)
        dialog = CustomDialog(this)

        setupViewModel()
        // Must follow setupViewModel, because the observer reads the lateinit viewModel.
        setupObserver()

        mypdf = findViewById<PDFView>(R.id.pdfView11)

        val layoutManager = LinearLayoutManager(this)
        certificateAdapter = ProfileCertificateListAdapter(this, this)
        layoutManager.orientation = RecyclerView.VERTICAL
        findViewById<RecyclerView>(R.id.recyclerlist_certificate).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recyclerlist_certificate).itemAnimator = DefaultItemAnimator()
        certificateAdapter!!.setList(courseList,comp)
        findViewById<RecyclerView>(R.id.recyclerlist_certificate).setAdapter(certificateAdapter)


        findViewById<TextView>(R.id.txt_back).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.close1).setOnClickListener {
            // Only hides the overlay; pdfBytes and certname keep the last certificate.
            findViewById<RelativeLayout>(R.id.certui1).isVisible = false
        }

        findViewById<ImageView>(R.id.download1).setOnClickListener {
            // Both storage permissions are needed; otherwise they are requested and nothing is
            // written, so the user taps again after granting.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                writeBytesAsPdf(pdfBytes)
            } else {
                requestPermissionForReadExtertalStorage()
            }

        }

        findViewById<ImageView>(R.id.share1).setOnClickListener {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                myshare(pdfBytes)
            } else {
                requestPermissionForReadExtertalStorage()
            }

        }
    }

    fun setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(CommonViewModel::class.java)
    }

    fun setupObserver() {
        // Bound to this activity's lifecycle, so updates stop once it is destroyed.
        viewModel.getCERtificateInfo().observe(this, {
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()

                    findViewById<RelativeLayout>(R.id.certui1).isVisible = true

                    val data = it.data as CertificateDataModel


                    // The payload carries the raw PDF bytes as Base64; they are kept for saving
                    // and sharing.
                    pdfBytes = Base64.decode(data.data!!.certificateB64, Base64.NO_WRAP)
                    mypdf.fromBytes(pdfBytes)
                        .defaultPage(0)
                        .load()

                }
                Status.LOADING -> {
                    dialog.showDialog()
                }
                Status.ERROR -> {
                    dialog.hideDialog()
                    // A null message still appears, as the text "null", through the string
                    // template.
                    dialog.showToast("${it.message}")
                }

            }
        })
    }

    override fun onCertidownload(albumid: Int,name:String) {
        certname = name
        // The stored token is required; the !! throws if none is saved.
        viewModel.GetCertificateInfo(
            mypref.usertoken!!,
            CertificateReqModel(albumid)
        )
    }

    fun writeBytesAsPdf(bytes: ByteArray){
        val env = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).toString()
        // createTempFile puts a generated number between prefix and suffix, so repeat downloads
        // make separate files; a prefix under three characters throws IllegalArgumentException.
        val outFile = File.createTempFile(certname, ".pdf", File(env))
        val outputStream = FileOutputStream(outFile)
        outputStream.write(bytes)
        outputStream.close()
        dialog.showToast("Downloaded Successfully");
    }
    fun myshare(bytes: ByteArray){

        val envx = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).toString()
        // A fixed "<certname>.pdf" path, overwritten each time the same certificate is shared.
        val outFilex = File(envx,"$certname.pdf")
        val outputStreamx = FileOutputStream(outFilex)
        outputStreamx.write(bytes)
        outputStreamx.close()



        val dirdfd = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).toString()
        // Rebuilds the path just written, so the check below finds the file when the write
        // succeeded.
        val target = File(dirdfd,"$certname.pdf")

        if (target.exists()) {
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.type = "application/pdf"
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //temp permission for receiving app to read this file
            share.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    this,
                    packageName + ".provider",
                    target
                )
            )

            startActivity(Intent.createChooser(share, "choose one"))
        }



    }

    fun requestPermissionForReadExtertalStorage() {
        try {
            // Request code 41 tags this request when the result is delivered.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                ),
                READ_STORAGE_PERMISSION_REQUEST_CODE
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // The failure is logged and then still propagates to the caller.
            throw e
        }
    }


}
