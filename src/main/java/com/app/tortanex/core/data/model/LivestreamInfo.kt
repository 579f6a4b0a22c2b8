/*
 * LivestreamInfo holds one livestream's access, ids, title, stage and two Firebase timestamps, and
 * gives them value-based equality and a multi-line text form. The fields are lateinit with
 * internal setters, so only this module fills them after the no-argument constructor has created
 * the object.
 */
package com.app.tortanex.core.data.model

import androidx.annotation.Keep
import com.google.firebase.Timestamp

/**
 * Keep stops code shrinking from renaming or removing this class and its members.
 */
@Keep
class LivestreamInfo {
    lateinit var access: String
        internal set
    lateinit var id: String
        internal set
    lateinit var uuid: String
        internal set
    lateinit var title: String
        internal set
    lateinit var stage: String
        internal set
    lateinit var event_date: Timestamp
        internal set
    lateinit var updated_at: Timestamp
        internal set

    /**
     * Reading a field that was never set throws UninitializedPropertyAccessException, so equals,
     * hashCode and toString all need every field to be filled first.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LivestreamInfo

        if (access != other.access) return false
        if (id != other.id) return false
        if (uuid != other.uuid) return false
        if (title != other.title) return false
        if (stage != other.stage) return false
        if (event_date != other.event_date) return false
        if (updated_at != other.updated_at) return false

        return true
    }

    /**
     * Combines the same seven fields as equals, in the same order, so equal objects get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = access.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + stage.hashCode()
        result = 31 * result + event_date.hashCode()
        result = 31 * result + updated_at.hashCode()
        return result
    }

    /**
     * trimMargin strips each line up to its bar, which gives one field per line, with both
     * timestamps shown as Instants.
     */
    override fun toString() =
        """LivestreamInfo
            | access=$access
            | id='$id'
            | uuid='$uuid'
            | title="$title"
            | stage=$stage
            | event_date=${event_date.toInstant()} 
            | updated_at=${updated_at.toInstant()}
            | """.trimMargin()
}
