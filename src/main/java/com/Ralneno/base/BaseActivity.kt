/*
 * Gives subclasses one shared "Loading" progress dialog. It is created in onCreate, cannot be
 * cancelled and is indeterminate; showDialog and hideDialog toggle it.
 */
package com.Ralneno.base

import android.app.ProgressDialog
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {
    lateinit var mProgressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mProgressDialog = ProgressDialog(this)
        mProgressDialog.setMessage("Loading")
        mProgressDialog.setCancelable(false)
        mProgressDialog.isIndeterminate = true
    }

    /**
     * Calling this before onCreate throws, because mProgressDialog is lateinit and not yet
     * assigned.
     */
    fun showDialog() {
        mProgressDialog.show()
    }

    fun hideDialog() {
        mProgressDialog.hide()
    }
}
