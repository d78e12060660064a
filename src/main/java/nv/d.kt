package nv

/** Compares two ints: negative when [a] is less than [b], zero when equal, positive otherwise. */
fun d(a: Int, b: Int): Int = a.compareTo(b)
