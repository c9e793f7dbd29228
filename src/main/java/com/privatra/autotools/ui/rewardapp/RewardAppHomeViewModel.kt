/*
 * Empty ViewModel with no state or behaviour of its own.
 */
package com.privatra.autotools.ui.rewardapp

import androidx.lifecycle.ViewModel

class RewardAppHomeViewModel : ViewModel()
