/*
 * Checks that getArrowRotationAgree gives 0 degrees when agreeing and 180 otherwise, by composing
 * both values into one Text and finding that node.
 */
package stats.animation

import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatsDrawerAnimationsTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun arrowPointsUpWhenAgreeingAndDownOtherwise() {
        compose.setContent {
            Text("agree ${getArrowRotationAgree(agree = true)}, disagree ${getArrowRotationAgree(agree = false)}")
        }
        // Matches the whole text by default, so both Float values must print exactly as 0.0 and
        // 180.0.
        compose.onNodeWithText("agree 0.0, disagree 180.0").assertExists()
    }
}
