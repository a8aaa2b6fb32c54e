// Stand-in for the messaging SDK's messages divider rendering (DispatchFunction1 kind 28, name only).
package app.messagesdivider

class MessagesDividerRendering
