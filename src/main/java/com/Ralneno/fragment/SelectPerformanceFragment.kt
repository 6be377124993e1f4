/*
 * onCreateView only inflates the layout. onViewCreated then binds each of the two buttons to start
 * its own activity, and the fragment keeps no state.
 */
package com.Ralneno.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.Ralneno.R

/**
 * The live tab of HomeScreen: the user picks live sessions (LiveFragment) or live performances
 * (LivePerfromance); both are activities.
 */
class SelectPerformanceFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_performance, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here, once the view exists. requireContext at click time throws
        // if the fragment is no longer attached.
        view.findViewById<View>(R.id.live_sessions).setOnClickListener {
            startActivity(Intent(requireContext(), LiveFragment::class.java))
        }
        view.findViewById<View>(R.id.live_performances).setOnClickListener {
            startActivity(Intent(requireContext(), LivePerfromance::class.java))
        }
    }
}
