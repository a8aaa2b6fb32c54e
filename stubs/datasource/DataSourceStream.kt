// The shrunk name of media3's data-source input stream: the stream a manifest parser reads.
package datasource

typealias DataSourceStream = java.io.InputStream
