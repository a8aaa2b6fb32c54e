// Stand-in for Compose's preview annotations (IDE only).
package androidx.compose.ui.tooling.preview

annotation class Preview
annotation class PreviewLightDark
