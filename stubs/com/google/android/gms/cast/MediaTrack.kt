// Stand-in for Google Cast's MediaTrack (com.google.android.gms.cast): a track of a receiver's media,
// with the fields the app reads under their compiled names (zzb id, zzc type, zzf name, zzg language).
package com.google.android.gms.cast

class MediaTrack(@JvmField val zzb: Long, @JvmField val zzc: Int, @JvmField val zzf: String? = null, @JvmField val zzg: String? = null) {
    val id get() = zzb
    val type get() = zzc
    val name get() = zzf
    val language get() = zzg

    companion object {
        const val TYPE_UNKNOWN = 0
        const val TYPE_TEXT = 1
        const val TYPE_AUDIO = 2
        const val TYPE_VIDEO = 3
    }
}

class MediaInfo(val mediaTracks: List<MediaTrack>?)

class MediaStatus(val mediaInfo: MediaInfo?)
