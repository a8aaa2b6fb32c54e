// Stand-in for a shrunk module-selection result (MediaUtils.selectModule): a the local version,
// b the remote version, c the selection (-1 local, 1 remote, 0 none).
package androidx.media3.container

class j_2 {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = 0
}
