package app.stories

/**
 * A single shared instance that exposes it.key() as a function value with a non-null result.
 */
object ModelValueSelector : (ModelItem) -> Any {
  override fun invoke(it: ModelItem): Any = it.key()
}
