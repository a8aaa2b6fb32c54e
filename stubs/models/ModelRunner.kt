// The Facebook SDK's on-device model runner under its shrunk name (DispatchTask's button tracker):
// the served ModelManager.
package models

typealias ModelRunner = com.facebook.appevents.ml.ModelManager
