/*
 * Configures a navigation argument as a string that may be null, exposed as one shared instance
 * usable wherever an argument-builder lambda is expected.
 */
package app.nav.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal class NullableStringArg4 : kotlin.jvm.internal.Lambda<Unit>(1),
  Function1<NavArgumentBuilder, Unit> {
  override fun invoke(builder: NavArgumentBuilder) {
    builder.apply {
      type = NavType.StringType
      nullable = true
    }
  }

  companion object {
    internal val INSTANCE: NullableStringArg4 = NullableStringArg4()
  }
}
