package measurement

import android.util.Log

/** One level of the measurement log: writes a message, with up to three arguments, to logcat. */
class LogChannel(private val priority: Int) {
    fun log(message: String) {
        Log.println(priority, "Measurement", message)
    }

    fun logWithArg(arg: Any?, message: String) = log("$message $arg")

    fun logWithTwoArgs(arg1: Any?, message: String, arg2: Any?) = log("$message $arg1 $arg2")

    fun logWithThreeArgs(message: String, arg1: Any?, arg2: Any?, arg3: Any?) = log("$message $arg1 $arg2 $arg3")
}
