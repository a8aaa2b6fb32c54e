package zendesk.core.ui.android.internal

/** Marks the SDK UI's internal API: not for the host app. */
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class InternalZendeskUIApi
