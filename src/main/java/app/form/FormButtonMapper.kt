/*
 * Transforms button renderings and button states for a FormView, with stage selecting the step.
 * Stage 0 and the else branch rewrite a rendering: each installs a state updater built from this
 * same class, with stage 2 and stage 1 respectively, and the else branch also attaches a click
 * handler. Stages 1 and 2 copy a button state, taking its loading flag and label text, and for
 * stage 2 its colors, from the form view's state.
 */
package app.form

import com.teltalio.halara.R

import ui.button.ButtonRendering as FormButtonRendering
import ui.button.ButtonState as FormButtonState

import zendesk.ui.android.conversation.form.FormView

class FormButtonMapper(
    val view: FormView,
    val stage: Int, // 0 -> next button rendering, 1 -> send button state, 2 -> next button state, else -> send button rendering
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        return when (stage) {
            0 -> {
                val buttonRendering = p1 as FormButtonRendering
                val builder = buttonRendering.toBuilder()
                // The rewritten rendering gets a new stage-2 mapper, which reads its values from
                // the same view.
                builder.updateState(FormButtonMapper(view, 2))
                FormButtonRendering(builder)
            }
            1 -> {
                val buttonState = p1 as FormButtonState
                val isLoading = view.a.state.isLoading
                val text = view.resources.getString(R.string.zuia_form_send_button)
                buttonState.copy(text = text, isLoading = isLoading)
            }
            2 -> {
                val buttonState = p1 as FormButtonState
                val formState = view.a.state
                val isLoading = formState.isLoading
                val text = view.resources.getString(R.string.zuia_form_next_button)
                // The label text and the loading indicator both use the accent text color, drawn
                // over the form's button color.
                val accentTextColor = view.a.state.accentTextColor
                buttonState.copy(
                    text = text,
                    isLoading = isLoading,
                    backgroundColor = formState.buttonColor,
                    textColor = accentTextColor,
                    loadingColor = accentTextColor,
                )
            }
            else -> {
                val buttonRendering = p1 as FormButtonRendering
                val builder = buttonRendering.toBuilder()
                builder.onButtonClicked = FormButtonClickHandler(view, 0)
                builder.updateState(FormButtonMapper(view, 1))
                FormButtonRendering(builder)
            }
        }
    }
}
