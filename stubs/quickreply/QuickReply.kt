// Stand-in for the messaging SDK's quick-reply rendering and option (DelegateCallback kinds 11
// and 12, names only) and the option view's rendering (SwitchFunction0 kind 9).
package quickreply

class QuickReplyRendering

class QuickReplyOption(val id: String, val text: String)

/** One option's rendering: the option and its click callback (id, text). */
class QuickReplyOptionRendering(val option: QuickReplyOption, val onOptionClicked: ((String, String) -> Unit)?)

/** A rendering update of the option view under its shrunk kind (name only): keeps the rendering. */
class RenderingUpdate(val kind: Int) : (QuickReplyOptionRendering) -> QuickReplyOptionRendering {
    override fun invoke(rendering: QuickReplyOptionRendering): QuickReplyOptionRendering = rendering
}
