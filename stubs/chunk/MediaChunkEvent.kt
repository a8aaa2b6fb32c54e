// Stand-in for a shrunk media3 media-load event (DispatchRunnable kind 11).
package chunk

class MediaChunkEvent
