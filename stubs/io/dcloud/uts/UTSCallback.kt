// Stand-in for the uni-app runtime's handle on a JavaScript function; the host supplies invoke.
package io.dcloud.uts

abstract class UTSCallback {
	var fnJS: Any? = null

	abstract fun invoke(vararg args: Any?)
}
