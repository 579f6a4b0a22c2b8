/*
 * Three unrelated groups of static helpers. The MediaRouter ones choose dialog themes:
 * createThemedDialogContext wraps a context in the alert or dialog theme and, when mediaRouteTheme
 * resolves, also in a router theme from getRouterThemeId. getRouterThemeId branches on
 * isLightTheme and on the controllerColor contrast test. drawLayer replays a GraphicsLayer onto a
 * DrawScope's canvas, applies offset, alpha, clip and matrix by hand on software canvases, and
 * records the layer as a child of any parent layer. migrateDatabase moves WorkManager's database
 * files into the no-backup directory.
 */
package com.app.tortanex.util

// Library code that R8 merged into ByteStreamsKt: MediaRouter's theme helpers (they read MediaRouter's
// own resources), Compose's GraphicsLayer drawing and WorkManager's database move (both read members
// private to those libraries). The app calls none of it; it stays out of the build (README).

import android.content.Context
import android.graphics.Color as AndroidColor
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.ContextThemeWrapper
import androidx.appcompat.content.res.AppCompatResources
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint as ComposePaint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.CompositingStrategy
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.work.Logger
import androidx.work.impl.DATABASE_EXTRA_FILES
import androidx.work.impl.TAG as WORK_DATABASE_PATH_TAG
import com.app.tortanex.R
import com.app.tortanex.util.ByteStreamsKt.Companion.getThemeColor
import com.app.tortanex.util.ByteStreamsKt.Companion.getThemeResource
import com.firebase.ui.auth.IdpResponse
import java.io.File

object ByteStreamsKtLibrary {
		@JvmStatic
		fun Context.createThemedDialogContext(isAlert: Boolean): ContextThemeWrapper {
			// isAlert only chooses which theme attribute is resolved, and both paths then get the
			// same router handling.
			val themeResId = if (isAlert) R.attr.alertDialogTheme else R.attr.dialogTheme
			val contextThemeWrapper = ContextThemeWrapper(this, getThemeResource(themeResId))
			// Create a context to host our extra theme attributes
			return if (contextThemeWrapper.getThemeResource(R.attr.mediaRouteTheme) != 0) {
				// Wrapping the wrapper layers the router theme over the dialog theme, so its
				// attributes win and any it leaves unset fall through to the dialog theme.
				ContextThemeWrapper(contextThemeWrapper, contextThemeWrapper.getRouterThemeId())
			} else contextThemeWrapper
		}

		@JvmStatic
		fun ContextThemeWrapper.createThemedDialogStyle(): Int {
			val theme = getThemeResource(R.attr.mediaRouteTheme)
			// Falls back to the computed router theme when mediaRouteTheme is unresolved.
			return if (theme == 0)
				this.getRouterThemeId() else theme
		}

