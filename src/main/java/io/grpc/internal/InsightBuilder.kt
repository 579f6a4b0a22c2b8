/*
 * Holds a list in buffer whose contents depend on the constructor used, and acts as an Animations
 * source of spring specs. The vector constructor builds one FloatSpringSpec per dimension, which
 * get(index) then returns. The Trackers constructor collects work constraint controllers, and the
 * Int constructor starts an empty list that appendKeyValue fills. toString prints the buffer only
 * when classId is 0. The suppressions allow access to library-internal members and the unchecked
 * list cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package io.grpc.internal

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Animations
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.work.impl.constraints.NetworkRequestConstraintController
import androidx.work.impl.constraints.controllers.BatteryNotLowController
import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.constraints.controllers.NetworkMeteredController
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController
import androidx.work.impl.constraints.trackers.Trackers

class InsightBuilder : Animations {
    // Selects the role of this instance: 0 = key/value string builder, 1 = spring animations, 2 = constraint controllers
    private val classId: Int
    val buffer: ArrayList<Any>

    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimationVector) {
        this.classId = 1
        // Each vector component becomes the visibility threshold of its own spec, so a
        // 3-dimensional vector yields specs at indices 0 to 2.
        val indices = 0 until visibilityThreshold.size
        val mutableList = ArrayList<Any>(10)
        val iterator = indices.iterator()
        while (iterator.hasNext()) {
            mutableList.add(FloatSpringSpec(dampingRatio, stiffness, visibilityThreshold[iterator.nextInt()]))
        }
        this.buffer = mutableList
    }

    constructor(trackers: Trackers) {
        this.classId = 2
        val networkStateTracker = trackers.networkStateTracker
        // The connectivity-based controller is created only on API 28 or higher. Below that,
        // listOfNotNull drops the null, so the list holds seven entries instead of eight.
        this.buffer = listOfNotNull<ConstraintController>(BatteryNotLowController(trackers.batteryChargingTracker, 1), BatteryNotLowController(trackers.batteryNotLowTracker), BatteryNotLowController(trackers.storageNotLowTracker, 4), BatteryNotLowController(networkStateTracker, 2), BatteryNotLowController(networkStateTracker, 3), NetworkNotRoamingController(networkStateTracker), NetworkMeteredController(networkStateTracker), if (Build.VERSION.SDK_INT >= 28) {
            NetworkRequestConstraintController(trackers.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        } else {
            null
        }) as ArrayList<Any>
    }

    constructor(classId: Int) {
        this.classId = classId
        if (classId == 3) {
            this.buffer = ArrayList()
        } else {
            this.buffer = ArrayList()
        }
    }

    fun appendKeyValue(value: Any?, key: String) {
        this.buffer.add(key + '=' + value)
    }

    override fun get(index: Int): FloatAnimationSpec {
        return this.buffer.get(index) as FloatSpringSpec
    }

    override fun toString(): String {
        return when (this.classId) {
            0 -> {
                this.buffer.toString()
            }
            else -> super.toString()
        }
    }

}
