// Stand-in for the Country Code Picker view library (here under its shrunk package com.fenlebex):
// the picker's settings and views as the app sets them, a small country table, the selected country
// (first preferred country, or the device locale's when auto-detected) and a phone-number field
// whose validity is its digit count (7 to 15, the E.164 range). No picker dialog opens.
package com.fenlebex

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import java.util.Locale

interface CCPTalkBackTextProvider

class CCPCountry(val nameCode: String, val phoneCode: String, val name: String)

class `CountryCodePicker$1`(private val picker: CountryCodePicker, private val classId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {}
}

class CountryCodePicker(@JvmField var context: Context) : RelativeLayout(context) {
    enum class AutoDetectionPref { SIM_ONLY, NETWORK_ONLY, LOCALE_ONLY, SIM_NETWORK, NETWORK_SIM, SIM_LOCALE, LOCALE_SIM, NETWORK_LOCALE, LOCALE_NETWORK, SIM_NETWORK_LOCALE }
    enum class PhoneNumberType { MOBILE, FIXED_LINE }
    enum class Language(val code: String) { ENGLISH("en"), GERMAN("de"), SPANISH("es"), FRENCH("fr"), HINDI("hi"), ITALIAN("it"), NEPALI("ne"), PORTUGUESE("pt") }

    fun interface PhoneNumberValidityChangeListener { fun onValidityChanged(isValid: Boolean) }
    fun interface OnCountryChangeListener { fun onCountrySelected() }

    @JvmField var talkBackTextProvider: CCPTalkBackTextProvider? = null
    @JvmField var CCP_PREF_FILE = ""
    @JvmField var originalHint = ""
    @JvmField var selectedAutoDetectionPref = AutoDetectionPref.SIM_NETWORK_LOCALE
    @JvmField var showNameCode = true
    @JvmField var showPhoneCode = true
    @JvmField var ccpDialogShowPhoneCode = true
    @JvmField var showFlag = true
    @JvmField var showFullName = false
    @JvmField var showFastScroller = true
    @JvmField var ccpDialogShowTitle = true
    @JvmField var ccpDialogShowFlag = true
    @JvmField var ccpDialogRippleEnable = true
    @JvmField var searchAllowed = true
    @JvmField var showCloseIcon = false
    @JvmField var rememberLastSelection = false
    @JvmField var detectCountryWithAreaCode = true
    @JvmField var ccpDialogShowNameCode = true
    @JvmField var ccpDialogInitialScrollToSelection = false
    @JvmField var ccpUseEmoji = false
    @JvmField var ccpUseDummyEmojiForPreview = false
    @JvmField var internationalFormattingOnly = true
    @JvmField var hintExampleNumberType = PhoneNumberType.MOBILE
    @JvmField var selectionMemoryTag = ""
    @JvmField var contentColor = 0
    @JvmField var arrowColor = 0
    @JvmField var fastScrollerBubbleColor = 0
    @JvmField var customDefaultLanguage = Language.ENGLISH
    @JvmField var languageToApply = Language.ENGLISH
    @JvmField var dialogKeyboardAutoPopup = true
    @JvmField var ccpClickable = true
    @JvmField var autoDetectLanguageEnabled = false
    @JvmField var numberAutoFormattingEnabled = true
    @JvmField var hintExampleNumberEnabled = false
    @JvmField var lastCheckedAreaCode: String? = null
    @JvmField var lastCursorPosition = 0
    @JvmField var countryChangedDueToAreaCode = false
    @JvmField var fastScrollerHandleColor = 0
    @JvmField var fastScrollerBubbleTextAppearance = 0
    @JvmField var countryCodeHolderClickListener: View.OnClickListener? = null
    @JvmField var mInflater: LayoutInflater = LayoutInflater.from(context)
    @JvmField var holderView: View = this
    @JvmField var textView_selectedCountry: TextView? = null
    @JvmField var holder: RelativeLayout? = null
    @JvmField var imageViewArrow: ImageView = ImageView(context)
    @JvmField var imageViewFlag: ImageView? = null
    @JvmField var linearFlagHolder: LinearLayout = LinearLayout(context)
    @JvmField var linearFlagBorder: LinearLayout? = null
    @JvmField var relativeClickConsumer: RelativeLayout = this
    @JvmField var codePicker: CountryCodePicker = this

