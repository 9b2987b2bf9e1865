// Stand-in for the uni-app runtime's JavaScript built-ins that the plug-in calls:
// arrays, numbers, Date.now, regular expressions and string methods.
package io.dcloud.uts

import java.util.regex.Pattern

class UTSArray<T> : ArrayList<T>()

fun <T> utsArrayOf(vararg items: T): UTSArray<T> {
	val array = UTSArray<T>()
	array.addAll(items)
	return array
}

object UTSNumber {
	fun from(value: Long): Number {
		return value
	}
}

object Date {
	fun now(): Number {
		return System.currentTimeMillis()
	}
}

/** Digits of this number in the given radix; whole numbers have no fraction part. */
fun Number.toString(radix: Int): String {
	val value = toDouble()
	val whole = value.toLong()
	if (value == whole.toDouble()) {
		return java.lang.Long.toString(whole, radix)
	}
	val builder = StringBuilder(java.lang.Long.toString(whole, radix)).append('.')
	var fraction = Math.abs(value - whole)
	if (value < 0 && whole == 0L) {
		builder.insert(0, '-')
	}
	while (fraction > 0 && builder.length < 64) {
		fraction *= radix
		val digit = fraction.toInt()
		builder.append(Character.forDigit(digit, radix))
		fraction -= digit
	}
	return builder.toString()
}

class UTSRegExp(source: String, flags: String) {
	/**
	 * The flags are read only for "g", so flags such as "i" are ignored here, whereas a JavaScript
	 * RegExp would honour them.
	 */
	val pattern: Pattern = Pattern.compile(source)
	val global = flags.contains("g")
}

/** With the "g" flag every match is replaced, else the first. */
fun String.replace(regExp: UTSRegExp, replacement: String): String {
	val matcher = regExp.pattern.matcher(this)
	return if (regExp.global) matcher.replaceAll(replacement) else matcher.replaceFirst(replacement)
}

fun String.toLowerCase(): String {
	return lowercase()
}
