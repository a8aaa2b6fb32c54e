// Stand-in for the messaging SDK's typing-indicator dots rendering (shrunk names, not served):
// the rendering ([TypingThemeEntry]) and its state ([TypingThemeHolder]).
package typingtheme

data class TypingThemeHolder(val color: Int? = null)

data class TypingThemeEntry(val state: TypingThemeHolder = TypingThemeHolder())
