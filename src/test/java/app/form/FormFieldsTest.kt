package app.form

import android.app.Activity
import android.os.Looper
import android.view.inputmethod.EditorInfo
import app.receipt.MessageReceiptState
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zendesk.ui.android.conversation.form.DisplayedField
import zendesk.ui.android.conversation.form.FieldView
import zendesk.ui.android.conversation.form.FormView
import zendesk.ui.android.conversation.receipt.MessageReceiptPosition

@RunWith(RobolectricTestRunner::class)
class FormFieldsTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun typeAndWait(view: FieldView, text: String, adapter: SelectOptionAdapter, until: () -> Boolean) {
        view.d.setText(text)
        val end = System.currentTimeMillis() + 5000
        while (!until() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun typedTextFiltersTheSelectOptionsOrShowsTheNoMatchEntry() {
        val options = listOf("Archery", "Bowling", "Darts", "Parkour").map { SelectOption(it.lowercase(), it, 0) }
        val field = SelectField(SelectState(options, emptyList(), null), {}, {}, { it }, {}, {}, 0)
        val view = FieldView(context).apply { render(field) }
        val adapter = view.d.adapter as SelectOptionAdapter

        typeAndWait(view, "AR", adapter) { adapter.count != options.size }
        assertEquals(listOf("Archery", "Darts", "Parkour"), adapter.filteredOptions.map { it.label })

        typeAndWait(view, "zz", adapter) { adapter.count == 1 }
        assertEquals(listOf("No matches for \"zz\""), adapter.filteredOptions.map { it.label })
    }

    @Test
    fun anInvalidEmailShowsTheFieldErrorAndAValidOneClearsIt() {
        val field = EmailField(EmailState(label = "Email", onErrorColor = 0xFFFF0000.toInt()), {}, {}, { it }, {}, 33)
        val view = FieldView(context).apply { render(field) }

        view.d.setText("jordan@example")
        assertFalse(view.i(view.e.b(), true))
        assertEquals(View.VISIBLE, view.c.visibility)
        assertEquals("Enter a valid email address", view.c.text.toString())

        view.d.setText("jordan@example.com")
        assertTrue(view.i(view.e.b(), true))
        assertEquals(View.GONE, view.c.visibility)
    }

    @Test
    fun typedTextReachesTheFormResponsesNormalisedAndIsReportedAsDisplayed() {
        val form = FormView(context)
        val displayed = mutableListOf<Pair<DisplayedField, String>>()
        val changed = mutableListOf<Map<Int, Any?>>()
        val text = TextField(TextState(label = "Name"), { s: TextState -> s.copy(text = s.text?.trim()) })
        form.render { FormRendering(fields = listOf(text), formId = "form-1", onFormChanged = { changed += it.toMap() }, onFormDisplayedFieldsChanged = { f, id -> displayed += f to id }) }
        val wired = text.copy(onStateChanged = FieldStateUpdater(FormViewCallback(form, 0, 0), text, form.a.onFormDisplayedFieldsChanged, 0, form.a.formId))
        form.f[0].render(wired)

        form.f[0].d.setText("  Jordan ")

        assertEquals(TextState(text = "Jordan", label = "Name"), form.e[0])
        assertEquals(form.e.toMap(), changed.last())
        assertEquals(DisplayedField(0, "  Jordan ") to "form-1", displayed.last())
    }

    @Test
    fun imeDonePicksTheFirstFilteredOptionAndLeavingTheFieldShowsTheChoice() {
        val options = listOf("Archery", "Bowling", "Darts").map { SelectOption(it.lowercase(), it, 0) }
        val focus = mutableListOf<Boolean>()
        var checkMarks = 0
        var selected: List<String> = emptyList()
        val field = SelectField(SelectState(options, emptyList(), null), {}, { selected = it }, { it }, { focus += it }, { checkMarks++ }, 0)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = FieldView(activity).apply { render(field) }
        val other = android.widget.EditText(activity)
        activity.setContentView(android.widget.LinearLayout(activity).apply { addView(view); addView(other) })
        val adapter = view.d.adapter as SelectOptionAdapter

        view.d.requestFocus()
        typeAndWait(view, "dar", adapter) { adapter.count == 1 }
        view.d.onEditorAction(EditorInfo.IME_ACTION_DONE)

        assertEquals(listOf("darts"), selected)
        assertEquals(1, checkMarks)
        other.requestFocus()
        assertEquals(listOf(true, false), focus)
        assertEquals("Darts", view.d.text.toString())
    }

    @Test
    fun aFieldErrorReceiptIsAnInboundFailureInTheHostTextColour() {
        val view = FieldView(context).apply { style = FieldView.Style(FieldView.ContactHeaderStyle(0xFF123456.toInt())) }
        val receipt = FieldStateReducer("Enter a valid email address", view)(MessageReceiptState(label = "old", messageReceiptPosition = MessageReceiptPosition.OUTBOUND_SENT, showIcon = false, labelColor = 1, iconColor = 2, shouldAnimateReceipt = false))
        assertEquals(MessageReceiptState().copy(label = "Enter a valid email address", messageReceiptPosition = MessageReceiptPosition.INBOUND_FAILED, labelColor = 0xFF123456.toInt(), iconColor = 0xFF123456.toInt()), receipt)
    }

    @Test
    fun anAccessibilityFocusedOptionShowsTheHighlightAndLosesItAfterwards() {
        val adapter = SelectOptionAdapter(context, listOf(SelectOption("a", "Archery", 0)), 0xFF00FF00.toInt())
        val row = adapter.getView(0, null, null)
        val info = android.view.accessibility.AccessibilityNodeInfo.obtain()

        info.isAccessibilityFocused = true
        row.accessibilityDelegate.onInitializeAccessibilityNodeInfo(row, info)
        assertEquals(adapter.highlight, row.background)

        info.isAccessibilityFocused = false
        row.accessibilityDelegate.onInitializeAccessibilityNodeInfo(row, info)
        assertEquals(null, row.background)
    }
}
