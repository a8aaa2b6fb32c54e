package app.events

/** A part of the SDK that runs once the SDK is set up (its collectors: session, TTS, receivers, location...). */
fun interface Startable {
    fun start()
}
