// Stand-in for com.google.firebase.firestore.util.Logger (firebase-firestore): its log levels.
package com.google.firebase.firestore.util

class Logger {
    /**
     * Firestore's Logger also has static logging methods; this one holds only the levels.
     */
    enum class Level { DEBUG, WARN, NONE }
}
