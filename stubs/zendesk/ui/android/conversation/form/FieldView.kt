// Stand-in for the messaging SDK's form field view (zendesk.ui.android, not served): shows one
// text, email or select field in an input [d] (a select gets a SelectOptionAdapter dropdown that
// the typed text filters), reports each change through the field's callbacks, keeps the current
// state in [e] and validates it in [i], showing the error under the input. A select field gets its
// focus and IME listeners (FocusChangeListener, EditorActionListener) and picks options in [g].
package zendesk.ui.android.conversation.form

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.widget.LinearLayout
import android.widget.TextView
import app.form.EmailField
import app.form.EditorActionListener
import app.form.EmailState
import app.form.Field
import app.form.FieldState
import app.form.FocusChangeListener
import app.form.SelectOption
import app.form.SelectField
import app.form.SelectOptionAdapter
import app.form.SelectState
import app.form.TextField
import app.form.TextState
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.teltalio.halara.R

class FieldView(context: Context) : LinearLayout(context) {
    class ContactHeaderStyle(private val hostAppTextColor: Int) {
        fun getHostAppTextColor(): Int = hostAppTextColor
    }

    class Style(val contactHeaderStyle: ContactHeaderStyle)

    /** The current state of the field. */
    inner class StateHolder {
        fun b(): FieldState = state
    }

    @JvmField
    var style = Style(ContactHeaderStyle(Color.BLACK))

    @JvmField
    val d = MaterialAutoCompleteTextView(context)

    /** The error shown under the input. */
    @JvmField
    val c = TextView(context)

    @JvmField
    val e = StateHolder()

    lateinit var field: Field
        private set
    private lateinit var state: FieldState
    private var selecting = false

    init {
        orientation = VERTICAL
        addView(d)
        addView(c)
        c.visibility = GONE
        d.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = onInput(s.toString())
        })
        d.setOnItemClickListener { _, _, position, _ ->
            val adapter = d.adapter as SelectOptionAdapter
            g(adapter.getItem(position), adapter, field as SelectField)
        }
    }

    fun render(field: Field) {
        this.field = field
        state = field.state
        d.inputType = field.inputType
        d.hint = state.getLabel()
        d.setTextColor(state.getInputTextColor())
        d.setHintTextColor(state.getLabelTextColor())
        when (val s = state) {
            is TextState -> d.setText(s.text)
            is EmailState -> d.setText(s.email)
            is SelectState -> {
                val adapter = SelectOptionAdapter(context, s.options, s.getFocusedBorderColor())
                adapter.selected = s.select.firstOrNull()
                d.setAdapter(adapter)
                d.threshold = 1
                d.onFocusChangeListener = FocusChangeListener(adapter, field as SelectField, this)
                d.setOnEditorActionListener(EditorActionListener(adapter, field, this))
            }
        }
        f(this)
    }

    /** Selects [option] (not the no-match entry) in a select field. */
    fun g(option: SelectOption?, adapter: SelectOptionAdapter, rendering: SelectField) {
        if (option == null || option.id.isEmpty()) return
        adapter.selected = option
        state = (state as SelectState).copy(select = listOf(option))
        selecting = true
        d.setText(option.label, false)
        selecting = false
        d.dismissDropDown()
        rendering.onSelected(mutableListOf(option.id))
        rendering.onStateChanged(state as SelectState)
    }

    private fun onInput(text: String) {
        if (!this::field.isInitialized) return
        when (val f = field) {
            is TextField -> {
                state = (state as TextState).copy(text = text)
                f.onTextChanged(text)
                f.onStateChanged(state as TextState)
            }
            is EmailField -> {
                state = (state as EmailState).copy(email = text)
                f.onEmailChanged(text)
                f.onStateChanged(state as EmailState)
            }
            is SelectField -> if (d.hasFocus() && !selecting) (d.adapter as SelectOptionAdapter).query = text
        }
    }

    /**
     * Whether [fieldState] is valid. Shows why it is not, except while the user edits it (a focus
     * change, [whileEditing], into the field).
     */
    fun i(fieldState: FieldState, whileEditing: Boolean): Boolean {
        val error: String? = when (fieldState) {
            is TextState -> {
                val text = fieldState.text.orEmpty()
                when {
                    text.isBlank() -> context.getString(R.string.zuia_form_field_required_label)
                    text.length < fieldState.minLength -> context.getString(R.string.zuia_form_field_min_character_error, fieldState.minLength)
                    text.length > fieldState.maxLength -> context.getString(R.string.zuia_form_field_max_character_error, fieldState.maxLength)
                    else -> null
                }
            }
            is EmailState -> {
                val email = fieldState.email.orEmpty().trim()
                when {
                    email.isEmpty() -> context.getString(R.string.zuia_form_field_required_label)
                    !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> context.getString(R.string.zuia_form_field_invalid_email_error)
                    else -> null
                }
            }
            is SelectState -> if (fieldState.select.isEmpty()) context.getString(R.string.zuia_form_field_required_label) else null
            else -> null
        }
        if (error == null || (whileEditing && d.hasFocus())) {
            c.visibility = GONE
        } else {
            c.text = error
            c.setTextColor(fieldState.getOnErrorColor())
            c.visibility = VISIBLE
        }
        return error == null
    }

    companion object g {
        /** The option the select rendering already holds, if any. */
        @JvmStatic
        fun a(rendering: SelectField): SelectOption? = rendering.state.select.firstOrNull()

        /** Draws the input's border in the focused or plain border colour. */
        @JvmStatic
        fun f(fieldView: FieldView) {
            val state = fieldView.state
            val color = if (fieldView.d.hasFocus()) state.getFocusedBorderColor() else state.getBorderColor()
            fieldView.d.background = GradientDrawable().apply { setStroke(2, color) }
        }
    }
}
