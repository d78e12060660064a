/*
 * Wraps ReactionLoginWarningLambda.INSTANCE in a single ComposableLambda, built once when this
 * object initializes, so every caller shares it.
 */
package reactions

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ReactionLoginWarningSingletons {
  @JvmField
  val `lambda-1`: ComposableLambda = composableLambdaInstance(-1157353235, false,
      ReactionLoginWarningLambda.INSTANCE)
}
