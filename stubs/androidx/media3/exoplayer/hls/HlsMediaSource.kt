// Stand-in for media3-exoplayer-hls (no registry here serves it), which ExoPlayer's DefaultMediaSourceFactory loads by
// name for .m3u8 items: no playlist parsing; the item's URI is loaded through media3's progressive source, so the API
// stand-in's placeholder (a single WAV file) answers it, and a stream that can't be reached fails as it would under HLS.
package androidx.media3.exoplayer.hls

import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

object HlsMediaSource {
    class Factory(dataSourceFactory: DataSource.Factory) : MediaSource.Factory by ProgressiveMediaSource.Factory(dataSourceFactory)
}