    private var preferred = emptyList<CCPCountry>()
    private var selected: CCPCountry? = null
    private var dialogBackgroundColor = 0
    private var dialogTextColor = 0
    private var countryChangeListener: OnCountryChangeListener? = null
    private var validityListener: PhoneNumberValidityChangeListener? = null
    private var numberField: EditText? = null

    val selectedCCPCountry: CCPCountry get() = selected ?: preferred.firstOrNull() ?: countries.first { it.nameCode == "us" }
    val selectedCountryCodeWithPlus get() = "+" + selectedCCPCountry.phoneCode

    fun setCountryPreference(codes: String) {
        // Codes outside the twenty-country table are dropped, where the library knows every
        // country, so a preference of "jp" alone leaves preferred empty and selectedCCPCountry
        // falling back to "us".
        preferred = codes.split(',').mapNotNull { c -> countries.find { it.nameCode == c.trim().lowercase(Locale.ROOT) } }
    }

    fun changeDefaultLanguage(language: Language) {
        languageToApply = language
    }

    fun setSelectedCountry(country: CCPCountry?) {
        selected = country
        textView_selectedCountry?.text = country?.let { (if (showFullName) it.name + " " else "") + (if (showNameCode) "(${it.nameCode.uppercase(Locale.ROOT)}) " else "") + (if (showPhoneCode) "+" + it.phoneCode else "") }
        countryChangeListener?.onCountrySelected()
    }

    /** Detection has only the locale to go on here. */
    fun setAutoDetectedCountry(loadDefaultWhenFails: Boolean) {
        val code = Locale.getDefault().country.lowercase(Locale.ROOT)
        countries.find { it.nameCode == code }?.let(::setSelectedCountry) ?: if (loadDefaultWhenFails) setSelectedCountry(selectedCCPCountry) else Unit
    }

    /**
     * This only stores the flag, and the number field is never formatted, where the library
     * formats the typed number for the selected country when it is on.
     */
    fun setNumberAutoFormattingEnabled(enabled: Boolean) {
        numberAutoFormattingEnabled = enabled
    }

    fun setEditText_registeredCarrierNumber(field: EditText) {
        numberField = field
        field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validityListener?.onValidityChanged(isValidFullNumber)
            }
        })
    }

    /**
     * Digits are only counted, with no country rules; the library checks the full number against
     * the selected country with libphonenumber.
     */
    private val isValidFullNumber get() = numberField?.text?.count(Char::isDigit) in 7..15

    fun setDialogBackgroundColor(color: Int) {
        dialogBackgroundColor = color
    }

    fun setContentColor(color: Int) {
        contentColor = color
        textView_selectedCountry?.setTextColor(color)
    }

    fun setDialogTextColor(color: Int) {
        dialogTextColor = color
    }

    fun setTextSize(size: Int) {
        textView_selectedCountry?.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }

    fun setArrowColor(color: Int) {
        arrowColor = color
        imageViewArrow.setColorFilter(color)
    }

    fun setOnCountryChangeListener(listener: OnCountryChangeListener) {
        countryChangeListener = listener
    }

    fun setPhoneNumberValidityChangeListener(listener: PhoneNumberValidityChangeListener) {
        validityListener = listener
    }

    private companion object {
        val countries = ("in:91:India,us:1:United States,np:977:Nepal,gb:44:United Kingdom,ca:1:Canada,au:61:Australia," +
            "de:49:Germany,fr:33:France,es:34:Spain,it:39:Italy,nl:31:Netherlands,ie:353:Ireland,ae:971:United Arab Emirates," +
            "sg:65:Singapore,nz:64:New Zealand,za:27:South Africa,bd:880:Bangladesh,lk:94:Sri Lanka,pk:92:Pakistan,br:55:Brazil")
            .split(',').map { e -> e.split(':').let { CCPCountry(it[0], it[1], it[2]) } }
    }
}
