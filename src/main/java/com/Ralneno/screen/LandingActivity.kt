package com.Ralneno.screen

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.Ralneno.R
import com.Ralneno.base.BaseActivity

/**
 * The first screen of a signed-out user: it leads to sign-in and to sign-up. It stays below them,
 * so Back from either returns here.
 */
class LandingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landing)
        findViewById<View>(R.id.landing_login).setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        findViewById<View>(R.id.landing_signup).setOnClickListener {
            startActivity(Intent(this, SignupActivity::class.java))
        }
    }
}
