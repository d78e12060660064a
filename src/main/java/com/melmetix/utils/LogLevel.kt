/*
 * Severity levels ordered from Verbose up; None means no logging.
 */
package com.melmetix.utils

enum class LogLevel { Verbose, Debug, Info, Warn, Error, None }
