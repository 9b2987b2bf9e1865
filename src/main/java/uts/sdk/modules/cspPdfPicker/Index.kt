/*
 * Lets a script open the system document picker for one PDF, copy the chosen document into the app
 * cache and get back its path, name and size through callbacks. choosePdfFile stores the two
 * callbacks in module-level pending slots, registers a single activity-result listener and
 * launches the picker. When a result arrives, the listener checks the request code and copies the
 * file with copySelectedPdf. finishSuccess or finishFail then clears both slots before invoking
 * one callback, so only one pick can be in flight.
 */
package uts.sdk.modules.cspPdfPicker

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.provider.OpenableColumns

import io.dcloud.uts.Date
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSNumber
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts.replace
import io.dcloud.uts.toLowerCase
import io.dcloud.uts.toString
import io.dcloud.uts.utsArrayOf

import java.io.File
import java.io.FileOutputStream

/**
 * The shared activity-result listener uses this code to ignore results meant for other activities.
 */
val PDF_PICK_REQUEST_CODE = 26120

/**
 * Non-null while a pick is in flight; choosePdfFile refuses new picks until finishSuccess or
 * finishFail clears it.
 */
var pendingSuccess: ((result: PickPdfFileResult) -> Unit)? = null
var pendingFail: ((message: String) -> Unit)? = null
/**
 * Guards registerActivityResult so the listener is added once per process rather than once per
 * pick.
 */
var activityResultRegistered = false

fun finishSuccess(result: PickPdfFileResult) {
	// Both slots are cleared before invoking, so a callback that starts a new pick finds them
	// empty instead of being rejected as busy.
	val success = pendingSuccess
	pendingSuccess = null
	pendingFail = null
	success?.invoke(result)
}

fun finishFail(message: String) {
	val fail = pendingFail
	pendingSuccess = null
	pendingFail = null
	fail?.invoke(message)
}

fun resolveDisplayNameAndSize(data: Intent): PdfMetadata {
	// Without a URI, the default name and size 0 are used.
	val uri = data.data ?: return PdfMetadata("车况报告.pdf", 0)
	val context = UTSAndroid.getAppContext()!!
	val projection = utsArrayOf(
		OpenableColumns.DISPLAY_NAME,
		OpenableColumns.SIZE
	).toTypedArray()
	// Only display name and size are requested; a provider may omit either column, which
	// getColumnIndex reports as -1.
	val cursor: Cursor? = context.contentResolver.query(uri, projection, null, null, null)
	if (cursor != null) {
		try {
			if (cursor.moveToFirst()) {
				val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
				val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
				val metadataName = if (nameIndex >= 0) cursor.getString(nameIndex) else null
				var resultName = "车况报告.pdf"
				if (metadataName != null && metadataName.length > 0) {
					resultName = metadataName
				}
				var resultSize: Number = 0
				// SIZE can be null when the provider does not know it; the size then stays 0.
				if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
					resultSize = UTSNumber.from(cursor.getLong(sizeIndex))
				}
				return PdfMetadata(resultName, resultSize)
			}
		} finally {
			cursor.close()
		}
	}
	// Reached when the query returns null or no rows.
	return PdfMetadata("车况报告.pdf", 0)
}

fun safeFileName(value: String): String {
	// Any character outside ASCII letters, digits, dot, underscore, hyphen and the CJK range
	// becomes an underscore, e.g. "my report (1).pdf" gives "my_report__1_.pdf".
	val name = value.replace(UTSRegExp("[^a-zA-Z0-9._\\-\\u4e00-\\u9fa5]", "g"), "_")
	if (name.length > 0) {
		return name
	}
	return "车况报告.pdf"
}

