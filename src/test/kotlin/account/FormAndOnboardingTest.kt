package account

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.AppTest

/** The Club page's contact form from the start: filled, checked and sent to the content server replacement. */
class FormAndOnboardingTest : AppTest() {

    @Test
    fun theClubsContactFormIsFilledAndSent() {
        start()
        clickText("Club")
        waitForText("Contact us")
        val fields = compose.onAllNodes(hasSetTextAction(), true)
        fields[0].performTextReplacement("Ana")
        fields[1].performTextReplacement("ana@example.org")
        idle(500)
        compose.onAllNodes(hasText("Send").and(hasClickAction())).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // the server's stored response (an id) shows the sent notice, and the form starts empty again
        waitForText("Form sent")
        assertEquals(listOf("", ""), (0..1).map { fields[it].fetchSemanticsNode().config[SemanticsProperties.EditableText].text })
    }
}
