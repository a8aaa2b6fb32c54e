package app.receipt

import zendesk.ui.android.conversation.receipt.MessageReceiptPosition

/** State of a message receipt. */
public data class MessageReceiptState(
  /** the label to show the receipt, empty string by default */
  val label: String,
  /** the message receipt position used to show the receipt, default to NONE. */
  val messageReceiptPosition: MessageReceiptPosition,
  /** to show the icon if true, default value is true. */
  val showIcon: Boolean,
  /** color value for the receipt label. */
  val labelColor: Int?,
  /** color value for the receipt icon. */
  val iconColor: Int?,
  /** if true, animate the receipt */
  internal val shouldAnimateReceipt: Boolean
) {
  /**
   * Supplies the defaults the property comments describe: empty label, NONE position, icon shown,
   * no colors. Animation stays off unless set explicitly.
   */
  public constructor() : this(
    label = "",
    messageReceiptPosition = MessageReceiptPosition.NONE,
    showIcon = true,
    labelColor = null,
    iconColor = null,
    shouldAnimateReceipt = false
  )
}
