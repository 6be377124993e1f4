/*
 * Shows reels in a ViewPager2 and sends likes through the view model. onActivityCreated reads the
 * stored profile, creates the view model and its observer, attaches the adapter and requests page
 * 1 of reels once, and only when the connectivity status is not 0. The observer hands a non-empty
 * list to the adapter and drives the progress dialog. The adapter reports likes through onLike.
 * Each resume calls HomeScreen to update its bottom navigation, so this fragment has to be hosted
 * by a HomeScreen.
 */
package com.Ralneno.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.Ralneno.Interface.OnLikeVideo
import com.Ralneno.R
import com.Ralneno.adapter.ReelsAdapter
import com.Ralneno.application.Myapp
import com.Ralneno.model.LoginData
import com.Ralneno.model.ReelLikeReqModel
import com.Ralneno.model.ReelsDataModel
import com.Ralneno.screen.HomeScreen
import com.Ralneno.util.PrefManager
import com.Ralneno.utils.CustomDialog
import com.Ralneno.utils.NetworkUtil
import com.google.gson.Gson

import org.json.JSONObject

import unnamed.CommonViewModel
import unnamed.Status

class ReelsFragment : Fragment(),OnLikeVideo {
    lateinit var mypref: PrefManager
    lateinit var competationAdapter: ReelsAdapter
    lateinit var dialog: CustomDialog
    lateinit var viewModel: CommonViewModel
    lateinit var  albumid:String
    lateinit var gson: Gson
    var mobile: String="5550100100"
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_reels, container, false)

    }

    /**
     * Runs after onCreateView, so view is already inflated and the ViewPager2 lookup below finds
     * it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mypref=PrefManager(requireContext())
        dialog=CustomDialog(requireActivity())
        gson= Gson()
        // The !! calls on the profile here and on the token below require both values to be
        // stored.
        var profile=mypref.getProfile()!!
        val user = gson.fromJson(profile, LoginData::class.java)
        mobile=user.mobile.toString()
        setupViewModel()
        setupObserver()
        val manager = LinearLayoutManager(requireActivity())
        competationAdapter= ReelsAdapter(requireContext(), this)
        (view?.findViewById<View>(R.id.viewPagerVideos) as ViewPager2).adapter = competationAdapter
        if (NetworkUtil.getConnectivityStatus(requireContext().applicationContext) != 0) {
            // Only page 1 is requested, and only here, so a resume does not fetch the reels again.
            viewModel.FetchReels(mypref.getUsertoken()!!,1)
        } else {
            dialog.warningDialog()
        }
    }

    /**
     * The cast throws if the host activity is not a HomeScreen.
     */
    override fun onResume() {
        super.onResume()
        (activity as HomeScreen).setBottomNavigationVisibility()

    }

    override fun onStart() {
        super.onStart()
        var props = JSONObject();
        props.put("source", "Android")
        Myapp.instance.mMixpanel.track("Reels", props);
    }

    fun setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(CommonViewModel::class.java)
    }

    fun setupObserver() {
        // The observer's lifecycle owner is this fragment's view, not the activity.
        viewModel.getReelsData().observe(viewLifecycleOwner) { it ->
            when (it.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()
                    // An empty list leaves the adapter's current items as they are. The data
                    // object and its list must not be null.
                    if ((it.data as ReelsDataModel?)?.data?.size!! > 0){
                        competationAdapter.setList((it.data as ReelsDataModel?)?.data!!)
                    }
                }
                Status.LOADING -> dialog.showDialog()
                Status.ERROR -> {
                    dialog.hideDialog()
                    dialog.showToast(it.message.toString())
                }
            }


        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onLike(videoid: String) {
        // Sends the like for this video id with the stored token. This class handles no response
        // to it.
        viewModel.Savelike(mypref.getUsertoken()!!, ReelLikeReqModel(videoid))


    }


}
