/*
 * Builds or updates one of two Android views, picked by kind. Kind 0 takes a Context and builds a
 * CountryCodePicker by setting its fields one by one and inflating its layout. It then wraps the
 * picker with a hidden EditText in a FrameLayout and returns that layout, which
 * CountryPickerStyler later walks. Any other kind takes a PlayerView, sets keep-screen-on from
 * flag, attaches the VideoPlayer from target or clears it when target is null, and returns Unit.
 */
package com.app.tortanex.ui.auth.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import com.app.tortanex.R
import com.app.tortanex.ui.tablet.VideoPlayer
import com.fenlebex.CountryCodePicker
import com.fenlebex.`CountryCodePicker$1`
import com.fenlebex.CCPTalkBackTextProvider
import java.util.Locale

class PhoneAuthViewFactory(
    private val kind: Int,
    private val target: Any?,
    private val flag: Boolean,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val context = input as Context
                val function = target as (String) -> Unit
                val ccp = CountryCodePicker(context)
                ccp.talkBackTextProvider = object : CCPTalkBackTextProvider {}
                ccp.CCP_PREF_FILE = "CCP_PREF_FILE"
                ccp.originalHint = ""
                ccp.selectedAutoDetectionPref = CountryCodePicker.AutoDetectionPref.SIM_NETWORK_LOCALE
                ccp.showNameCode = true
                ccp.showPhoneCode = true
                ccp.ccpDialogShowPhoneCode = true
                ccp.showFlag = true
                ccp.showFullName = false
                ccp.showFastScroller = true
                ccp.ccpDialogShowTitle = true
                ccp.ccpDialogShowFlag = true
                ccp.ccpDialogRippleEnable = true
                ccp.searchAllowed = true
                ccp.showCloseIcon = false
                ccp.rememberLastSelection = false
                ccp.detectCountryWithAreaCode = true
                ccp.ccpDialogShowNameCode = true
                ccp.ccpDialogInitialScrollToSelection = false
                ccp.ccpUseEmoji = false
                ccp.ccpUseDummyEmojiForPreview = false
                ccp.internationalFormattingOnly = true
                ccp.hintExampleNumberType = CountryCodePicker.PhoneNumberType.MOBILE
                ccp.selectionMemoryTag = "ccp_last_selection"
                ccp.contentColor = -99
                ccp.arrowColor = -99
                ccp.fastScrollerBubbleColor = 0
                val defaultLanguage = CountryCodePicker.Language.ENGLISH
                ccp.customDefaultLanguage = defaultLanguage
                ccp.languageToApply = defaultLanguage
                ccp.dialogKeyboardAutoPopup = true
                ccp.ccpClickable = true
                ccp.autoDetectLanguageEnabled = false
                ccp.numberAutoFormattingEnabled = true
                ccp.hintExampleNumberEnabled = false
                ccp.lastCheckedAreaCode = null
                ccp.lastCursorPosition = 0
                ccp.countryChangedDueToAreaCode = false
                ccp.fastScrollerHandleColor = 0
                ccp.fastScrollerBubbleTextAppearance = 0
                // The click listener is created here but is attached to the click-consumer view
                // only after the layout is inflated below.
                ccp.countryCodeHolderClickListener = `CountryCodePicker$1`(ccp, 0)
                ccp.context = context
                ccp.mInflater = LayoutInflater.from(context)
                // Clears any children the picker may already hold before its layout is inflated
                // into it.
                ccp.removeAllViewsInLayout()
                // With attachToRoot true, inflate adds the layout to ccp and returns ccp itself,
                // so holderView is the picker and the lookups below search its new children.
                val inflatedLayout = ccp.mInflater.inflate(R.layout.layout_code_picker, ccp, true)
                ccp.holderView = inflatedLayout
                ccp.textView_selectedCountry = inflatedLayout.findViewById(R.id.textView_selectedCountry)
                ccp.holder = ccp.holderView.findViewById(R.id.countryCodeHolder)
                // The !! lookups throw NullPointerException if layout_code_picker lacks these ids;
                // the other lookups may leave their fields null.
                ccp.imageViewArrow = ccp.holderView.findViewById(R.id.imageView_arrow)!!
                ccp.imageViewFlag = ccp.holderView.findViewById(R.id.image_flag)
                ccp.linearFlagHolder = ccp.holderView.findViewById(R.id.linear_flag_holder)!!
                ccp.linearFlagBorder = ccp.holderView.findViewById(R.id.linear_flag_border)
                ccp.relativeClickConsumer = ccp.holderView.findViewById(R.id.rlClickConsumer)!!
                ccp.codePicker = ccp
                ccp.relativeClickConsumer
                    .setOnClickListener(ccp.countryCodeHolderClickListener)
                ccp.setCountryPreference("in,us,np,gb")
                val defaultLocale = Locale.getDefault()
                val str = defaultLocale.country
                var pickerLanguage = CountryCodePicker.Language.ENGLISH

                // Use the picker language whose code matches the device country, English otherwise
                for (language in CountryCodePicker.Language.values()) {
                    // The device country is lowercased before the comparison, e.g. "FR" is checked
                    // as "fr" against each language code. With no match the picker stays on
                    // English, and if several codes match, the last one wins.
                    if (language.code.equals(str.lowercase(Locale.ENGLISH)))
                        pickerLanguage = language
                }
                ccp.changeDefaultLanguage(pickerLanguage)
                // When flag is false, the flag holder is shown because showFlag was set true
                // above. The picker then selects the auto-detected country and reports its
                // with-plus code to the callback, and only then switches the display to the full
                // name without the name code. When flag is true, none of this runs and the
                // callback is not called here.
                if (!flag) {
                    ccp.ccpUseEmoji = false
                    if (ccp.showFlag)
                        ccp.linearFlagHolder.visibility = View.VISIBLE
                    else
                        ccp.linearFlagHolder.visibility = View.GONE
                    ccp.setSelectedCountry(ccp.selectedCCPCountry)
                    ccp.setAutoDetectedCountry(true)
                    function.invoke(ccp.selectedCountryCodeWithPlus)
                    ccp.showFullName = true
                    ccp.setSelectedCountry(ccp.selectedCCPCountry)
                    ccp.showNameCode = false
                    ccp.setSelectedCountry(ccp.selectedCCPCountry)
                }
                ccp.imageViewArrow.visibility = View.GONE
                ccp.setNumberAutoFormattingEnabled(true)
                // The picker gets its own EditText, kept hidden; this is the field that
                // CountryPickerStyler fills with text.
                val _editText = EditText(context)

                // Hidden number field registered with the picker
                _editText.visibility = View.GONE
                ccp.setEditText_registeredCarrierNumber(_editText)
                // Adding the EditText before the picker puts it first in the layout's child order.
                val linearLayout = FrameLayout(context).apply {
                    addView(_editText)
                    addView(ccp)
                }
                return linearLayout

            }

            else -> {
                val playerView = input as PlayerView
                // The screen stays on while flag is true, whether or not a player is attached.
                playerView.setKeepScreenOn(flag)
                // The nullable cast accepts a null target, which detaches any player from the
                // view.
                val player = target as VideoPlayer?
                if (player == null) {
                    playerView.setPlayer(null)
                } else {
                    playerView.setPlayer(player)
                }
                return Unit
            }
        }
    }
}
