// Stand-ins for Jetpack WindowManager's window-layout tracker types under their shrunk names
// (h: the tracker, f_2: the callback-adapter interface); nothing calls the adapter built on them.
package androidx.window.layout

interface h

interface f_2
