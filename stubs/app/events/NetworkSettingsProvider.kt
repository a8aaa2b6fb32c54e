// Stand-in for the messaging SDK's shrunk network-settings provider (SharedPrefsStorage kind 5).
package app.events

interface NetworkSettingsProvider : javax.inject.Provider<Any>
