// The accelerometer's rotation readings as a cold flow.
package com.app.tortanex.util

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * callbackFlow starts accelerometerReadings afresh for each collector with the receiver context,
 * and nothing is read until collection.
 */
fun Context.getAccelerometerReadings(): Flow<Degree> = callbackFlow { accelerometerReadings(this@getAccelerometerReadings) }
