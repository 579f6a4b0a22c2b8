/*
 * Wraps a list of NetworkLocation in one object with a locations field, for kotlinx.serialization.
 */
package com.app.tortanex.core.network.model

import kotlinx.serialization.Serializable

@Serializable
class LocationsContainer(
    val locations: List<NetworkLocation>,
)
