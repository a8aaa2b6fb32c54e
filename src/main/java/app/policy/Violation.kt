package app.policy

// ViolationPolicy's allowed violations are the platform's StrictMode violations.
typealias Violation = android.os.strictmode.Violation