		@JvmStatic
		fun DrawScope.drawLayer(graphicsLayer: GraphicsLayer) {
			val canvas = this.drawContext.canvas
			val parentLayer = this.drawContext.stack as GraphicsLayer?
			if (!graphicsLayer.isReleased) {
				// Outline and clip are brought up to date before anything below reads
				// graphicsLayer.outline or records the display list.
				graphicsLayer.configureOutlineAndClip()
				val impl = graphicsLayer.impl
				// A layer without a display list is recorded the first time it is drawn.
				if (!impl.hasDisplayList) {
					try {
						graphicsLayer.recordInternal()
					} catch (e: Throwable) {
						// recording failures are ignored
					}
				}

				// enableZ and disableZ bracket impl.draw whenever the layer has elevation.
				val shadowPaddingEnabled = impl.shadowElevation > 0.0F
				if (shadowPaddingEnabled) {
					canvas.enableZ()
				}

				val nativeCanvas = canvas.nativeCanvas
				val hardwareAccelerated = nativeCanvas.isHardwareAccelerated
				// On a software canvas the layer's offset, alpha, blend mode and matrix are
				// applied by hand. This save is undone by the final nativeCanvas.restore.
				if (!hardwareAccelerated) {
					nativeCanvas.save()
					val topLeft = graphicsLayer.topLeft
					val left = topLeft.x.toFloat()
					val top = topLeft.y.toFloat()
					val size = graphicsLayer.size
					// The bounds are the offset plus the size: topLeft (10, 20) with size 100×50
					// gives a rectangle from (10, 20) to (110, 70).
					val right = left + size.width
					val bottom = top + size.height
					val opacity = impl.alpha
					val blendMode: BlendMode = impl.blendMode
					// A fully opaque SrcOver layer without offscreen compositing needs only a
					// plain save. Otherwise saveLayer, with a paint carrying alpha and blend mode,
					// creates the offscreen buffer.
					if (!(opacity < 1.0F) && blendMode == BlendMode.SrcOver &&
						impl.compositingStrategy != CompositingStrategy.Offscreen
					) {
						nativeCanvas.save()
					} else {
						// The paint is cached on the layer, so repeated software draws reuse one
						// object.
						var paint = graphicsLayer.softwareLayerPaint
						if (paint == null) {
							paint = ComposePaint()
							// Only a shown parent layer records this layer as a child dependency.
							// This throws unless the parent's tracker is inside a tracking pass.
							graphicsLayer.softwareLayerPaint = paint
						}

						// The paint is reset on every draw, taking alpha and blend mode from the
						// layer and clearing any earlier colour filter.
						paint.alpha = opacity
						paint.blendMode = blendMode
						paint.colorFilter = null
						// saveLayer limits the offscreen buffer to the layer's rectangle, so
						// content outside it is dropped when the buffer is composited.
						nativeCanvas.saveLayer(left, top, right, bottom, paint.asFrameworkPaint())
					}

					// The translate comes before concat, so the layer's own matrix works in
					// coordinates whose origin is the layer's top-left corner.
					nativeCanvas.translate(left, top)
					nativeCanvas.concat(impl.calculateMatrix())
				}

				// Clipping to the outline happens here only on the software path. The matching
				// restore comes right after impl.draw.
				val clipSupported = !hardwareAccelerated && graphicsLayer.clip
				if (clipSupported) {
					canvas.save()
					when (val outline: Outline = graphicsLayer.outline) {
						is Outline.Rectangle -> {
							// A rectangle outline needs no path and clips directly to its bounds.
							canvas.clipRect(outline.bounds)
						}

						is Outline.Rounded -> {
							// The rounded clip path is cached on the layer and rewound before
							// reuse, so earlier contours do not pile up.
							var path: Path? = graphicsLayer.roundRectClipPath
							if (path != null) {
								path.rewind()
							} else {
								path = Path()
								graphicsLayer.roundRectClipPath = path
							}

							path.addRoundRect(outline.roundRect)
							// Intersect narrows the current clip rather than replacing it, so any
							// clip already set by a parent stays in force.
							canvas.clipPath(path, ClipOp.Intersect)
						}

						is Outline.Generic -> {
							canvas.clipPath(outline.path, ClipOp.Intersect)
						}
					}
				}

				// Dependency tracking runs on both hardware and software canvases, after the clip
				// is set and before the layer draws.
				if (parentLayer != null) {
					val tracker: IdpResponse.Builder = parentLayer.childDependenciesTracker
					if (!tracker.mIsNewUser) {
						throw IllegalArgumentException("Only add dependencies during a tracking")
					}
					// The first child is held on its own in mUser. A second child moves both into
					// a MutableScatterSet in mToken and clears mUser.
					val dependencies = tracker.mToken as MutableScatterSet<GraphicsLayer>?
					if (dependencies != null) {
						dependencies.add(graphicsLayer)
					} else if (tracker.mUser as GraphicsLayer? != null) {
						val newDependencies = MutableScatterSet<GraphicsLayer>()
						newDependencies.add(tracker.mUser as GraphicsLayer)
						newDependencies.add(graphicsLayer)
						tracker.mToken = newDependencies
						tracker.mUser = null
					} else {
						tracker.mUser = graphicsLayer
					}

					// Children from the previous pass sit in mSecret or mPendingCredential.
					// Finding the layer there marks it as already counted, so parentLayerUsages
					// rises only once for each new parent-child link.
					val oldDependencies = tracker.mSecret as MutableScatterSet<GraphicsLayer>?
					val isNewDependency: Boolean = if (oldDependencies != null) {
						// remove returns true when the layer was present, so the negation makes a
						// child seen in the previous pass count as not new.
						!oldDependencies.remove(graphicsLayer)
					} else if (tracker.mPendingCredential as GraphicsLayer? != graphicsLayer) {
						true
					} else {
						tracker.mPendingCredential = null
						false
					}

					if (isNewDependency) {
						graphicsLayer.parentLayerUsages++
					}
				}

				// impl.draw runs inside whatever save, saveLayer, translate, concat and clip were
				// applied above, so it draws in the layer's local space.
				impl.draw(canvas)
				if (clipSupported) {
					// Restoring the clip before disableZ and the outer restore undoes the setup
					// steps in reverse order.
					canvas.restore()
				}

				if (shadowPaddingEnabled) {
					canvas.disableZ()
				}

				if (!hardwareAccelerated) {
					nativeCanvas.restore()
				}
			}
		}

