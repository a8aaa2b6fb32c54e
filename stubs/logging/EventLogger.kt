// The shrunk name under which the decompiled code builds the Facebook SDK's app-events logger
// (InternalAppEventsLogger(context, applicationId)).
package logging

typealias EventLogger = com.facebook.appevents.InternalAppEventsLogger
