/*
 * An Executor whose execute and toString both throw NullPointerException instead of running or
 * describing anything.
 */
package app.data.coroutines

import java.util.concurrent.Executor

public class UnsupportedExecutor : Executor {

    override fun execute(command: Runnable?) {
        throw NullPointerException()
    }

    override fun toString(): String {
        throw NullPointerException()
    }
}
