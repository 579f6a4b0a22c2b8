// Stand-in for AndroidX Hilt's @HiltWorker (androidx.hilt.work), a marker; Koin creates the worker.
package androidx.hilt.work

@Target(AnnotationTarget.CLASS)
annotation class HiltWorker
