// Stand-in for the messaging SDK's view event (not served): what a rendering's default event
// callback receives (SharedLambda kind 4, name only).
package app.events

class ViewEvent
