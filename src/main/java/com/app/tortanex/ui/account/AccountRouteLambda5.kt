/*
 * Keeps the arguments of one of three composable calls (AccountInformation, TrackSelector or
 * PurchaseSubscriptionScreen) in six shared slots plus a modifier and a change mask, and replays
 * that call in invoke. Each constructor fixes the classId and the order of the slots. invoke casts
 * the slots back in that same order, so the two must be edited together.
 */
package com.app.tortanex.ui.account

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.app.tortanex.core.data.repository.SupportUrlRepositoryImpl
import com.app.tortanex.core.model.Subscription
import com.app.tortanex.ui.player.AudioTrack
import com.app.tortanex.ui.player.Subtitle
import com.app.tortanex.ui.store.SubscriptionPlan
import com.app.tortanex.ui.store.Subscriptions
import com.app.tortanex.ui.store.PurchaseSubscriptionScreen
import kotlinx.collections.immutable.ImmutableList

/**
 * Restart lambda shared by AccountInformation (classId 0), TrackSelector (classId 1) and
 * PurchaseSubscriptionScreen (classId 2). The captured slots are named after the TrackSelector arguments.
 */
final class AccountRouteLambda5 private constructor(
    private val classId: Int,
    private val modifier: Modifier?,
    private val audioTracks: Any?,
    private val audioTrack: Any?,
    private val onAudioSelected: Any?,
    private val subtitles: Any?,
    private val subtitle: Any?,
    private val onSubtitleSelected: Function<*>?,
    private val changed: Int,
) : Function2<ComposerImpl, Int, Unit> {

    /**
     * TrackSelector form (classId 1): each argument fills the slot with its own name.
     */
    constructor(
        modifier: Modifier?,
        audioTracks: ImmutableList<*>?,
        audioTrack: AudioTrack?,
        onAudioSelected: Function1<*, *>?,
        subtitles: ImmutableList<*>?,
        subtitle: Subtitle?,
        onSubtitleSelected: Function1<*, *>?,
        changed: Int,
    ) : this(1, modifier, audioTracks, audioTrack, onAudioSelected, subtitles, subtitle, onSubtitleSelected, changed)

    /**
     * AccountInformation form (classId 0). accountInfo goes to audioTracks and subscription to
     * audioTrack. The four click callbacks go to onAudioSelected, subtitles, subtitle and
     * onSubtitleSelected, in that order.
     */
    constructor(
        accountInfo: AccountInfo?,
        subscription: Subscription?,
        onSubscriptionClick: (() -> Unit)?,
        onAccountClick: (() -> Unit)?,
        onHistoryClick: (() -> Unit)?,
        onFavoritesClick: (() -> Unit)?,
        modifier: Modifier?,
        changed: Int,
    ) : this(
        0,
        modifier,
        accountInfo,
        subscription,
        onSubscriptionClick,
        onAccountClick,
        onHistoryClick,
        onFavoritesClick,
        changed,
    )

    /**
     * PurchaseSubscriptionScreen form (classId 2). subscriptions goes to audioTracks, purchaseFlag
     * to audioTrack and supportUrlRepository to onAudioSelected. The three callbacks then go to
     * subtitles, subtitle and onSubtitleSelected.
     */
    constructor(
        subscriptions: Subscriptions?,
        purchaseFlag: Boolean?,
        modifier: Modifier?,
        supportUrlRepository: SupportUrlRepositoryImpl?,
        homeCallback: ((SubscriptionPlan) -> Unit)?,
        handlerCallback: ((String, String) -> Unit)?,
        accountCallback: (() -> Unit)?,
        changed: Int,
    ) : this(
        2,
        modifier,
        subscriptions,
        purchaseFlag,
        supportUrlRepository,
        homeCallback,
        handlerCallback,
        accountCallback,
        changed,
    )

    override fun invoke(composer: ComposerImpl, flags: Int) {
        when (classId) {
            0 -> {
                // This branch requires account info, since the cast to a non-null AccountInfo
                // fails when the slot is null.
                val accountInfo = audioTracks as AccountInfo
                val onSubscriptionClick = onAudioSelected as (() -> Unit)?
                val onAccountClick = subtitles as (() -> Unit)?
                val onHistoryClick = subtitle as (() -> Unit)?
                val onFavoritesClick = onSubtitleSelected as (() -> Unit)?
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                // AccountInformation receives changed with its lowest bit set; for example, 0
                // becomes 1.
                AccountInformation(
                    accountInfo,
                    audioTrack as Subscription?,
                    onSubscriptionClick,
                    onAccountClick,
                    onHistoryClick,
                    onFavoritesClick,
                    modifier,
                    composer,
                    updateChangedFlags)
            }
            1 -> {
                // Both lists and both selection callbacks must be non-null here. The selected
                // track and the selected subtitle may be null.
                val tracks = audioTracks as ImmutableList<*>
                val onAudio = onAudioSelected as Function1<*, *>
                val subtitleList = subtitles as ImmutableList<*>
                val onSubtitle = onSubtitleSelected as Function1<*, *>
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                val track = audioTrack as AudioTrack?
                val selectedSubtitle = subtitle as Subtitle?
                TrackSelector(
                    modifier,
                    tracks,
                    track,
                    onAudio,
                    subtitleList,
                    selectedSubtitle,
                    onSubtitle,
                    composer,
                    updateChangedFlags)
            }
            else -> {
                // The subscriptions and the three callbacks are required in this branch.
                // purchaseFlag and the repository may be null.
                val subscriptions = audioTracks as Subscriptions
                val homeCallback = subtitles as (SubscriptionPlan) -> Unit
                val handlerCallback = subtitle as (String, String) -> Unit
                val accountCallback = onSubtitleSelected as () -> Unit
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                val screenModifier = modifier
                val supportUrlRepository = onAudioSelected as SupportUrlRepositoryImpl?
                PurchaseSubscriptionScreen(
                    subscriptions,
                    audioTrack as Boolean?,
                    screenModifier,
                    supportUrlRepository,
                    homeCallback,
                    handlerCallback,
                    accountCallback,
                    composer,
                    updateChangedFlags)
            }
        }
    }
}
