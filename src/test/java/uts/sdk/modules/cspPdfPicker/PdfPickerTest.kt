/*
 * Tests choosePdfFileByJs in a loop of three steps: the test starts a pick, Host answers the
 * activity that the plug-in started for a result, and Recorder callbacks catch what reaches
 * success or fail. The cases cover a good copy into the cache dir and the default name when the
 * provider has no row. They also cover cancel, wrong file, no activity, a second pick while one is
 * pending, a foreign request code, and safeFileName itself. pendingSuccess and pendingFail are
 * plug-in state, so they are cleared before each test.
 */
package uts.sdk.modules.cspPdfPicker

import android.app.Activity
import android.content.Intent
import android.net.Uri

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import java.io.ByteArrayInputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PdfPickerTest {
	/**
	 * Keeps every argument of every invoke in order, so one test can compare the whole sequence of
	 * messages from several picks.
	 */
	class Recorder : UTSCallback() {
		val values = mutableListOf<Any?>()

		override fun invoke(vararg args: Any?) {
			values.addAll(args)
		}
	}

	@get:Rule
	val folder = TemporaryFolder()

	lateinit var host: Host
	val success = Recorder()
	val fail = Recorder()

	@Before
	fun setUp() {
		// The plug-in's pending callbacks outlive a test under Robolectric's shared class loader.
		pendingSuccess = null
		pendingFail = null
		// A fresh Host sets UTSAndroid.activity again and registers the provider, which undoes the
		// null that failures leaves behind.
		host = Host()
	}

	fun file(name: String, bytes: ByteArray): File {
		val file = File(folder.root, name)
		file.writeBytes(bytes)
		return file
	}

	@Test
	fun pickedPdfIsCopiedIntoTheCacheDirWithItsNameAndSize() {
		val bytes = "%PDF-1.4 report".toByteArray()
		choosePdfFileByJs(success, fail)
		// answer pops the intent that choosePdfFileByJs started, so the pick must be started
		// before the file is answered.
		val started = host.answer(Activity.RESULT_OK, host.serve(file("my report.pdf", bytes)))

		assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.action)
		assertEquals("application/pdf", started.type)
		val result = success.values.single() as PickPdfFileResult
		assertEquals("my report.pdf", result.name)
		assertEquals(bytes.size.toLong(), result.size)
		val copy = File(result.path)
		assertEquals(host.activity.cacheDir.absolutePath, copy.parent)
		// Expected name: "csp-report-", then digits, then the picked name with its space made an
		// underscore, so "my report.pdf" becomes "…-my_report.pdf".
		assertTrue(copy.name, copy.name.matches(Regex("csp-report-\\d+-my_report\\.pdf")))
		assertArrayEquals(bytes, copy.readBytes())
		assertTrue(fail.values.isEmpty())
	}

	@Test
	fun providerWithoutRowGivesTheDefaultName() {
		choosePdfFileByJs(success, fail)
		// The path "none" has no entry in DocumentsProvider.files, so the query gives an empty
		// cursor while the registered stream still yields 3 bytes.
		val uri = host.register(Uri.parse("content://" + DocumentsProvider.AUTHORITY + "/none"), ByteArrayInputStream(ByteArray(3)))
		host.answer(Activity.RESULT_OK, uri)

		val result = success.values.single() as PickPdfFileResult
		assertEquals("车况报告.pdf", result.name)
		assertEquals(3L, result.size)
	}

	@Test
	fun failures() {
		choosePdfFileByJs(success, fail)
		host.answer(Activity.RESULT_CANCELED, null)
		choosePdfFileByJs(success, fail)
		host.answer(Activity.RESULT_OK, host.serve(file("notes.txt", ByteArray(1))))
		assertEquals(listOf("chooseFile:fail cancel", "仅支持选择PDF文件"), fail.values)

		// With no activity nothing is started, so fail is called at once and no answer is given.
		UTSAndroid.activity = null
		choosePdfFileByJs(success, fail)
		assertEquals("无法打开系统文件选择器", fail.values.last())
		assertTrue(success.values.isEmpty())
	}

	@Test
	fun onePickAtATimeAndOtherResultsAreIgnored() {
		choosePdfFileByJs(success, fail)
		val otherFail = Recorder()
		choosePdfFileByJs(Recorder(), otherFail)
		assertEquals(listOf("文件选择器正在使用中"), otherFail.values)

		// A result with a different request code must leave the pending pick untouched, so fail
		// stays empty until the real answer.
		UTSAndroid.dispatchActivityResult(PDF_PICK_REQUEST_CODE + 1, Activity.RESULT_CANCELED, null)
		assertTrue(fail.values.isEmpty())
		host.answer(Activity.RESULT_CANCELED, null)
		assertEquals(listOf("chooseFile:fail cancel"), fail.values)
	}

	@Test
	fun safeFileNameKeepsLettersDigitsAndIdeographs() {
		// Space and slash each become an underscore, while the dot and the letters stay.
		assertEquals("a_b_c.pdf", safeFileName("a b/c.pdf"))
		assertEquals("车况-报告_1.PDF", safeFileName("车况-报告 1.PDF"))
		// An empty name falls back to the default PDF name.
		assertEquals("车况报告.pdf", safeFileName(""))
	}
}
