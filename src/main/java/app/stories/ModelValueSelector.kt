package app.stories

/**
 * A single shared instance that exposes model.key() as a function value with a non-null result.
 */
object ModelValueSelector : (ModelItem) -> Any {
  override fun invoke(model: ModelItem): Any = model.key()
}
