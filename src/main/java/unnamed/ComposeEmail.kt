package unnamed

/** The destination a "chat" click in a gift's return-info sheet opens: the live chat. */
typealias ComposeEmail = LiveChatDestination
