package zendesk.android.settings.internal

import component.ComponentConfig
import kotlinx.serialization.json.Json

/** The messaging settings endpoint. */
interface SettingsApi

/** Reads the messaging settings through the API. */
class SettingsRepository(val api: SettingsApi, val json: Json, val config: ComponentConfig)
