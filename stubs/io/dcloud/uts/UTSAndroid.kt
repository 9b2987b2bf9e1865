// Stand-in for the uni-app runtime's Android side (the host program that loads UTS plug-ins):
// the host hands it the current activity and each activity result.
package io.dcloud.uts

import android.app.Activity
import android.content.Context
import android.content.Intent

object UTSAndroid {
	var activity: Activity? = null
	private val activityResultCallbacks = mutableListOf<(Int, Int, Intent?) -> Unit>()

	fun getUniActivity(): Activity? {
		return activity
	}

	fun getAppContext(): Context? {
		return activity?.applicationContext
	}

	fun onAppActivityResult(callback: (Int, Int, Intent?) -> Unit) {
		activityResultCallbacks.add(callback)
	}

	/** Host side: hands an activity result on to every kept callback. */
	fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		for (callback in activityResultCallbacks.toList()) {
			callback(requestCode, resultCode, data)
		}
	}
}
