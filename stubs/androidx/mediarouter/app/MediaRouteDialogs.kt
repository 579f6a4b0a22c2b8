// Stand-in for AndroidX MediaRouter's dialogs (androidx.mediarouter.app): with no route in reach,
// the chooser lists nothing and the controller controls nothing; both are plain empty dialogs.
package androidx.mediarouter.app

import android.app.Dialog
import android.content.Context
import androidx.mediarouter.media.MediaRouteSelector

class MediaRouteChooserDialog(context: Context) : Dialog(context) {
    var routeSelector: MediaRouteSelector = MediaRouteSelector.EMPTY
}

class MediaRouteControllerDialog(context: Context) : Dialog(context)
