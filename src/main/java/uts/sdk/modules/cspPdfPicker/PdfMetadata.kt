/*
 * Name and size read from the content provider for a picked document.
 */
package uts.sdk.modules.cspPdfPicker

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PdfMetadata(
	@JsonNotNull
	var name: String,
	@JsonNotNull
	var size: Number
) : UTSObject()
