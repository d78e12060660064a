/*
 * Fixed 50-pixel offset for sliding out vertically, ignoring the measured height passed in.
 */
package animation

internal val SlideOutOffset = { _: Int -> 50 }
