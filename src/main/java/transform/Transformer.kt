package transform

/** Turns one value into another (AnimationSharedHelpers implements it). */
interface Transformer {
    fun apply(a: Any?): Any?
}