		@JvmStatic
		val Context.controllerColor: Int
			get() {
				// calculateContrast returns a ratio from 1 to 21, so white on pure black scores
				// 21. A translucent colorPrimary makes it throw IllegalArgumentException, because
				// the background must be opaque.
				val contrast = ColorUtils.calculateContrast(
					AndroidColor.WHITE,
					this.getThemeColor(R.attr.colorPrimary)
				)

				// White is used when it reaches a 3.0 contrast ratio against colorPrimary.
				// Otherwise the result is black at alpha 0xDE, about 87%. getRouterThemeId
				// compares against this same value, so both must change together. toInt() is
				// needed because the literal exceeds Int range.
				return if (contrast >= 3.0) AndroidColor.WHITE else 0xDE000000.toInt()
			}

		@JvmStatic
		fun Context.getIconByAttrId(attrId: Int): Drawable? {
			// obtainStyledAttributes resolves against this context's theme, and the TypedArray is
			// recycled only after the resource id has been read.
			val attrs = obtainStyledAttributes(intArrayOf(attrId))
			// A missing attribute yields resource id 0. The drawable is tinted only under a light
			// theme.
			val tintableDrawable: Drawable? = AppCompatResources.getDrawable(this, attrs.getResourceId(0, 0))
			if (isLightTheme()) {
				tintableDrawable!!.setTint(ContextCompat.getColor(this, R.color.mr_dynamic_dialog_icon_light))
			}
			attrs.recycle()
			return tintableDrawable
		}

		@JvmStatic
		fun ContextThemeWrapper.getRouterThemeId(): Int {
			// In a light theme, black controls keep the plain light theme and white ones take the
			// dark control panel. In a dark theme, black controls take the light control panel.
			val themeId = when {
				// controllerColor is read from this same wrapper, so the choice follows the
				// colorPrimary of the theme being wrapped.
				this.isLightTheme() -> {
					when (controllerColor) {
						// For example, a light theme with a pale yellow colorPrimary fails the 3.0
						// contrast against white, gets the 0xDE black controller colour and keeps
						// Theme_MediaRouter_Light.
						0xDE000000.toInt() -> R.style.Theme_MediaRouter_Light
						else -> R.style.Theme_MediaRouter_Light_DarkControlPanel
					}
				}

				else -> {
					when (controllerColor) {
						0xDE000000.toInt() -> R.style.Theme_MediaRouter_LightControlPanel
						else -> R.style.Theme_MediaRouter
					}
				}
			}

			return themeId
		}

		@JvmStatic
		fun Context.isLightTheme(): Boolean {
			val outValue = TypedValue()
			// Returns false when the attribute is missing or set to zero.
			if (theme.resolveAttribute(R.attr.isLightTheme, outValue, true) && outValue.data != 0) {
				return true
			}
			return false
		}

		@JvmStatic
		fun migrateDatabase(context: Context) {
			// Migrate the database to the no-backup directory if necessary.
			val oldDatabasePath = context.getDatabasePath("androidx.work.workdb")
			// Nothing happens when there is no database at the old location, so repeated calls do
			// nothing once the main file has moved.
			if (oldDatabasePath.exists()) {
				val newDatabasePath = File(
					context.noBackupFilesDir,
					"androidx.work.workdb"
				)
				// LinkedHashMap keeps insertion order, so the extra files move before the main
				// database file.
				val files: MutableMap<File, File> = LinkedHashMap()

				for (databaseFile in DATABASE_EXTRA_FILES) {
					// Each extra file's path is the database path plus a suffix, on both the old
					// and the new side.
					files[File(oldDatabasePath.path + databaseFile)] = File(newDatabasePath.path + databaseFile)
				}

				files[oldDatabasePath] = newDatabasePath
				for (entry in files.entries) {
					val oldFile = entry.key
					val newFile = entry.value
					if (oldFile.exists()) {
						// An existing target is overwritten after a warning. Source files that do
						// not exist are skipped.
						if (newFile.exists()) {
							// Logger.get() returns WorkManager's shared logger, so the warning
							// goes through WorkManager's configured logging.
							Logger.get().warning(
								WORK_DATABASE_PATH_TAG,
								"Over-writing contents of $newFile"
							)
						}
						// Each file is moved with renameTo rather than copied, and the loop goes
						// on to the next entry whatever the result.
						oldFile.renameTo(newFile)
					}
				}
			}
		}
}
