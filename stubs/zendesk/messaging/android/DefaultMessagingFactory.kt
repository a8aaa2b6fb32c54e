// Stand-in for the messaging SDK's DefaultMessagingFactory (not served): the factory handed to
// Zendesk.initialize; the stand-in's messaging needs nothing from it.
package zendesk.messaging.android

class DefaultMessagingFactory
