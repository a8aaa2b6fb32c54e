// Stand-in for Jetpack WindowManager's consumer adapter under its shrunk name.
package androidx.window.java.core

class a_2
