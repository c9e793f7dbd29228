/*
 * Shows the reward_app_home_fragment layout as a plain fragment. The layout is inflated without
 * attaching it to the container, because the fragment manager adds the view itself. newInstance
 * builds an instance with no arguments, and onActivityCreated adds nothing beyond super.
 */
package com.privatra.autotools.ui.rewardapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.privatra.autotools.R

class RewardAppHomeFragment : Fragment() {



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.reward_app_home_fragment, container, false);
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
      super.onActivityCreated(savedInstanceState)
    }

    companion object {
        fun newInstance() = RewardAppHomeFragment()
    }

}
