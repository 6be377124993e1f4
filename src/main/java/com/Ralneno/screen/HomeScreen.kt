/*
 * Runs the app's main screen. onCreate reads the stored config and profile JSON from PrefManager,
 * fills the drawer header, logs a screen-view analytics event, may show a tip dialog built from
 * the launch extras, and wires the drawer, the toolbar icons, the custom tab frames and the bottom
 * navigation. Every tab switch goes through loadfragment, which passes the three access and album
 * values from the launch intent to the new fragment. The unread badge compares the config's
 * notificationCount with the count stored in preferences. Update callbacks are forwarded to
 * InAppUpdate, which onCreate creates before any of them can run.
 */
package com.Ralneno.screen

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.Ralneno.R
import com.Ralneno.application.InAppUpdate
import com.Ralneno.base.BaseActivity
import com.Ralneno.fragment.ChatFragment
import com.Ralneno.fragment.CompetationFragment
import com.Ralneno.fragment.DashboardFragment
import com.Ralneno.fragment.NotificationFragment
import com.Ralneno.fragment.PremiumFragment
import com.Ralneno.fragment.PremiumFragment1
import com.Ralneno.fragment.ProfileFragment
import com.Ralneno.fragment.ReelsFragment
import com.Ralneno.fragment.SelectPerformanceFragment
import com.Ralneno.model.ConfigData
import com.Ralneno.model.LoginData
import com.Ralneno.util.PrefManager
import com.bumptech.glide.Glide
import com.github.ivbaranov.mli.MaterialLetterIcon
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.minibugdev.drawablebadge.DrawableBadge

import de.hdodenhof.circleimageview.CircleImageView

