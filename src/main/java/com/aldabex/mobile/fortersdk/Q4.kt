package com.aldabex.mobile.fortersdk

import android.speech.tts.TextToSpeech
import app.events.TtsSession
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * TtsSession's state flow: starts the text-to-speech engine, keeps it in the session and sends its
 * init status; the engine is shut down when the collection ends.
 */
class Q4(private val session: TtsSession, unused: Any?) : suspend (ProducerScope<O4>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<O4>) {
        val tts = TextToSpeech(session.context) { status ->
            scope.trySend(if (status == TextToSpeech.SUCCESS) O4.SUCCESS else O4.ERROR)
        }
        session.tts = tts
        scope.awaitClose { tts.shutdown() }
    }
}
