package com.aldabex.mobile.fortersdk

/** How the text-to-speech engine came up (TtsSession): TextToSpeech.SUCCESS or any other status. */
enum class O4 { SUCCESS, ERROR }

// VoiceHashCollector receives the engine's status under this name.
typealias TtsEvent = O4
