/*
 * For each incoming TTS event, emits a SHA-256 fingerprint of the held engine's current voice list
 * as lowercase hex. The event's own content does not affect the result.
 */
package app.events

import com.aldabex.mobile.fortersdk.TtsEvent
import java.security.MessageDigest
import kotlinx.coroutines.flow.FlowCollector

class VoiceHashCollector(
    val downstream: FlowCollector<String>,
    val textToSpeechHolder: TtsSession
) : FlowCollector<TtsEvent> {
    override suspend fun emit(value: TtsEvent) {
        val voices = textToSpeechHolder.tts.voices
        val s =
            if (voices == null || voices.isEmpty()) {
                ""
            } else {
                runCatching {
                    val messageDigestSha256 = MessageDigest.getInstance("SHA-256")
                    // Voices and their features are sorted so the hash does not depend on the
                    // order the engine returns them in; fields are fed in without separators.
                    for (v in voices.sortedBy { it.name }) {
                        messageDigestSha256.update(v.name.toByteArray(Charsets.UTF_8))
                        messageDigestSha256.update(v.locale.toString().toByteArray(Charsets.UTF_8))
                        messageDigestSha256.update(v.quality.toString().toByteArray(Charsets.UTF_8))
                        messageDigestSha256.update(
                            v.isNetworkConnectionRequired.toString().toByteArray(Charsets.UTF_8)
                        )
                        v.features.orEmpty().sorted().forEach { feature ->
                            messageDigestSha256.update(feature.toByteArray(Charsets.UTF_8))
                        }
                    }
                    // The 32 digest bytes become 64 hex characters; for example, byte 0x0a formats
                    // as 0a.
                    messageDigestSha256.digest().joinToString("") { byte ->
                        "%02x".format(byte)
                    }
                }.getOrElse {
                    ""
                }
            }

        downstream.emit(s)
    }
}
