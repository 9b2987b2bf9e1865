/*
 * Provides a hand-run pick and the Host and DocumentsProvider doubles that PdfPickerTest also
 * uses. Host builds a live activity, hands it to UTSAndroid and registers DocumentsProvider under
 * AUTHORITY. serve then files a File under a numbered content URI. The provider answers queries on
 * that URI with the file's name and size, and the shadow resolver streams its bytes. answer pops
 * the intent that the plug-in started and sends the result back through
 * UTSAndroid.dispatchActivityResult. DocumentsProvider.files lives in a companion object, so every
 * Host and test in one process shares it.
 */
package uts.sdk.modules.cspPdfPicker

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * The start: plays the uni-app host and the user in the system picker, under Robolectric.
 * mvn -q test -Dtest=PickPdfExample -Dpdf=FILE[,FILE...]; without -Dpdf the pick is cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class PickPdfExample {
	@Test
	fun run() {
		val host = Host()
		val success = object : UTSCallback() {
			override fun invoke(vararg args: Any?) {
				val result = args[0] as PickPdfFileResult
				println("path=" + result.path + " name=" + result.name + " size=" + result.size)
			}
		}
		val fail = object : UTSCallback() {
			override fun invoke(vararg args: Any?) {
				println("fail: " + args[0])
			}
		}
		// Splits the pdf property on commas and drops empty parts, so "a.pdf,,b.pdf" gives two
		// picks and a missing property gives none.
		val paths = System.getProperty("pdf", "").split(",").filter { it.isNotEmpty() }
		if (paths.isEmpty()) {
			choosePdfFileByJs(success, fail)
			host.answer(Activity.RESULT_CANCELED, null)
		}
		// Each path is a separate pick that is started and answered before the next one, since
		// only one pick may be pending.
		for (path in paths) {
			choosePdfFileByJs(success, fail)
			host.answer(Activity.RESULT_OK, host.serve(File(path)))
		}
	}
}

/** The host: hands the plug-in its activity, serves picked files and hands on the picker's result. */
class Host {
	/**
	 * setup takes the activity through create, start and resume, so it can start activities for a
	 * result.
	 */
	val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

	init {
		UTSAndroid.activity = activity
		// Registers the provider so that resolver queries on AUTHORITY reach its query method.
		Robolectric.setupContentProvider(DocumentsProvider::class.java, DocumentsProvider.AUTHORITY)
	}

	/** A content: URI whose row gives the file's own name and size, and whose stream its bytes. */
	fun serve(file: File): Uri {
		// The path segment is the current number of served files, so the first URI ends "/0" and
		// the next "/1". Because files is never cleared, numbers keep rising across tests and do
		// not collide.
		val uri = Uri.parse("content://" + DocumentsProvider.AUTHORITY + "/" + DocumentsProvider.files.size)
		DocumentsProvider.files[uri.lastPathSegment!!] = file
		return register(uri, FileInputStream(file))
	}

	fun register(uri: Uri, stream: InputStream): Uri {
		// The shadow resolver hands back this same stream when the URI is opened, so its bytes can
		// be read only once.
		shadowOf(activity.applicationContext.contentResolver).registerInputStream(uri, stream)
		return uri
	}

	/** Answers the request that the plug-in started; returns the intent it started. */
	fun answer(resultCode: Int, uri: Uri?): Intent {
		// If the plug-in started nothing, this gives null and the next line throws.
		val started = shadowOf(activity).nextStartedActivityForResult
		// A null uri sends null data, which is how a cancel is played.
		UTSAndroid.dispatchActivityResult(started.requestCode, resultCode, uri?.let { Intent().setData(it) })
		return started.intent
	}
}

class DocumentsProvider : ContentProvider() {
	companion object {
		const val AUTHORITY = "com.telratix.ai.documents"
		val files = HashMap<String, File>()
	}

	override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
		val cursor = MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE))
		// A row is added only for a known path segment; an unknown one leaves the cursor empty,
		// with no name or size.
		files[uri.lastPathSegment]?.let { cursor.addRow(arrayOf<Any>(it.name, it.length())) }
		return cursor
	}

	override fun onCreate() = true
	/**
	 * Every URI is reported as application/pdf, whatever the served file holds.
	 */
	override fun getType(uri: Uri) = "application/pdf"
	override fun insert(uri: Uri, values: ContentValues?): Uri? = null
	override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
	override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
