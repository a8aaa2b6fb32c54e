// The shrunk name of zxing's BitMatrix (served).
package barcode

typealias CodeMatrix = com.google.zxing.common.BitMatrix
