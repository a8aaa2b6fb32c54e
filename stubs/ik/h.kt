// Stands in for kotlinx-serialization's @Serializable under its shrunk name, for the Java classes
// that carry it (the compiler plugin reads only Kotlin, so on Java it only marks the class).
package ik

@Target(AnnotationTarget.CLASS)
annotation class h
