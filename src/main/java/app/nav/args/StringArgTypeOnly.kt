/*
 * Sets only the string type on a navigation argument, leaving its nullability as the builder
 * already has it; one shared instance is exposed.
 */
package app.nav.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal class StringArgTypeOnly : kotlin.jvm.internal.Lambda<Unit>(1),
  Function1<NavArgumentBuilder, Unit> {
  override fun invoke(builder: NavArgumentBuilder) {
    builder.apply {
      type = NavType.StringType
    }
  }

  companion object {
    internal val INSTANCE: StringArgTypeOnly = StringArgTypeOnly()
  }
}
