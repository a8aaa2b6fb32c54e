// Stand-in for the conversation kit's result payload (SwitchFunction0 kind 24, name only).
package models

class ResultPayload
