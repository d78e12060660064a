// Part of the small script interpreter that this project's files name in the measurement package
// (play-services-measurement, not served here): a method call in a script, by name.
package com.google.android.gms.internal.measurement

class CallNode(val name: String)
