package core

// The listener that resumes a waiting request, under the name the attestation challenge uses.
typealias ContinuationCallback = app.storage.ResultCallback
