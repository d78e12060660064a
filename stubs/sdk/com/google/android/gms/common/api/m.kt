// A helper of this project that its files name in play-services' common.api package (not in
// play-services-basement): the key a screen's state map keeps a preset or id under (see l_2.m).
package com.google.android.gms.common.api

fun Any?.m(): String = l_2.m(this)