class HomeScreen : BaseActivity() {
    lateinit var alertDialog: AlertDialog
    /**
     * These three values default to "NON" and keep it when the intent has no extras or lacks the
     * key; loadfragment copies them into every fragment's arguments.
     */
    var allpass: String="NON"
    var all_albumid: String="NON"
    var all_albumamount: String="NON"
    lateinit var gson: Gson
    lateinit var gson1: Gson
    /**
     * Both are parsed in onCreate and read by the badge, visibility and header code, so none of
     * those may run before onCreate has parsed them.
     */
    lateinit var obj: ConfigData
    lateinit var obj1: LoginData
    lateinit var mypref: PrefManager
    lateinit var drawable1: DrawableBadge
    /**
     * Shared result of notificationicon and notificationicon1; each call overwrites it with the
     * latest unread count.
     */
    var count: Int = 0
    private var appUpdateManager: AppUpdateManager? = null
    // Getter renamed so it does not clash with Activity.getTitle()
    @get:JvmName("getTitle_2")
    var title: String =""
    /**
     * These stay empty unless the launch extras carry a "title" key, and btn_showMessage reads
     * them to fill the tip dialog.
     */
    var maintitle: String =""
    var celbname: String =""
    var imgpath: String =""
    private lateinit var inAppUpdate: InAppUpdate
    var MY_REQUEST_CODE:Int=200
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.homescreen)
        inAppUpdate = InAppUpdate(this)
        // Must be assigned before recordScreenView on the next line, which reads this lateinit
        // field.
        firebaseAnalytics = Firebase.analytics
        recordScreenView()
        findViewById<ImageView>(R.id.img_menu).setOnClickListener(View.OnClickListener {
            findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.START)
        })
        val navView2 = findViewById<NavigationView>(R.id.new_nav_view)
        // Each drawer selection is checked and closes the drawer; only nav_profile opens anything,
        // and returning true keeps the item shown as selected.
        navView2.setNavigationItemSelectedListener(NavigationView.OnNavigationItemSelectedListener { item ->
            item.isChecked = true
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
            if (item.itemId == R.id.nav_profile) {
                val i2 = Intent(this, ProfileFragment::class.java)
                startActivity(i2)
            }
            true
        })
        mypref = PrefManager(this)
        gson = Gson()
        var temp: String? = mypref.getConfig()
        // temp!! throws if no config JSON has been stored, so the activity cannot start without a
        // saved config.
        obj = gson.fromJson(temp!!, ConfigData::class.java)
        Log.d("int",mypref.capinterest.toString())
        gson1 = Gson()
        temp = mypref.getProfile()
        obj1 = gson1.fromJson(temp!!, LoginData::class.java)
        val navigationView: NavigationView = findViewById(R.id.new_nav_view)
        val headerView = navigationView.getHeaderView(0)
        // A name that is null or empty falls back to "CS", so "Ana" shows Ana's letter while ""
        // shows "CS".
        if(obj1.firstName!=null){
            if(obj1.firstName!!.length>0){
                headerView.findViewById<MaterialLetterIcon>(R.id.namc).setLetter(obj1.firstName)
            }else{
                headerView.findViewById<MaterialLetterIcon>(R.id.namc).setLetter("CS")
            }
        }else{
            headerView.findViewById<MaterialLetterIcon>(R.id.namc).setLetter("CS")
        }
        // The interest preference is stored as the string "2" when capinterest is true and "1"
        // otherwise.
        if(mypref.capinterest){
            mypref.setInterest("2")
        }else{
            mypref.setInterest("1")
        }
        if (intent.extras!=null)
        {
            allpass = intent.extras!!.getString("ALLACCESS", "NON")
            all_albumid = intent.extras!!.getString("Albumid", "NON")
            all_albumamount = intent.extras!!.getString("albumamount", "NON")
            // The "title" key alone triggers the dialog; "message", "name" and "img" must then
            // also be present, or the !! calls throw.
            if(intent.extras!!.getString("title")!=null){
                title = intent.extras!!.getString("title")!!
                maintitle= intent.extras!!.getString("message")!!
                celbname= intent.extras!!.getString("name")!!
                imgpath= intent.extras!!.getString("img")!!
                btn_showMessage()
            }
        }
        findViewById<ImageView>(R.id.notifiy).setOnClickListener(View.OnClickListener {
            val i2 = Intent(this, NotificationFragment::class.java)
            startActivity(i2)
        })
        findViewById<ImageView>(R.id.chat).setOnClickListener(View.OnClickListener {
            val i2 = Intent(this, ChatFragment::class.java)
            startActivity(i2)
        })



        // Marks the first tab icon active to match the DashboardFragment loaded below.
        findViewById<ImageView>(R.id.id1).setActivated(true)
        // Each tab frame activates its own icon, clears the other five, swaps in its fragment and
        // refreshes the unread badge.
        findViewById<FrameLayout>(R.id.id11).setOnClickListener(
            View.OnClickListener {
                findViewById<ImageView>(R.id.id1).setActivated(true)
                findViewById<ImageView>(R.id.id2).setActivated(false)
                findViewById<ImageView>(R.id.id3).setActivated(false)
                findViewById<ImageView>(R.id.id4).setActivated(false)
                findViewById<ImageView>(R.id.id5).setActivated(false)
                findViewById<ImageView>(R.id.id6).setActivated(false)
                loadfragment(DashboardFragment())
                notificationicon1()

            }
        )

        findViewById<FrameLayout>(R.id.id31).setOnClickListener(
            View.OnClickListener {
                findViewById<ImageView>(R.id.id3).setActivated(true)
                findViewById<ImageView>(R.id.id2).setActivated(false)
                findViewById<ImageView>(R.id.id1).setActivated(false)
                findViewById<ImageView>(R.id.id4).setActivated(false)
                findViewById<ImageView>(R.id.id5).setActivated(false)
                findViewById<ImageView>(R.id.id6).setActivated(false)
                loadfragment(CompetationFragment())
                notificationicon1()

            }
        )

        findViewById<FrameLayout>(R.id.id61).setOnClickListener(
            View.OnClickListener {
                findViewById<ImageView>(R.id.id6).setActivated(true)
                findViewById<ImageView>(R.id.id2).setActivated(false)
                findViewById<ImageView>(R.id.id1).setActivated(false)
                findViewById<ImageView>(R.id.id3).setActivated(false)
                findViewById<ImageView>(R.id.id4).setActivated(false)
                findViewById<ImageView>(R.id.id5).setActivated(false)
                loadfragment(PremiumFragment())
                notificationicon1()

            }
        )


        // Sets the badge and the first fragment before the user taps anything.
        notificationicon1()
        loadfragment(DashboardFragment())
        // A null tint list lets the menu icons keep their own drawable colours.
        findViewById<BottomNavigationView>(R.id.nav_view).itemIconTintList = null
        // Only an explicit false hides the community item; otherwise it stays visible.
        if(obj.chatFeature == false){
            findViewById<BottomNavigationView>(R.id.nav_view).findViewById<View>(R.id.navigation_communit).setVisibility(View.GONE);

        }
        // Unlisted item ids load nothing, but returning true still marks the item as selected.
        findViewById<BottomNavigationView>(R.id.nav_view).setOnNavigationItemSelectedListener(object :
            BottomNavigationView.OnNavigationItemSelectedListener{
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.navigation_home -> {
                        loadfragment(DashboardFragment())
                    }
                    R.id.navigation_competition -> {
                        loadfragment(CompetationFragment())
                    }
                    R.id.navigation_live -> {
                        loadfragment(SelectPerformanceFragment())
                    }
                    R.id.navigation_communit -> {
                        loadfragment(PremiumFragment1())
                    }
                    R.id.navigation_reels -> {
                        loadfragment(ReelsFragment())
                    }
                }
                return true
            }
        })
    }

    private fun recordScreenView(
    ) {
        // Logs a SCREEN_VIEW event with a fixed screen name and class, once per onCreate.
        val params = ParametersBuilder()
        params.param(FirebaseAnalytics.Param.SCREEN_NAME, "Home Page")
        params.param(FirebaseAnalytics.Param.SCREEN_CLASS, "HomeScreen")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params.bundle)
    }

    /**
     * Builds the tip dialog from layout_tips and the fields set from the extras. A message of
     * Hello shows as "Hello" in quotes, and a name of Sam shows as "By Sam". Glide loads imgpath
     * into the avatar on its own schedule, so the dialog can appear before the image does.
     */
    fun btn_showMessage() {
        val customAlertDialog = AlertDialog.Builder(this@HomeScreen, R.style.CustomAlertDialog)
        val customView = layoutInflater.inflate(R.layout.layout_tips,null)
        val tips_title = customView.findViewById<TextView>(R.id.tips_title)
        val tips_maintxt = customView.findViewById<TextView>(R.id.tips_maintxt)
        val celeb_name = customView.findViewById<TextView>(R.id.celeb_name)
        val avtar_img = customView.findViewById<CircleImageView>(R.id.tips_avatar)
        val close_dilog = customView.findViewById<Button>(R.id.closetips)
        tips_title.text=title
        tips_maintxt.text="\""+maintitle+"\""
        celeb_name.text="By "+celbname
        Glide.with(this).load(imgpath).into(avtar_img)
        customAlertDialog.setView(customView)
        // show() returns the created dialog, so cancel settings and the window background are
        // applied after it is on screen.
        val dialog = customAlertDialog.show()
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        // A transparent window background lets only the custom layout's own background show.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        close_dilog.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Hides a tab frame only when its config flag is exactly false, and leaves it visible for any
     * other value.
     */
    fun setBottomNavigationVisibility() {
        // Show or hide menu items based on the boolean response
        if (obj.competition == false) {
            findViewById<FrameLayout>(R.id.id31).setVisibility(View.GONE);
        }
        if (obj.profile == false) {
            findViewById<FrameLayout>(R.id.id41).setVisibility(View.GONE);
        }
        if (obj.chatFeature == false) {
            findViewById<FrameLayout>(R.id.id21).setVisibility(View.GONE);
        }

    }

    /**
     * Replaces any existing arguments on the fragment with a new Bundle under the keys allpass,
     * all_ID and all_Amount. commit() queues the swap in nav_fragment rather than running it at
     * once, and the method always returns true.
     */
    fun loadfragment(fragment: Fragment): Boolean {
        val bundle = Bundle()
        bundle.putString("allpass", allpass)
        bundle.putString("all_ID", all_albumid)
        bundle.putString("all_Amount", all_albumamount)
        fragment.arguments=bundle
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.nav_fragment, fragment)
            .commit()
        return true
    }

    fun notificationicon(): Drawable? {
        // noticount is stored as a string, so a value that is not numeric throws
        // NumberFormatException here.
        val oldcount: Int = mypref.noticount!!.toInt()
        // Unread is the config count minus the stored count when the config count is larger. For
        // example, 12 and "9" give 3, while 12 and "15" give 0.
        if (oldcount< obj.notificationCount!!){
            count= obj.notificationCount!!-mypref.noticount!!.toInt()
        }else{
            count=0;
        }
        // Returns the notification drawable with count drawn as a badge; maximumCounter(99) caps
        // the number shown on the badge.
        return DrawableBadge.Builder(this)
            .drawableResId(R.drawable.ic_color_notification1) // original drawable resource
            .badgeColor(R.color.badgeColor)
            .badgeSize(R.dimen.badge_size)
            .badgeMargin(R.dimen.badge_margin)
            .textColor(R.color.textColor)
            .showBorder(true)
            .badgeBorderColor(R.color.textColor)
            .badgeBorderSize(R.dimen.badge_border_size)
            .maximumCounter(99)
            .showCounter(true)
            .build()
            .get(count)
    }

    /**
     * Uses the same unread count as notificationicon but shows it in the notibadge TextView, and
     * hides that view when the count is 0.
     */
    fun notificationicon1() {
        val oldcount: Int = mypref.noticount!!.toInt()
        if (oldcount< obj.notificationCount!!){
            count= obj.notificationCount!!-mypref.noticount!!.toInt()
            findViewById<TextView>(R.id.notibadge).visibility=View.VISIBLE
            findViewById<TextView>(R.id.notibadge).text=count.toString()
        }else{
            count=0;
            findViewById<TextView>(R.id.notibadge).visibility=View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultcode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultcode, data)
        // Forwards the result to InAppUpdate so it can handle its own update request codes.
        inAppUpdate.onActivityResult(requestCode, resultcode, data)
    }

    override fun onResume() {
        super.onResume()
        // Passes resume to InAppUpdate so it can check update state each time the screen returns.
        inAppUpdate.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes destroy to InAppUpdate after the activity's own teardown.
        inAppUpdate.onDestroy()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home button opens the same drawer as img_menu; every other item goes to
            // the default handling.
            android.R.id.home -> {
                findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.START)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
