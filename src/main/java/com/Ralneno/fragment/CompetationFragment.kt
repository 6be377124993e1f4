/*
 * Fragment that shows competitions from the shared CommonViewModel in a RecyclerView. After the
 * host activity is created, it reads the login profile and creates the view model and observer. It
 * then sets up a fixed-size linear list with a CompetationAdapter and fetches competitions with
 * the stored user token, or shows a warning dialog if the connectivity status is 0. The fetch runs
 * once per activity creation, not on every resume. The observer toggles a CustomDialog for loading
 * and errors and passes non-empty results to the adapter. onStart logs a "Competation" analytics
 * event.
 */
package com.Ralneno.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.Ralneno.R
import com.Ralneno.adapter.CompetationAdapter
import com.Ralneno.application.Myapp
import com.Ralneno.model.CompetationModel
import com.Ralneno.model.LoginData
import com.Ralneno.screen.HomeScreen
import com.Ralneno.util.PrefManager
import com.Ralneno.utils.CustomDialog
import com.Ralneno.utils.NetworkUtil
import com.google.gson.Gson

import kotlinx.android.synthetic.main.fragment_competation.*

import org.json.JSONObject

import unnamed.CommonViewModel
import unnamed.Resource
import unnamed.Status

class CompetationFragment : Fragment() {
    lateinit var gson: Gson
    lateinit var mypref: PrefManager
    lateinit var viewModel: CommonViewModel
    lateinit var competationAdapter: CompetationAdapter
    lateinit var dialog: CustomDialog
    var mobile: String = "0000000000"
    lateinit var albumid: String

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_competation, container, false)
    }

    /**
     * This runs after onCreateView, so the synthetic recycler_competation lookup finds the view
     * that was already inflated.
     */
    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mypref = PrefManager(requireContext())
        dialog = CustomDialog(requireActivity())
        gson = Gson()
        // If no profile is stored, the !! throws before the list or view model are set up.
        val profile: String = mypref.getProfile()!!
        val loginData: LoginData = gson.fromJson<LoginData>(profile, LoginData::class.java)
        mobile = loginData.getMobile().toString()
        setupViewModel()
        setupObserver()
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(requireActivity())
        competationAdapter = CompetationAdapter(requireContext())
        recycler_competation.setLayoutManager(layoutManager)
        // This tells the RecyclerView that its own size does not depend on adapter contents.
        recycler_competation.setHasFixedSize(true)
        recycler_competation.setItemAnimator(DefaultItemAnimator())
        recycler_competation.setAdapter(competationAdapter)
        // A nonzero status fetches, and 0 shows the warning dialog instead.
        if (NetworkUtil.getConnectivityStatus(requireContext().applicationContext) != 0) {
            viewModel.FetchCompetation(mypref.getUsertoken()!!)
        } else {
            dialog.warningDialog()
        }
    }

    /**
     * Casting activity to HomeScreen throws ClassCastException if any other activity hosts this
     * fragment.
     */
    public override fun onResume() {
        super.onResume()
        (activity as HomeScreen).setBottomNavigationVisibility()
    }

    public override fun onStart() {
        super.onStart()
        val properties = JSONObject()
        properties.put("source", "Android")
        Myapp.getInstance().getMMixpanel().track("Competation", properties)
    }

    fun setupViewModel() {
        // The view model is scoped to this fragment, so this call does not share it with the host
        // activity.
        viewModel = ViewModelProviders.of(this@CompetationFragment).get(CommonViewModel::class.java)
    }

    fun setupObserver() {
        // Bound to this fragment's view lifecycle, so the observer is removed when the view is
        // destroyed.
        viewModel.getCompetation().observe(viewLifecycleOwner, Observer<Resource<*>> { listResource ->
            when (listResource.status) {
                Status.SUCCESS -> {
                    dialog.hideDialog()
                    // A null model or a null data list throws through the !!. An empty list skips
                    // setList and leaves the adapter's earlier items in place. For example, a
                    // result of 3 items is passed on, while 0 items changes nothing.
                    if ((listResource.data as CompetationModel?)?.data?.size!! > 0) {
                        competationAdapter.setList((listResource.data as CompetationModel?)?.data!!)
                    }
                }
                Status.LOADING -> dialog.showDialog()
                Status.ERROR -> {
                    dialog.hideDialog()
                    dialog.showToast(listResource.message.toString())
                }
            }
        })
    }

    /**
     * Only defers to the superclass; no request codes are handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

}
