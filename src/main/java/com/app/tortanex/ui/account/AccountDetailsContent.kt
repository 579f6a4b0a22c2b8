/*
 * Renders the account details card body as one Column node holding three SettingsListItem rows:
 * account management, history and favorites. The composer calls invoke with a column scope and
 * change flags, and invoke skips the whole body when the flags show no change and the composer
 * allows skipping. Each click handler is remembered in its own replace group, keyed on the
 * captured callback. The history icon is built on first use and kept in the file-level
 * historyCache, so every later composition in the process reuses it.
 */
package com.app.tortanex.ui.account

import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.`Anchor$$ExternalSyntheticOutline0`
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import com.app.tortanex.util.CursorUtil
import com.app.tortanex.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FavoriteBorder

/** The outlined history icon, built once per process. */
private var historyCache: ImageVector? = null

/** Content of the account details card: account management, history and favorites rows. */
final class AccountDetailsContent(
    private val onAccountClick: (() -> Unit)?,
    private val itemsInHistory: Int,
    private val onHistoryClick: (() -> Unit)?,
    private val onFavoritesClick: (() -> Unit)?,
    private val itemsInFavorites: Int,
) : Function3<ColumnScopeInstance, ComposerImpl, Int, Unit> {
    override fun invoke(scope: ColumnScopeInstance, composer: ComposerImpl, flags: Int) {
        // Skips only when the flags masked with 0x51 equal 16 and the composer allows skipping.
        // For example, flags 16 give 16 and may skip, while flags 17 give 17 and always recompose.
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            // Column policy with top arrangement and start alignment, so the three rows stack in
            // the order they are called below.
            val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compoundKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalScope()
            val materialized = Actual_jvmKt.materializeModifier(composer, companion)
            val nodeFactory = ComposeUiNode.Constructor
            // Opens the Column node: a new node is created on first insertion and the existing one
            // is reused otherwise. The node must exist before the setters below run, and
            // composer.end(true) at the bottom closes it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash step runs only on insertion or when the remembered value differs from
            // compoundKeyHash. This keeps unchanged nodes from being updated again.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                `Scale$$ExternalSyntheticOutline0`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.SetModifier)
            val personOutline = with(CursorUtil) { Icons.Outlined.PersonOutline }
            val accountLabel = StringResources_androidKt.stringResource(R.string.account_management, composer)
            // This replace group remembers the account click wrapper. The wrapper is rebuilt only
            // when composer.changed reports a new onAccountClick, so the same lambda instance is
            // passed across recompositions.
            composer.startReplaceGroup(-1388276103)
            val onAccount = onAccountClick
            val accountChanged = composer.changed(onAccount)
            var accountAction = composer.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty means nothing was remembered yet, as on first composition. A null
            // callback still yields a wrapper, which then does nothing when clicked.
            if (accountChanged || accountAction === empty) {
                accountAction = { onAccount?.invoke() }
                composer.updateRememberedValue(accountAction)
            }
            val onAccountAction = accountAction as Function0<*>?
            composer.end(false)
            // The account row passes no count and false for the arrow.
            SettingsListItem(
                personOutline,
                accountLabel,
                ImageKt.`clickable_XHw0xAI$default`(companion, false, null, null, onAccountAction, 7),
                null,
                false,
                composer,
                0,
                24)
            // The outlined history icon is built once and cached.
            var historyIcon = historyCache
            // Only the first composition in the process builds the vector. It is stored in
            // historyCache right after build() returns.
            if (historyIcon == null) {
                // Builder for a vector 24 wide and 24 high. The path below has two subpaths, each
                // ended by close(), and is filled with solid black.
                val builder = ImageVector.Builder("Outlined.History", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = SolidColor(Color.Black)
                val path = `Anchor$$ExternalSyntheticOutline0`.m(13.0f, 3.0f)
                path.curveToRelative(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
                path.lineTo(1.0f, 12.0f)
                path.lineToRelative(3.89f, 3.89f)
                path.lineToRelative(0.07f, 0.14f)
                path.lineTo(9.0f, 12.0f)
                path.lineTo(6.0f, 12.0f)
                path.curveToRelative(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f)
                path.reflectiveCurveToRelative(7.0f, 3.13f, 7.0f, 7.0f)
                path.reflectiveCurveToRelative(-3.13f, 7.0f, -7.0f, 7.0f)
                path.curveToRelative(-1.93f, 0.0f, -3.68f, -0.79f, -4.94f, -2.06f)
                path.lineToRelative(-1.42f, 1.42f)
                path.curveTo(8.27f, 19.99f, 10.51f, 21.0f, 13.0f, 21.0f)
                path.curveToRelative(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f)
                path.reflectiveCurveToRelative(-4.03f, -9.0f, -9.0f, -9.0f)
                path.close()
                path.moveTo(12.0f, 8.0f)
                path.verticalLineToRelative(5.0f)
                path.lineToRelative(4.25f, 2.52f)
                path.lineToRelative(0.77f, -1.28f)
                path.lineToRelative(-3.52f, -2.09f)
                path.lineTo(13.5f, 8.0f)
                path.close()
                // Adds the finished path nodes to the builder with the black fill. build() can
                // only include paths added before it runs.
                ImageVector.Builder.`addPath_oIyEayM$default`(builder, path._nodes, fill, 1.0f, 1.0f, 1.0f, 2, 1.0f)
                historyIcon = builder.build()
                historyCache = historyIcon
            }
            val historyLabel = StringResources_androidKt.stringResource(R.string.my_history, composer)
            val historyCount = itemsInHistory
            // The history row depends on a positive count. For example, itemsInHistory 0 makes
            // hasHistory false and hides the arrow, while 3 makes both true.
            val hasHistory = historyCount > 0
            // Uses the same remembered-wrapper pattern as the account row, keyed on
            // onHistoryClick.
            composer.startReplaceGroup(-1388267911)
            val onHistory = onHistoryClick
            val historyChanged = composer.changed(onHistory)
            var historyAction = composer.rememberedValue()
            if (historyChanged || historyAction === empty) {
                historyAction = { onHistory?.invoke() }
                composer.updateRememberedValue(historyAction)
            }
            val onHistoryAction = historyAction as Function0<*>?
            composer.end(false)
            // The history row receives the count, its enabled state and its arrow flag, all
            // derived from the same itemsInHistory value.
            SettingsListItem(
                historyIcon,
                historyLabel,
                ImageKt.`clickable_XHw0xAI$default`(companion, hasHistory, null, null, onHistoryAction, 6),
                historyCount,
                historyCount > 0,
                composer,
                0,
                0)
            // The favorites row wraps the callback with clickable's enabled parameter set to
            // false, and always shows the arrow.
            SettingsListItem(
                Icons.Outlined.FavoriteBorder,
                StringResources_androidKt.stringResource(R.string.favorites, composer),
                ImageKt.`clickable_XHw0xAI$default`(companion, false, null, null, { onFavoritesClick?.invoke() }, 7),
                itemsInFavorites,
                true,
                composer,
                24576,
                0)
            // Closes the Column node opened by startReusableNode above.
            composer.end(true)
        }
    }
}
