package app.form

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zendesk.ui.android.common.button.ButtonView
import zendesk.ui.android.conversation.form.FormView

/** The form's Next and Send buttons, built by FormButtonMapper on the kind-14 button builder. */
@RunWith(RobolectricTestRunner::class)
class FormButtonTest {

    @Test
    fun nextAndSendButtonsFollowTheFormStateAndSendCompletesAValidForm() {
        val context = RuntimeEnvironment.getApplication()
        val form = FormView(context)
        var completed: List<*>? = null
        val email = EmailField(EmailState(label = "Email"), {}, {}, { it }, {}, 33)
        form.render {
            FormRendering(
                state = FormModel(0, 0, 0, 0, 0, 0, Color.BLUE, Color.YELLOW, 0, true, false),
                fields = listOf(email),
                onFormCompleted = { completed = it },
            )
        }
        val button = ButtonView(context)

        button.render(FormButtonMapper(form, 0))
        assertEquals("Next", button.text.text.toString())
        assertEquals(View.VISIBLE, button.progress.visibility)
        assertEquals(Color.BLUE, (button.background as ColorDrawable).color)
        assertEquals(Color.YELLOW, button.text.currentTextColor)
        button.performClick()
        assertNull(completed)

        form.a = form.a.copy(state = form.a.state.copy(isLoading = false))
        button.render(FormButtonMapper(form, 3))
        assertEquals("Send", button.text.text.toString())
        assertEquals(View.GONE, button.progress.visibility)
        assertEquals(Color.BLUE, (button.background as ColorDrawable).color)
        // Send completes the form only once every field is valid.
        form.f[0].d.setText("jordan@example")
        button.performClick()
        assertNull(completed)
        form.f[0].d.setText("jordan@example.com")
        button.performClick()
        assertEquals(1, completed!!.size)
    }
}
