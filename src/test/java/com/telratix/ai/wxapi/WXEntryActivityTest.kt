/*
 * Checks under Robolectric that the manifest exports WXEntryActivity with DCloudTranslucentTheme.
 * It then starts that activity with the same explicit intent and expects it to be finishing once
 * setup has run.
 */
package com.telratix.ai.wxapi

import android.content.Intent

import com.telratix.ai.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
	@Test
	fun weChatReplyStartsTheExportedEntryActivityWhichCloses() {
		val intent = Intent().setClassName("com.telratix.ai", "com.telratix.ai.wxapi.WXEntryActivity")
		// resolveActivity gives null when no manifest entry matches the intent, so the !! fails
		// the test before any assertion runs.
		val info = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo
		assertTrue(info.exported)
		assertEquals(R.style.DCloudTranslucentTheme, info.theme)

		val activity = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
		assertTrue(activity.isFinishing)
	}
}
