// Stand-in for the Zendesk analytics kit's shrunk storage settings as SharedPrefsStorage kind 3
// reads them (options handed to the storage factory); name only.
package app.settings

class AnalyticsSettings(@JvmField val options: Any?)
