package zendesk.android.messaging

/** Where in a conversation a URL the user opened came from. */
public enum class UrlSource { TEXT, FILE, IMAGE, CAROUSEL, WEBVIEW_MESSAGE_ACTION, LINK_MESSAGE_ACTION }
