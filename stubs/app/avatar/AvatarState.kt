// Stand-in for the messaging SDK's avatar image state (not served): the value the default
// state mapper hands back (SharedLambda kind 6, name only).
package app.avatar

class AvatarState
