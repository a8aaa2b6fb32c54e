package zendesk.ui.compose.android.composer

/** The composer previews' attach-button callbacks: the previews attach nothing. */
internal object AttachmentFalseComposerLambda2 : () -> Unit { override fun invoke() {} }

internal object DisabledComposerLambda2 : () -> Unit { override fun invoke() {} }

internal object TooLongVisualTransformation : () -> Unit { override fun invoke() {} }
