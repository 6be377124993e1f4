/*
 * Shows an image from the "url" extra as the target of a shared-element transition. The enter
 * transition is postponed until the first load's callback, then a ChangeImageTransform and
 * ChangeBounds set animates the image, and it is loaded again once that set ends. Other content
 * fades in, leaving out the status bar, navigation bar and action bar.
 */
package com.Ralneno.screen

import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionSet

import androidx.appcompat.app.AppCompatActivity

import com.Ralneno.R
import com.Ralneno.networking.load

import kotlinx.android.synthetic.main.activity_detail.*

class DetailActivity : AppCompatActivity() {

    private val url: String? by lazy { intent.getStringExtra("url") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        supportPostponeEnterTransition()

        // Using the url as the transition name means the starting screen must tag its view with
        // the same url for the shared element to match.
        detailImage.transitionName = url

        // The url!! throws if the extra is missing. The callback resumes the postponed transition,
        // so without it the screen would wait for the system's timeout.
        detailImage.load(url!!, true) {
            supportStartPostponedEnterTransition()
        }

        window.apply {
            sharedElementEnterTransition = TransitionSet()
                .addTransition(ChangeImageTransform())
                .addTransition(ChangeBounds())
                .apply {
                    addListener(object : Transition.TransitionListener{
                        override fun onTransitionStart(transition: Transition) {

                        }
                        override fun onTransitionEnd(transition: Transition) {
                            // Loads the image again with the helper's default options once the
                            // shared-element animation has finished.
                            detailImage.load(url!!)
                        }

                        override fun onTransitionCancel(transition: Transition) {

                        }

                        override fun onTransitionPause(transition: Transition) {

                        }

                        override fun onTransitionResume(transition: Transition) {

                        }
                    })
                }

            // The fade applies only to non-shared views; the excluded bars stay fixed.
            enterTransition = Fade().apply {
                excludeTarget(android.R.id.statusBarBackground, true)
                excludeTarget(android.R.id.navigationBarBackground, true)
                excludeTarget(R.id.action_bar_container, true)
            }
        }

    }
}
