// A measurement internal (play-services-measurement, not served here), as its caller
// (analytics.bridge.AnalyticsBridge.log) reads it: log levels, by ordinal.
package com.google.android.gms.internal.measurement

enum class de_2 { VERBOSE, ERROR, INFO, DEBUG, WARNING }
