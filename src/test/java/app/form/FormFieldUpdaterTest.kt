package app.form

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zendesk.ui.android.conversation.form.DisplayedField
import app.wrappers.TaggedWrapper
import zendesk.ui.android.conversation.form.FormResponseView
import zendesk.ui.android.conversation.form.FormView

@RunWith(RobolectricTestRunner::class)
class FormFieldUpdaterTest {
    private val colours = FormModel(1, 2, 3, 4, 5, 6, 7, 8, 9, false, false)

    @Test
    fun aTextFieldTakesTheFormColoursAndGetsItsSavedResponseBackNormalised() {
        val form = FormView(RuntimeEnvironment.getApplication())
        val text = TextField(TextState(label = "Name"), { s: TextState -> s.copy(text = s.text?.trim()) })
        form.render { FormRendering(state = colours, fields = listOf(text), formId = "form-1") }

        val updated = FormFieldUpdater(form, 0, DisplayedField(0, " Jordan "), 0, true, 1)(text) as TextField

        val styled = TextState(
            text = " Jordan ", label = "Name", onErrorColor = 6, borderColor = 3, focusedBorderColor = 5,
            inputTextColor = 1, labelTextColor = 2, inputFieldBackgroundColor = 4,
        )
        assertEquals(styled, updated.state)
        assertEquals(styled.copy(text = "Jordan"), form.e[0])
    }

    @Test
    fun aSelectFieldMarksItsSavedOptionSelectedKeepsAllOptionsAndSelectingStillReachesItsOwnHandler() {
        val form = FormView(RuntimeEnvironment.getApplication())
        val options = listOf(SelectOption("a", "Archery", 0), SelectOption("b", "Bowling", 0))
        val selected = mutableListOf<List<String>>()
        val select = SelectField(SelectState(options, emptyList(), null), {}, { selected += it.toList() }, { it }, {}, {}, 0)
        form.render { FormRendering(state = colours, fields = listOf(select), formId = "form-1") }

        val updated = FormFieldUpdater(form, 0, DisplayedField(0, "b"), 0, true, 1)(select) as SelectField
        updated.onSelected(mutableListOf("b"))

        assertEquals(listOf(options[1]), updated.state.select)
        assertEquals(options, updated.state.options)
        assertEquals(updated.state, form.e[0])
        assertEquals(listOf(listOf("b")), selected)
    }

    @Test
    fun aFieldResponseTakesItsLabelAnswerAndTheResponseViewsTextColour() {
        val view = FormResponseView(RuntimeEnvironment.getApplication())
        view.a = FormResponseHolder(TaggedWrapper(FormResponseState(emptyList(), 0xFF112233.toInt(), 0, 0), 0))
        val old = FieldResponseHolder(TaggedWrapper(FieldResponseState("", "", 0), 0))

        val updated = RenderingUpdater(FieldResponse("Name", "Jordan"), view, 0)(old) as FieldResponseHolder

        assertEquals(FieldResponseState("Name", "Jordan", 0xFF112233.toInt()), updated.state)
    }
}