fun copySelectedPdf(data: Intent): PickPdfFileResult {
	val context = UTSAndroid.getAppContext()
	val uri = data.data
	if (context == null || uri == null) {
		throw Exception("未找到选择的PDF文件")
	}
	val metadata = resolveDisplayNameAndSize(data)
	val fileName = metadata.name
	// The check uses the provider's display name, so a document whose name lacks the .pdf suffix
	// is rejected despite the PDF MIME filter.
	if (!fileName.toLowerCase().endsWith(".pdf")) {
		throw Exception("仅支持选择PDF文件")
	}
	// The millisecond timestamp keeps copies of the same name picked at different times from
	// overwriting each other.
	val targetFile = File(
		context.cacheDir,
		"csp-report-" + Date.now().toString(10) + "-" + safeFileName(fileName)
	)
	val input = context.contentResolver.openInputStream(uri)
	if (input == null) {
		throw Exception("无法读取选择的PDF文件")
	}
	val output = FileOutputStream(targetFile)
	try {
		val buffer = ByteArray(8192)
		var length = input.read(buffer)
		// read returns -1 at end of stream; zero-length reads are skipped and the loop continues.
		while (length >= 0) {
			if (length > 0) {
				output.write(buffer, 0, length)
			}
			length = input.read(buffer)
		}
		output.flush()
	} finally {
		input.close()
		output.close()
	}
	// Size is taken from the copied file, not the provider metadata, so it counts the bytes
	// actually written.
	return PickPdfFileResult(targetFile.absolutePath, fileName, UTSNumber.from(targetFile.length()))
}

val activityResultCallback: (Int, Int, Intent?) -> Unit = { requestCode: Int, resultCode: Int, data: Intent? ->
	if (requestCode == PDF_PICK_REQUEST_CODE) {
		// A cancelled picker gives a non-OK result code, which is reported as a cancel message.
		if (resultCode != Activity.RESULT_OK || data == null) {
			finishFail("chooseFile:fail cancel")
		} else {
			try {
				finishSuccess(copySelectedPdf(data))
			} catch (e: Exception) {
				// Copy errors, including the PDF-suffix check, reach the fail callback with their
				// message.
				finishFail(e.message ?: "PDF文件读取失败")
			}
		}
	}
}

fun registerActivityResult() {
	if (activityResultRegistered) {
		return
	}
	UTSAndroid.onAppActivityResult(activityResultCallback)
	activityResultRegistered = true
}

fun choosePdfFile(success: (result: PickPdfFileResult) -> Unit, fail: (message: String) -> Unit) {
	// The second caller gets a busy error, and the first pick's callbacks stay in place.
	if (pendingSuccess != null || pendingFail != null) {
		fail("文件选择器正在使用中")
		return
	}
	val activity = UTSAndroid.getUniActivity()
	if (activity == null) {
		fail("无法打开系统文件选择器")
		return
	}
	// The slots are filled before launching so the listener finds them when the result arrives.
	pendingSuccess = success
	pendingFail = fail
	registerActivityResult()
	try {
		val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
		intent.addCategory(Intent.CATEGORY_OPENABLE)
		intent.setType("application/pdf")
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
		activity.startActivityForResult(intent, PDF_PICK_REQUEST_CODE)
	} catch (e: Exception) {
		// If launching throws, finishFail clears the slots and reports through the fail callback
		// stored just above.
		finishFail(e.message ?: "无法打开系统文件选择器")
	}
}

/**
 * Entry point for script callers; wraps each UTSCallback in a typed Kotlin function and delegates
 * to choosePdfFile.
 */
fun choosePdfFileByJs(success: UTSCallback, fail: UTSCallback) {
	// Cache the wrapping function on the callback so repeated calls reuse it
	if (success.fnJS == null) {
		success.fnJS = { result: PickPdfFileResult -> success.invoke(result) }
	}
	if (fail.fnJS == null) {
		fail.fnJS = { error: String -> fail.invoke(error) }
	}
	choosePdfFile(success.fnJS as ((result: PickPdfFileResult) -> Unit), fail.fnJS as ((message: String) -> Unit))
}
