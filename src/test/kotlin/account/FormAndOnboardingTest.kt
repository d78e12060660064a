package account

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.text.AnnotatedString
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.AppTest

/** The Club page's contact form from the start: filled, checked and sent to the content server replacement. */
class FormAndOnboardingTest : AppTest() {

    @Test
    @Config(qualifiers = "w320dp-h4000dp") // a screen tall enough to show the form: its topic list opens on a touch
    fun theClubsContactFormIsFilledAndSent() {
        start()
        clickText("Club")
        waitForText("Contact us")
        val fields = compose.onAllNodes(hasSetTextAction(), true)
        fields[0].performTextReplacement("Ana")
        fields[1].performTextReplacement("ana@example.org")
        // the topic picked shows in its field; the message has an input
        idle(2000)
        compose.onAllNodes(hasText("Select"), true).onFirst().performClick()
        idle(500)
        compose.onAllNodes(hasText("Tickets").and(hasClickAction())).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitFor(SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString("Tickets")))
        fields.onLast().performTextReplacement("About my seat")
        idle(500)
        compose.onAllNodes(hasText("Send").and(hasClickAction())).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // the server's stored response (an id) shows the sent notice, and the form starts empty again
        waitForText("Form sent")
        fun text(field: Int) = fields[field].fetchSemanticsNode().config[SemanticsProperties.EditableText].text
        assertEquals(listOf("", ""), (0..1).map(::text))
        // what is typed next stays when the notice closes
        fields[0].performTextReplacement("Bea")
        val end = System.currentTimeMillis() + 30_000
        while (nodes(hasText("Form sent")).isNotEmpty()) {
            if (System.currentTimeMillis() > end) throw AssertionError("the sent notice does not close")
            idle(500)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        idle(500)
        assertEquals("Bea", text(0))
    }

    @Test
    @Config(qualifiers = "w320dp-h4000dp")
    fun aRefusedFieldsMessageGoesOnceItHasAValue() {
        start()
        clickText("Club")
        waitForText("Contact us")
        // sent empty: each required field says so; a name typed then takes its own message away, the others stay
        compose.onAllNodes(hasText("Send").and(hasClickAction())).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("This field is required")
        val refused = nodes(hasText("This field is required")).size
        compose.onAllNodes(hasSetTextAction(), true)[0].performTextReplacement("Ana")
        idle(500)
        assertEquals(refused - 1, nodes(hasText("This field is required")).size)
    }
}
