package app.receipt

import com.google.firebase.sessions.settings.b_2

/** Rendering that carries a [MessageReceiptState]. */
public class MessageReceiptRendering(
  builder: b_2
) {

  /** State of the message receipt. */
  public val state: MessageReceiptState

  init {
    // Construction fails if the builder's b is null or not a MessageReceiptState.
    state = builder.b as MessageReceiptState
  }
}
