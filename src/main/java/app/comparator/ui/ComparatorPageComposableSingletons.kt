/*
 * Exposes the shared empty composable lambda as a JVM static field.
 */
package app.comparator.ui

object ComparatorPageComposableSingletons {
    @JvmField
    val comparatorLambda1 = ComparatorSingletonLambda.instance
}
