/*
 * Declares two internal enum constants, AGENT and BOT, with no behavior.
 */
package zendesk.lorlavex.android.internal.extension

internal enum class ServerType {
    AGENT, BOT
}
