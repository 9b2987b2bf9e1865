/*
 * Result passed to success: cached copy's absolute path, display name and byte size.
 */
package uts.sdk.modules.cspPdfPicker

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PickPdfFileResult(
	@JsonNotNull
	var path: String,
	@JsonNotNull
	var name: String,
	@JsonNotNull
	var size: Number
) : UTSObject()
