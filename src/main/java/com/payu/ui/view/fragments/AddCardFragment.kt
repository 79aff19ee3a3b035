/*
 * Collects new card details on a payment screen. It turns field edits, focus changes and clicks
 * into calls on a card view model, then mirrors that view model's LiveData back onto the views.
 * onCreate reads the launch arguments; onCreateView then binds the views, picks BaseCardViewModel,
 * EmiCardViewModel or CardDetailsViewModel from the EMI list and payment state, configures it,
 * attaches text watchers and registers the observers, in that order. Typed text reaches
 * onTextChanged through a CardTextWatcher, and validation results come back as LiveData that
 * recolour borders, show errors and enable the pay button. Payment goes through submitCard, which
 * pays directly or first validates a selected offer through the API layer, with an activity-scoped
 * OfferViewModel holding the shared offer state.
 */
package com.payu.ui.view.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.listeners.OnValidateOfferListener
import com.payu.base.models.CardBinInfo
import com.payu.base.models.ImageDetails
import com.payu.base.models.ImageParam
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.base.models.ValidateOfferInfo
import com.payu.cardscanner.CardScannerLauncher
import com.payu.cardscanner.callbacks.ScanResultListener
import com.payu.cardscanner.model.ScanBuffer
import com.payu.cardscanner.model.ScanError
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.EmiTenuresAdapter
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.models.ToolTipModel
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.model.utils.MultipleClickHandler
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.MonitoringEditText
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.CardTextWatcher
import com.payu.ui.viewmodel.BaseCardViewModel
import com.payu.ui.viewmodel.CardDetailsViewModel
import com.payu.ui.viewmodel.EmiCardViewModel
import com.payu.ui.viewmodel.OfferViewModel
import com.payu.ui.viewmodel.ViewModelFactory

import java.util.ArrayList
import java.util.HashMap

/**
 * Implements every listener interface itself, so the text watchers, views, the EMI bottom sheet,
 * the offer validator and the card scanner all call back into this one object. Nearly every view
 * reference is nullable and only filled in onCreateView, so uses go through safe calls and do
 * nothing when a view is missing from the layout.
 */
class AddCardFragment : Fragment(), PaymentCardListener, View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener,
    RoundedCornerBottomSheet.OnBottomSheetListener, MonitoringEditText.OnMonitorListener,
    OnValidateOfferListener, ScanResultListener {

    private val logTag: String = "AddCardFragment"
    /**
     * expiryMaxLength and cvvMaxLength are read only in attachTextWatchers, as the second
     * CardTextWatcher argument. expiryMaxLength goes to the card number watcher and cvvMaxLength
     * to the expiry watcher; no InputFilter in this class reads either value.
     */
    private val expiryMaxLength = 5
    private val cvvMaxLength = 3
    /**
     * Separator character handed to the expiry watcher; the card number watcher instead takes the
     * first character of the view model's cardNumberSeparator.
     */
    private val expirySeparator = '/'
    /**
     * Length in milliseconds of both the fade-in and the fade-out of the name-on-card container.
     */
    private val animationDuration = 500L

    private var cardNumberEditText: MonitoringEditText? = null
    private var giftCardEditText: MonitoringEditText? = null
    /**
     * Latest base and discounted amounts seen from the card view model, cached so the offerChanged
     * observer can resend both to the OfferViewModel; both start at 0.0 until the first emission.
     */
    private var baseAmount: Double? = 0.0
    private var discountedAmount: Double? = 0.0
    /**
     * Entry point read from the arguments. "GlobalVault", "Sodexo" and the EMI type name each
     * change layout or view model setup in onCreateView, and any other value takes the plain card
     * path.
     */
    private var initiatedFrom = "Cards"

    private var expiryEditText: EditText? = null
    private var cvvEditText: EditText? = null
    private var cvvLayout: RelativeLayout? = null
    private var cardNumberLayout: RelativeLayout? = null
    private var expiryLayout: RelativeLayout? = null
    private var cvvExpiryLayout: LinearLayout? = null
    private var emiTenuresLayout: RelativeLayout? = null
    private var cardNumberGvLayout: RelativeLayout? = null
    private var issuerImageView: ImageView? = null
    private var issuerImageGvView: ImageView? = null
    private var cvvToolTipIcon: ImageView? = null
    private var expiryToolTipIcon: ImageView? = null
    private var expiryErrorText: TextView? = null
    private var addCardScrollView: NestedScrollView? = null
    private var activityScrollView: NestedScrollView? = null
    private var nameOnCardEditText: EditText? = null
    private var cvvErrorText: TextView? = null
    private var offerText: TextView? = null
    private var cardNumberLabel: TextView? = null
    private var last4DigitsText: TextView? = null
    private var mobileNumberLabel: TextView? = null
    private var selectInstallmentText: TextView? = null
    private var emiInterestText: TextView? = null
    private var consentText: TextView? = null
    private var addNewCardText: TextView? = null
    private var mobileNumberErrorText: TextView? = null
    private var verifyErrorText: TextView? = null

    /**
     * Kept so the layout listener added by attachOverlayListeners can be removed when the overlay
     * hides and again in onDestroy.
     */
    internal var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private var mobileNumberEditText: EditText? = null
    /**
     * Created in attachTextWatchers. mobileWatcher is attached to the name-on-card field,
     * nameWatcher to the mobile field, and giftCardWatcher to the Bajaj card number field.
     */
    private var cardNumberWatcher: CardTextWatcher? = null
    private var expiryWatcher: CardTextWatcher? = null
    private var cvvWatcher: CardTextWatcher? = null
    private var mobileWatcher: CardTextWatcher? = null
    private var nameWatcher: CardTextWatcher? = null
    private var giftCardWatcher: CardTextWatcher? = null
    private var bajajCardNumberEditText: EditText? = null
    private var siSummaryTitleText: TextView? = null
    private var paymentState: PaymentState? = null
    private var mobileNumberLayout: RelativeLayout? = null
    private var emiFooterLayout: LinearLayout? = null
    private var mobileProgressBar: ProgressBar? = null
    private var verifyErrorLayout: RelativeLayout? = null
    private var saveCardSwitch: SwitchCompat? = null
    /**
     * EMI tenure options from the arguments. A non-empty list selects the EMI or card details view
     * model, and the EmiCardViewModel tenureList observer replaces it, so the tenure sheet lists
     * the latest tenures.
     */
    private var emiList: ArrayList<PaymentOption>? = null
    private var paymentOption: PaymentOption? = null
    private var emiAdapter: EmiTenuresAdapter? = null
    /**
     * Assigned in onCreateView to one of three view model types. Observers and handlers that need
     * a subtype cast with as? and silently skip when the instance is of another type.
     */
    private var cardViewModel: BaseCardViewModel? = null
    /**
     * Current EMI tenure sheet; a new one is created each time bottomSheetLayout emits, and it is
     * closed through dismissBottomSheet.
     */
    private var emiBottomSheet: RoundedCornerBottomSheet? = null
    private var nameOnCardContainer: LinearLayout? = null
    private var payButton: Button? = null
    private var footerEmiNameText: TextView? = null
    private var offerDetailsText: TextView? = null
    private var offerTitleText: TextView? = null
    private var emiIconView: ImageView? = null
    private var selectEmiInstallmentText: TextView? = null
    private var emiInstallmentLayout: RelativeLayout? = null
    private var changeOfferLayout: RelativeLayout? = null
    /**
     * Offer category reported by EmiCardViewModel, sent with EMI offer validation in submitCard.
     */
    private var offerCategoryCode: String? = null
    /**
     * Mirrors showConsent; the no-internet warning on card number focus appears only while this is
     * true.
     */
    private var consentVisible = false
    /**
     * True while the fade-out runs, so further hide emissions during the fade are ignored instead
     * of restarting it.
     */
    private var nameOnCardAnimating = false
    /**
     * Set when the save-card switch is turned off; only after that does turning it back on show
     * the will-be-saved notice.
     */
    private var saveCardNoticeShown = false
    /**
     * Mirrors offerApplicable; when it is false, submitCard reports the selected offer as not
     * valid instead of validating it.
     */
    private var offerSelected = false
    private var siSummaryLayout: RelativeLayout? = null
    private var transparentOverlay: View? = null
    private var addCardLayout: LinearLayout? = null
    private var changeOfferButton: TextView? = null
    private var totalAmountText: TextView? = null
    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity.
     */
    private var offerViewModel: OfferViewModel? = null
    private var nameOnCardLayout: RelativeLayout? = null

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard each time the fragment pauses.
        ViewUtils.hideSoftKeyboard(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the launch arguments once per fragment instance. A paymentState argument of
        // another type becomes null through the safe cast, and a missing initiated_from keeps the
        // "Cards" default.
        val arguments = arguments
        if (arguments != null) {
            emiList = arguments.getParcelableArrayList("emiList")
            val paymentStateValue = arguments["paymentState"]
            paymentState = paymentStateValue as? PaymentState
            if (arguments["initiated_from"] != null) {
                initiatedFrom = arguments.getString("initiated_from").toString()
            }
            paymentOption = arguments.getParcelable<PaymentOption>("paymentOption")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binds every view before the view model setup, watchers and observers below, because all
        // of them write to these fields.
        val view = inflater.inflate(R.layout.add_card_layout, container, false)
        consentText = view.findViewById(R.id.tv_consent_text)
        cardNumberEditText = view.findViewById(R.id.et_add_card)
        bajajCardNumberEditText = view.findViewById(R.id.et_bajaj_card_no)
        cardNumberLayout = view.findViewById(R.id.rlCardNumber)
        cvvLayout = view.findViewById(R.id.rlCvv)
        expiryEditText = view.findViewById(R.id.etExpiry)
        nameOnCardEditText = view.findViewById(R.id.etNameOnCard)
        expiryLayout = view.findViewById(R.id.rlExpiry)
        saveCardSwitch = view.findViewById(R.id.switchSaveCard)
        cvvEditText = view.findViewById(R.id.etCvv)
        cvvToolTipIcon = view.findViewById(R.id.ivToolTipCvv)
        issuerImageView = view.findViewById(R.id.iv_issuer_image)
        view.findViewById<ImageView>(R.id.iv_camera_image)?.setOnClickListener(this)

        expiryToolTipIcon = view.findViewById(R.id.ivToolTipExpiry)
        expiryErrorText = view.findViewById(R.id.tvErrorExpiry)
        cvvErrorText = view.findViewById(R.id.tvErrorCvv)
        offerText = view.findViewById(R.id.tvOfferText)
        addNewCardText = view.findViewById(R.id.tvAddNewCard)
        payButton = view.findViewById(R.id.btnPay)
        transparentOverlay = view.findViewById(R.id.transparentView)
        addCardLayout = view.findViewById(R.id.llAddCard)
        addCardScrollView = view.findViewById(R.id.scrollViewAddCard)
        // Looked up on the activity rather than the inflated view, since this scroll view lives in
        // the host layout; it is null when the activity is absent or lacks that id.
        activityScrollView = activity?.findViewById(R.id.scrollViewActivity)
        emiInstallmentLayout = view.findViewById(R.id.rlEmiInstallment)
        emiTenuresLayout = view.findViewById(R.id.rlEmiTenuresLayout)
        cardNumberLabel = view.findViewById(R.id.tvCardNumberLabel)
        mobileNumberLabel = view.findViewById(R.id.tvMobileNumberLabel)
        mobileNumberLayout = view.findViewById(R.id.rlMobileNumber)
        cvvExpiryLayout = view.findViewById(R.id.llCvvExpiry)
        mobileNumberErrorText = view.findViewById(R.id.tvMobileNumberError)
        // The phone from the payment params is prefilled before any watcher is attached, so this
        // prefill never reaches onTextChanged.
        mobileNumberEditText = view.findViewById<EditText>(R.id.etMobileNumber)?.apply {
            setText(SdkUiInitializer.getApiLayer()?.payUPaymentParams?.phone)
        }
        selectInstallmentText = view.findViewById(R.id.tvSelectInstallment)
        emiInterestText = view.findViewById(R.id.tvEmiInterest)
        nameOnCardContainer = view.findViewById(R.id.llNameOnCard)
        mobileProgressBar = view.findViewById(R.id.pbMobileNumber)
        verifyErrorLayout = view.findViewById(R.id.rlVerifyError)
        verifyErrorText = view.findViewById(R.id.tvVerifyError)
        selectEmiInstallmentText = view.findViewById(R.id.tvSelectEmiInstallment)
        emiIconView = view.findViewById(R.id.ivEmiIcon)
        footerEmiNameText = view.findViewById(R.id.tvFooterEmiName)
        emiFooterLayout = view.findViewById(R.id.llEMItFooter)
        siSummaryTitleText = view.findViewById(R.id.tv_si_summary_title)
        siSummaryLayout = view.findViewById(R.id.tv_si_summary_title_layout)
        offerTitleText = view.findViewById(R.id.tvOfferTitle)
        offerDetailsText = view.findViewById(R.id.tvOfferDetails)
        changeOfferButton = view.findViewById(R.id.changeOfferButton)
        changeOfferLayout = view.findViewById(R.id.changeOfferOption)
        totalAmountText = view.findViewById(R.id.tvTotalAmountDisplay)
        changeOfferButton?.setOnClickListener(this)
        transparentOverlay?.setOnClickListener(this)
        payButton?.setOnClickListener(this)
        expiryToolTipIcon?.setOnClickListener(this)
        cvvToolTipIcon?.setOnClickListener(this)
        cardNumberEditText?.onFocusChangeListener = this
        mobileNumberEditText?.onFocusChangeListener = this
        bajajCardNumberEditText?.onFocusChangeListener = this
        cardNumberEditText?.setOnMonitorListener(this)
        expiryEditText?.onFocusChangeListener = this
        cvvEditText?.onFocusChangeListener = this
        nameOnCardEditText?.onFocusChangeListener = this
        saveCardSwitch?.setOnCheckedChangeListener(this)
        emiInstallmentLayout?.setOnClickListener(this)
        nameOnCardLayout = view.findViewById(R.id.rlNameOnCard)
        // Styles the pay button, and further down the save switch, from the API layer config,
        // passing a default colour resource with each configured value.
        ViewUtils.updateBackgroundColor(
            requireContext(),
            payButton,
            SdkUiInitializer.getApiLayer()?.config?.primaryColor,
            R.color.one_payu_colorPrimary
        )
        ViewUtils.updateButtonTextColor(
            payButton,
            SdkUiInitializer.getApiLayer()?.config?.baseTextColor
        )

        giftCardEditText = view.findViewById(R.id.etAddCardGv)
        last4DigitsText = view.findViewById(R.id.last4digitCards)
        // Shows the saved card's token in the last-digits view. It stays empty unless
        // paymentOption is a SavedCardOption, and this text is appended to gift card input in
        // onTextChanged.
        last4DigitsText?.setText((paymentOption as? SavedCardOption)?.cardToken)
        cardNumberGvLayout = view.findViewById(R.id.rlCardNumbergv)
        issuerImageGvView = view.findViewById(R.id.iv_issuer_image_gv)
        giftCardEditText?.onFocusChangeListener = this
        giftCardEditText?.setOnMonitorListener(this)
        // Requests the issuer image for the passed payment option, with the cards placeholder
        // drawable in the image param, and puts the result in the gift card issuer view; nothing
        // is requested when no option was passed.
        val imageParam = paymentOption?.let {
            ImageParam(it, true, R.drawable.payu_cards_placeholder)
        }
        if (imageParam != null) {
            SdkUiInitializer.getApiLayer()?.getImageForPaymentOption(
                imageParam,
                object : OnFetchImageListener {
                    override fun onImageGenerated(imageDetails: ImageDetails?) {
                        ImageViewUtils.setImage(issuerImageGvView, imageDetails)
                    }
                }
            )
        }
        ViewUtils.updateBackgroundColor(
            requireContext(),
            payButton,
            SdkUiInitializer.getApiLayer()?.config?.primaryColor,
            R.color.one_payu_colorPrimary
        )
        ViewUtils.updateButtonTextColor(
            payButton,
            SdkUiInitializer.getApiLayer()?.config?.baseTextColor
        )
        ViewUtils.changeSwitchTrackAndThumbColor(
            requireContext(),
            saveCardSwitch,
            SdkUiInitializer.getApiLayer()?.config?.primaryColorAccent,
            R.color.one_payu_colorAccent
        )

        // Only the GlobalVault flow shows the last-digits text.
        if (initiatedFrom == "GlobalVault") {
            last4DigitsText?.visibility = View.VISIBLE
        }

        // Throws when the fragment has no activity, because the offer model can only be shared
        // through the activity.
        offerViewModel = activity?.let { ViewModelProvider(it).get(OfferViewModel::class.java) }
            ?: throw Exception("Invalid Activity")

        // Arguments for ViewModelFactory. They matter only when the view model is first created
        // for this fragment, because ViewModelProvider returns the existing instance for the same
        // owner and class afterwards.
        val bundle = HashMap<String, Any?>()
        // Chooses the view model. No EMI list gives BaseCardViewModel, and a list with
        // CardTenureEligibility gives EmiCardViewModel. A list with any other state gives
        // CardDetailsViewModel with both values. A list with a null state leaves cardViewModel
        // unassigned.
        if (emiList.isNullOrEmpty()) {
            // Focuses the card field and then the gift card field, so the gift card field ends up
            // focused when it exists. On first creation cardViewModel is still null here, so the
            // view model focus call inside focusAndShowKeyboard is skipped.
            focusAndShowKeyboard(cardNumberEditText)
            focusAndShowKeyboard(giftCardEditText)
            cardViewModel = ViewModelProvider(
                this,
                ViewModelFactory(requireActivity().application, bundle)
            ).get(BaseCardViewModel::class.java)
        } else if (paymentState != null) {
            when (paymentState) {
                PaymentState.CardTenureEligibility -> {
                    focusAndShowKeyboard(cardNumberEditText)
                    bundle["emiList"] = emiList
                    cardViewModel = ViewModelProvider(
                        this,
                        ViewModelFactory(requireActivity().application, bundle)
                    ).get(EmiCardViewModel::class.java)
                }

                else -> {
                    bundle["emiList"] = emiList
                    bundle["paymentState"] = paymentState
                    cardViewModel = ViewModelProvider(
                        this,
                        ViewModelFactory(requireActivity().application, bundle)
                    ).get(CardDetailsViewModel::class.java)
                }
            }
        }

        // Hands the entry point to the view model and sets the flow flags and custom note. Sodexo
        // shows the name field with the Sodexo note, GlobalVault turns the gift card layout on,
        // and every other entry turns it off, with the card note in both cases.
        cardViewModel?.also {
            it.initiatedFrom = initiatedFrom
            if (it.initiatedFrom.isNotEmpty() && it.initiatedFrom == "Sodexo") {
                it.nameOnCardVisible.value = true
                it.customNote.value = Utils.getCustomeNoteDetails(
                    PaymentType.SODEXO,
                    SdkUiInitializer.getApiLayer()?.config?.customNoteDetails
                )
            } else if (it.initiatedFrom.isNotEmpty() && it.initiatedFrom == "GlobalVault") {
                it.isGlobalVault.value = true
                it.customNote.value = Utils.getCustomeNoteDetails(
                    PaymentType.CARD,
                    SdkUiInitializer.getApiLayer()?.config?.customNoteDetails
                )
            } else {
                it.isGlobalVault.value = false
                it.customNote.value = Utils.getCustomeNoteDetails(
                    PaymentType.CARD,
                    SdkUiInitializer.getApiLayer()?.config?.customNoteDetails
                )
            }
        }
        // Starts with cardOption not saving and saveCardOption saving; the switch listener later
        // sets both to the switch state.
        cardViewModel?.cardOption?.shouldSaveCard = false
        cardViewModel?.saveCardOption?.shouldSaveCard = true
        // Tags the offer layer with the entry point, for example "L4 EMI" for EMI entry or "L3
        // Cards" for the default entry.
        if (initiatedFrom == PaymentType.EMI.name) {
            offerViewModel?.updateLayer("L4 " + initiatedFrom)
        } else {
            offerViewModel?.updateLayer("L3 " + initiatedFrom)
        }

        // GlobalVault builds the card number watcher around the gift card field and every other
        // flow around the plain card field; attachTextWatchers needs cardViewModel already
        // assigned.
        if (initiatedFrom == "GlobalVault") {
            attachTextWatchers(giftCardEditText)
        } else {
            attachTextWatchers(cardNumberEditText)
        }

        // Observers are registered after setup so they see the configured view model; LiveData
        // then delivers each current value once the view lifecycle is started.
        observeViewModels()

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the overlay layout listener in case the overlay was still showing when the
        // fragment was destroyed.
        ViewUtils.removeViewTreeListener(globalLayoutListener, addCardLayout)
    }

    /**
     * Registers one observer per LiveData on viewLifecycleOwner, so all of them stop with the view
     * and are added again on the next onCreateView. Subtype-specific observers register only when
     * cardViewModel has that type, and nothing registers while cardViewModel is null.
     */
    fun observeViewModels() {
        cardViewModel?.cardScheme?.observe(viewLifecycleOwner, Observer { scheme ->
            if (scheme != null) {
                // The scheme write is skipped while cardBinInfo is null; the cardCategory and
                // cardType observers are what create that object. The image is still requested for
                // the card option, and a null scheme resets the placeholder instead.
                cardViewModel?.cardOption?.cardBinInfo?.cardScheme = scheme

                SdkUiInitializer.getApiLayer()?.getImageForPaymentOption(
                    ImageParam(
                        cardViewModel?.cardOption,
                        true,
                        R.drawable.payu_cards_placeholder
                    ),
                    object : OnFetchImageListener {
                        override fun onImageGenerated(imageDetails: ImageDetails?) {
                            ImageViewUtils.setImage(issuerImageView, imageDetails)
                        }
                    }
                )
            } else issuerImageView?.setImageResource(R.drawable.payu_cards_placeholder)
        })

        cardViewModel?.baseAmount?.observe(viewLifecycleOwner, Observer { value ->
            baseAmount = value
        })

        cardViewModel?.discountedAmount?.observe(viewLifecycleOwner, Observer { value ->
            discountedAmount = value
            // Sends the new discounted amount together with the last base amount seen; if base has
            // not been emitted yet, the 0.0 start value is sent.
            offerViewModel?.updateOfferAmount(baseAmount, value)
        })

        // InputFilter.LengthFilter only limits new input and does not shorten text already
        // present, so text at or over the new limit is cut separately below; a limit of 0 skips
        // the cut.
        cardViewModel?.cardNumberLength?.observe(viewLifecycleOwner, Observer { maxLength ->
            cardNumberEditText?.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            // Cut the text already entered down to the new maximum length
            if (maxLength > 0 && cardNumberEditText?.text?.length!! >= maxLength) {
                // Example: with maxLength 16 and 19 characters entered, substring(0, 16) keeps the
                // first 16; this setText also passes through the field's watcher.
                cardNumberEditText?.setText(
                    cardNumberEditText?.text?.toString()?.substring(0, maxLength)
                )
                // Places the cursor at the end of the trimmed text.
                cardNumberEditText?.setSelection(maxLength)
            }
        })

        // Only the filter changes for CVV; unlike the card number, text already entered is not
        // cut.
        cardViewModel?.cvvLength?.observe(viewLifecycleOwner, Observer { maxLength ->
            cvvEditText?.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        })

        // A null error gives the primary border while the field is focused and the default border
        // otherwise, and resets the offer line to its green default text, hidden.
        cardViewModel?.cardNumberError?.observe(viewLifecycleOwner, Observer { error ->
            if (error == null) {
                if (cardNumberEditText!!.hasFocus()) {
                    ViewUtils.updateStrokeColor(
                        requireActivity(),
                        cardNumberLayout,
                        SdkUiInitializer.getApiLayer()?.config?.primaryColor,
                        R.color.one_payu_colorPrimary
                    )
                } else {
                    ViewUtils.updateStrokeColor(requireContext(), cardNumberLayout)
                }
                offerText?.text = resources.getString(R.string.payu_offer_s)
                offerText?.visibility = View.GONE
                offerText?.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.payu_color_36b37e)
                )
            } else {
                // An error turns the border red and reuses the offer line to show the error text
                // in red.
                ViewUtils.updateStrokeColor(requireContext(), cardNumberLayout, R.color.payu_color_de350b)
                offerText?.text = error
                offerText?.visibility = View.VISIBLE
                offerText?.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.payu_color_de350b)
                )
            }
        })

        cardViewModel?.offerMessage?.observe(viewLifecycleOwner, Observer { message ->
            if (!message.isNullOrEmpty()) {
                // A non-empty offer message restores the plain field background and shows the
                // message in green, while an empty or null one hides the line.
                cardNumberLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
                offerText?.text = message
                offerText?.visibility = View.VISIBLE
                offerText?.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.payu_color_36b37e)
                )
            } else {
                offerText?.visibility = View.GONE
            }
            // After every offer message, focus returns to the card field while the number is still
            // marked invalid.
            cardNumberEditText?.let { editText ->
                if (cardViewModel?.isValidCardNumber == false) editText.requestFocus()
            }
        })

        cardViewModel?.customNote?.observe(viewLifecycleOwner, Observer { note ->
            if (!note.isNullOrEmpty()) {
                // Empty notes leave the summary as it was; this observer never hides it.
                siSummaryLayout?.visibility = View.VISIBLE
                siSummaryTitleText?.text = note
            }
        })

        cardViewModel?.expiryError?.observe(viewLifecycleOwner, Observer { expiryError ->
            if (expiryError == null) {
                // Expiry and, below, CVV follow one pattern: a null error gives the default border
                // and hides the error text, otherwise the border turns red and the message shows.
                ViewUtils.updateStrokeColor(requireContext(), expiryLayout)
                expiryErrorText?.visibility = View.GONE
            } else {
                ViewUtils.updateStrokeColor(
                    requireContext(),
                    expiryLayout,
                    R.color.payu_color_de350b
                )
                expiryErrorText?.visibility = View.VISIBLE
                expiryErrorText?.text = expiryError
            }
        })

        cardViewModel?.cvvError?.observe(viewLifecycleOwner, Observer { cvvError ->
            if (cvvError == null) {
                ViewUtils.updateStrokeColor(requireContext(), cvvLayout)
                cvvErrorText?.visibility = View.GONE
            } else {
                ViewUtils.updateStrokeColor(
                    requireContext(),
                    cvvLayout,
                    R.color.payu_color_de350b
                )
                cvvErrorText?.visibility = View.VISIBLE
                cvvErrorText?.text = cvvError
            }
        })

        cardViewModel?.bankDown?.observe(viewLifecycleOwner, Observer { bankDown ->
            if (bankDown != null) {
                // The bank-down flag is copied to the view model on every emission, but the red
                // background and warning show only when shouldShowBankDown is also true; a false
                // value does not clear them here.
                cardViewModel?.isBankDown = bankDown
                if (bankDown && cardViewModel?.shouldShowBankDown!!) {
                    cardNumberLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_red)
                    offerText?.text = resources.getString(R.string.payu_bankdown)
                    offerText?.visibility = View.VISIBLE
                    offerText?.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.payu_color_de350b)
                    )
                }
            }
        })

        // Each highlight observer paints its field border in the configured primary colour while
        // true and in the default colour while false.
        cardViewModel?.cardNumberHighlight?.observe(viewLifecycleOwner, Observer { highlight ->
            if (highlight) ViewUtils.updateStrokeColor(
                requireContext(),
                cardNumberLayout,
                SdkUiInitializer.getApiLayer()?.config?.primaryColor,
                R.color.one_payu_colorPrimary
            )
            else ViewUtils.updateStrokeColor(requireContext(), cardNumberLayout)
        })

        cardViewModel?.nameOnCardHighlight?.observe(viewLifecycleOwner, Observer { highlight ->
            if (highlight) ViewUtils.updateStrokeColor(
                requireContext(),
                nameOnCardLayout,
                SdkUiInitializer.getApiLayer()?.config?.primaryColor,
                R.color.one_payu_colorPrimary
            )
            else ViewUtils.updateStrokeColor(requireContext(), nameOnCardLayout)
        })

        cardViewModel?.expiryHighlight?.observe(viewLifecycleOwner, Observer { highlight ->
            if (highlight) {
                ViewUtils.updateStrokeColor(
                    requireContext(),
                    expiryLayout,
                    SdkUiInitializer.getApiLayer()?.config?.primaryColor,
                    R.color.one_payu_colorPrimary
                )
                // Highlighting hides the expiry error text but leaves expiryError in the view
                // model unchanged; the CVV observer below does the same.
                expiryErrorText?.visibility = View.GONE
            } else ViewUtils.updateStrokeColor(requireContext(), expiryLayout)
        })

        cardViewModel?.cvvHighlight?.observe(viewLifecycleOwner, Observer { highlight ->
            if (highlight) {
                ViewUtils.updateStrokeColor(
                    requireContext(),
                    cvvLayout,
                    SdkUiInitializer.getApiLayer()?.config?.primaryColor,
                    R.color.one_payu_colorPrimary
                )
                cvvErrorText?.visibility = View.GONE
            } else ViewUtils.updateStrokeColor(requireContext(), cvvLayout)
        })

        cardViewModel?.payButtonEnabled?.observe(viewLifecycleOwner, Observer { enabled ->
            if (enabled) {
                // The pay button's state follows payButtonEnabled exactly.
                ViewUtils.enableView(payButton)
            } else {
                ViewUtils.disableView(payButton)
            }
        })

        cardViewModel?.clearExpiry?.observe(viewLifecycleOwner, Observer { clear ->
            if (clear) {
                // Clears the expiry text on request; the clear reaches the expiry watcher like any
                // other edit.
                expiryEditText?.text?.clear()
            }
        })

        cardViewModel?.offerTextColor?.observe(viewLifecycleOwner, Observer { color ->
            offerText?.setTextColor(ContextCompat.getColor(requireContext(), color))
        })

        cardViewModel?.showOverlay?.observe(viewLifecycleOwner, Observer { show ->
            if (show) {
                // True shows the overlay and blocks scrolling; false undoes each step
                // attachOverlayListeners took, including removing its layout listener and both
                // touch listeners.
                attachOverlayListeners()
            } else {
                ViewUtils.removeViewTreeListener(globalLayoutListener, addCardLayout)
                transparentOverlay?.visibility = View.GONE
                addCardScrollView?.setOnTouchListener(null)
                activityScrollView?.setOnTouchListener(null)
            }
        })

        cardViewModel?.expiryToolTip?.observe(viewLifecycleOwner, Observer { toolTipModel ->
            toolTipModel?.apply {
                // Tooltips are anchored to their info icons; the expiry one shows text and the CVV
                // one an image, both built from the emitted ToolTipModel.
                ViewUtils.showTextToolTip(requireActivity(), expiryToolTipIcon, null, this)
            }
        })

        cardViewModel?.cvvToolTip?.observe(viewLifecycleOwner, Observer { toolTipModel ->
            toolTipModel?.apply {
                ViewUtils.showImageToolTip(requireActivity(), cvvToolTipIcon, null, this)
            }
        })

        cardViewModel?.hideToolTip?.observe(viewLifecycleOwner, Observer { isToolTipOpen ->
            if (isToolTipOpen) {
                // Only a true value hides the tooltip; false leaves an open one in place.
                ViewUtils.hideToolTip()
            }
        })

        cardViewModel?.emiTenuresVisible?.observe(viewLifecycleOwner, Observer { visible ->
            emiTenuresLayout?.visibility = if (visible) View.VISIBLE else View.GONE
        })

        cardViewModel?.cardNumberLabelText?.observe(viewLifecycleOwner, Observer { label ->
            cardNumberLabel?.text = label
        })

        // Observe LiveData from EmiCardViewModel
        (cardViewModel as? EmiCardViewModel)?.bottomSheetLayout?.observe(viewLifecycleOwner, Observer { layoutId ->
            if (activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                // A new sheet is built for each emitted layout id, only while the activity is
                // present and neither finishing nor destroyed; setListener routes getInflatedView
                // and handleBottomSheetClose back to this fragment.
                emiBottomSheet = RoundedCornerBottomSheet.newInstance(layoutId)
                emiBottomSheet?.show(
                    requireActivity().supportFragmentManager,
                    emiBottomSheet?.tag
                )
                emiBottomSheet?.setListener(this)
            }
        })

        (cardViewModel as? EmiCardViewModel)?.dismissBottomSheet?.observe(viewLifecycleOwner, Observer { shouldDismiss ->
            if (shouldDismiss) emiBottomSheet?.dismiss()
        })

        (cardViewModel as? EmiCardViewModel)?.installmentText?.observe(viewLifecycleOwner, Observer { installmentText ->
            selectInstallmentText?.text = installmentText
        })

        (cardViewModel as? EmiCardViewModel)?.offerCategory?.observe(viewLifecycleOwner, Observer { categoryCode ->
            offerCategoryCode = categoryCode
        })

        (cardViewModel as? EmiCardViewModel)?.emiInterestVisible?.observe(viewLifecycleOwner, Observer { visible ->
            emiInterestText?.visibility = if (visible) View.VISIBLE else View.GONE
        })

        (cardViewModel as? EmiCardViewModel)?.emiInterest?.observe(viewLifecycleOwner, Observer { interestText ->
            emiInterestText?.text = interestText
        })

        (cardViewModel as? EmiCardViewModel)?.installmentHighlight?.observe(viewLifecycleOwner, Observer { highlight ->
            if (highlight) {
                // When highlighted, the installment and total amount texts switch to the dark text
                // colour; turning the highlight off resets only the border and leaves those text
                // colours as they are.
                ViewUtils.updateStrokeColor(
                    requireContext(),
                    emiInstallmentLayout,
                    SdkUiInitializer.getApiLayer()?.config?.primaryColor,
                    R.color.one_payu_colorPrimary
                )
                if (context != null) {
                    selectInstallmentText?.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.payu_color_0d1b2e)
                    )
                    totalAmountText?.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.payu_color_0d1b2e)
                    )
                }
            } else {
                ViewUtils.updateStrokeColor(requireContext(), emiInstallmentLayout)
            }
        })

        (cardViewModel as? EmiCardViewModel)?.hideKeyboard?.observe(viewLifecycleOwner, Observer { hideKeyboard ->
            if (hideKeyboard) {
                // Lets the view model close the keyboard, as the installment click does before
                // opening the tenure sheet.
                ViewUtils.hideSoftKeyboard(activity)
            }
        })

        cardViewModel?.cardCategory?.observe(viewLifecycleOwner, Observer { cardCategory ->
            cardCategory?.apply {
                // cardCategory and cardType both create an empty CardBinInfo when none exists
                // before writing. This gives the scheme write and the offer recalculation an
                // object to work with.
                if (cardViewModel?.cardOption?.cardBinInfo == null)
                    cardViewModel?.cardOption?.cardBinInfo = CardBinInfo()
                cardViewModel?.cardOption?.cardBinInfo?.cardCategory = this
            }
        })

        cardViewModel?.cardType?.observe(viewLifecycleOwner, Observer { cardType ->
            cardType?.apply {
                if (cardViewModel?.cardOption?.cardBinInfo == null)
                    cardViewModel?.cardOption?.cardBinInfo = CardBinInfo()
                cardViewModel?.cardOption?.cardBinInfo?.cardType = this
            }
        })

        cardViewModel?.showConsent?.observe(viewLifecycleOwner, Observer { shouldDisplay ->
            consentVisible = shouldDisplay
            consentText?.visibility = if (shouldDisplay) View.VISIBLE else View.GONE
        })

        cardViewModel?.nameOnCardVisible?.observe(viewLifecycleOwner, Observer { visible ->
            if (visible) {
                // Visible fades the container in over animationDuration. Hidden fades it out only
                // when it is visible and not already fading, and the container stays in the layout
                // until the fade ends.
                nameOnCardContainer?.visibility = View.VISIBLE
                val fadeIn = AlphaAnimation(0.0f, 1.0f).apply {
                    interpolator = DecelerateInterpolator()
                    duration = animationDuration
                }
                nameOnCardContainer?.animation = fadeIn
            } else if (nameOnCardContainer?.visibility == View.VISIBLE && !nameOnCardAnimating) {
                // Set before the fade starts, so a second hide emission during the fade is
                // ignored.
                nameOnCardAnimating = true
                val fadeOut = AlphaAnimation(1.0f, 0.0f).apply {
                    interpolator = AccelerateInterpolator()
                    duration = animationDuration
                }
                nameOnCardContainer?.animation = fadeOut

                fadeOut.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationRepeat(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        // Only here does the container leave the layout, and the flag is cleared
                        // for the next hide.
                        nameOnCardContainer?.visibility = View.GONE
                        nameOnCardAnimating = false
                    }
                })
            }
        })

        cardViewModel?.showProgress?.observe(viewLifecycleOwner, Observer { showProgress ->
            if (showProgress) {
                // Shows or hides the shared progress dialog through ViewUtils.
                ViewUtils.showProgressDialog(context)
            } else {
                ViewUtils.hideProgressDialog()
            }
        })

        // Observe LiveData from CardDetailsViewModel
        (cardViewModel as? CardDetailsViewModel)?.mobileNumberVisible?.observe(viewLifecycleOwner, Observer { visible ->
            if (visible) {
                // The mobile label and input row are always shown or hidden together.
                mobileNumberLabel?.visibility = View.VISIBLE
                mobileNumberLayout?.visibility = View.VISIBLE
            } else {
                mobileNumberLabel?.visibility = View.GONE
                mobileNumberLayout?.visibility = View.GONE
            }
        })

        (cardViewModel as? CardDetailsViewModel)?.hideCvvExpiry?.observe(viewLifecycleOwner, Observer { hide ->
            cvvExpiryLayout?.visibility = if (hide) View.GONE else View.VISIBLE
        })

        (cardViewModel as? CardDetailsViewModel)?.mobileNumberLabel?.observe(viewLifecycleOwner, Observer { label ->
            mobileNumberLabel?.text = label
        })

        (cardViewModel as? CardDetailsViewModel)?.hideSaveCardSwitch?.observe(viewLifecycleOwner, Observer { hide ->
            saveCardSwitch?.visibility = if (hide) View.GONE else View.VISIBLE
        })

        (cardViewModel as? CardDetailsViewModel)?.mobileNumberError?.observe(viewLifecycleOwner, Observer { message ->
            if (message == null) {
                mobileNumberErrorText?.visibility = View.GONE
            } else {
                // A non-null message shows under the mobile field; null hides it.
                mobileNumberErrorText?.visibility = View.VISIBLE
                mobileNumberErrorText?.text = message
            }
        })

        (cardViewModel as? CardDetailsViewModel)?.mobileNumberStrokeColor?.observe(viewLifecycleOwner, Observer { color ->
            if (mobileNumberEditText!!.hasFocus()) {
                // While the mobile field has focus the border stays primary whatever colour was
                // emitted; otherwise the emitted colour is used, for example the red one
                // onFocusChange sets for an invalid number.
                ViewUtils.updateStrokeColor(
                    requireContext(),
                    mobileNumberLayout,
                    SdkUiInitializer.getApiLayer()?.config?.primaryColor,
                    R.color.one_payu_colorPrimary
                )
            } else {
                ViewUtils.updateStrokeColor(requireContext(), mobileNumberLayout, color)
            }
        })

        (cardViewModel as? CardDetailsViewModel)?.disableCardNumber?.observe(viewLifecycleOwner, Observer {
            // Disabling dims the card field, label and issuer image to half opacity, hides the
            // offer line and empties the number. Enabling restores full opacity but does not bring
            // back the old text.
            cardNumberEditText?.isEnabled = !it
            if (it) {
                cardNumberLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
                offerText?.visibility = View.GONE
                cardNumberEditText?.alpha = 0.5f
                issuerImageView?.alpha = 0.5f
                cardNumberLabel?.alpha = 0.5f
                // Setting null text passes through the card number watcher like any other edit.
                cardNumberEditText?.setText(null)
            } else {
                cardNumberEditText?.alpha = 1.0f
                cardNumberLabel?.alpha = 1.0f
                issuerImageView?.alpha = 1.0f
            }
        })

        (cardViewModel as? CardDetailsViewModel)?.disableExpiryCvv?.observe(viewLifecycleOwner, Observer {
            // Expiry and CVV are disabled and dimmed together; unlike the card number, their text
            // is kept.
            cvvEditText?.isEnabled = !it
            expiryEditText?.isEnabled = !it
            if (it) {
                cvvLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
                expiryLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
                cvvEditText?.alpha = 0.5f
                expiryEditText?.alpha = 0.5f
            } else {
                cvvEditText?.alpha = 1.0f
                expiryEditText?.alpha = 1.0f
            }
        })

        (cardViewModel as? CardDetailsViewModel)?.disableEmiInstallment?.observe(viewLifecycleOwner, Observer {
            // One flag drives enabled state here, and updateEmiInstallmentState handles the
            // matching appearance.
            selectInstallmentText?.isEnabled = !it
            totalAmountText?.isEnabled = !it
            emiInstallmentLayout?.isEnabled = !it
            updateEmiInstallmentState(it)
        })

        (cardViewModel as? CardDetailsViewModel)?.mobileNumberProgress?.observe(viewLifecycleOwner, Observer {
            // Spinner next to the mobile field, shown while the view model reports mobile
            // progress.
            mobileProgressBar?.visibility = (if (it) View.VISIBLE else View.GONE)
        })

        (cardViewModel as? EmiCardViewModel)?.tenureList?.observe(viewLifecycleOwner, Observer { tenures ->
            emiList = tenures
        })

        (cardViewModel as? CardDetailsViewModel)?.cardDetailsTitle?.observe(viewLifecycleOwner, Observer { title ->
            if (!title.isNullOrEmpty()) {
                // Only a non-empty title replaces the header text.
                addNewCardText?.text = title
            }
        })

        (cardViewModel as? CardDetailsViewModel)?.resetTenureSelection?.observe(viewLifecycleOwner, Observer {
            // Passes -1 to the tenure adapter on request; nothing happens before the adapter is
            // created by the first sheet opening.
            if (it) emiAdapter?.setSelectedPosition(-1)
        })

        (cardViewModel as? CardDetailsViewModel)?.focusBajajCardNumber?.observe(viewLifecycleOwner, Observer {
            if (it) {
                // Moves focus and the keyboard to the Bajaj card field on request; it also
                // notifies the view model through focusAndShowKeyboard.
                focusAndShowKeyboard(bajajCardNumberEditText)
            }
        })

        (cardViewModel as? CardDetailsViewModel)?.verifyError?.observe(viewLifecycleOwner, Observer {
            // An empty or null message hides the verify error row; any other text shows in it.
            if (it.isNullOrEmpty()) {
                verifyErrorLayout?.visibility = View.GONE
            } else {
                verifyErrorLayout?.visibility = View.VISIBLE
                verifyErrorText?.text = it
            }
        })

        // hideSaveCardSwitch writes the same view's visibility, so whichever of the two emits last
        // decides it.
        cardViewModel?.saveCardSwitchVisible?.observe(viewLifecycleOwner, Observer { isVisible ->
            if (isVisible) {
                saveCardSwitch?.visibility = View.VISIBLE
            } else {
                saveCardSwitch?.visibility = View.GONE
            }
        })

        (cardViewModel as? CardDetailsViewModel)?.isBajajCard?.observe(viewLifecycleOwner, Observer { isBajajCard ->
            if (isBajajCard) {
                // Swaps the standard card field for the Bajaj field; the false branch shows the
                // card field again and hides the Bajaj field.
                bajajCardNumberEditText?.visibility = View.VISIBLE
                cardNumberEditText?.visibility = View.GONE
                issuerImageView?.visibility = View.GONE
            } else {
                bajajCardNumberEditText?.visibility = View.GONE
                cardNumberEditText?.visibility = View.VISIBLE
            }
        })

        (cardViewModel as? CardDetailsViewModel)?.hideCardNumber?.observe(viewLifecycleOwner, Observer { hide ->
            if (hide) {
                // Only hides; a false value does not show these views again.
                bajajCardNumberEditText?.visibility = View.GONE
                cardNumberLayout?.visibility = View.GONE
                issuerImageView?.visibility = View.GONE
                cardNumberLabel?.visibility = View.GONE
            }
        })

        // Shows the EMI icon image from the emitted details.
        cardViewModel?.emiIcon?.observe(viewLifecycleOwner, Observer { imageDetails ->
            ImageViewUtils.setImage(emiIconView, imageDetails)
        })

        // Footer EMI name and, below, the footer's visibility both follow the view model.
        cardViewModel?.footerEmiName?.observe(viewLifecycleOwner, Observer { text ->
            footerEmiNameText?.text = text
        })

        cardViewModel?.emiFooterVisible?.observe(viewLifecycleOwner, Observer {
            emiFooterLayout?.visibility = if (it) View.VISIBLE else View.GONE
        })

        // Moves focus from the card field to expiry and puts the plain background back on the card
        // field.
        cardViewModel?.focusExpiry?.observe(viewLifecycleOwner, Observer { focus ->
            if (focus) {
                cardNumberLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
                expiryEditText!!.requestFocus()
            }
        })

        // Clearing CVV focus triggers the CVV branch of onFocusChange, so the CVV is validated
        // again on loss of focus.
        cardViewModel?.hideCvvKeyboard?.observe(viewLifecycleOwner, Observer { shouldHide ->
            if (shouldHide) {
                ViewUtils.hideSoftKeyboard(activity)
                cvvEditText!!.clearFocus()
            }
        })

        // Set from onTextChanged once the expiry is valid.
        cardViewModel?.focusCvv?.observe(viewLifecycleOwner, Observer { focus ->
            if (focus) {
                cvvEditText!!.requestFocus()
            }
        })

        offerViewModel?.offerDetailsVisible?.observe(viewLifecycleOwner, Observer { hasOffer ->
            if (hasOffer) {
                // Title and description come from InternalConfig.offerInfo, not from the emitted
                // value.
                changeOfferLayout?.visibility = View.VISIBLE
                offerTitleText?.text = InternalConfig.offerInfo?.title
                offerDetailsText?.text = InternalConfig.offerInfo?.description
            } else {
                changeOfferLayout?.visibility = View.GONE
            }
        })

        offerViewModel?.paymentEvent?.observe(viewLifecycleOwner, Observer {
            // Any payment event from the offer flow starts payment with the current card details.
            cardViewModel?.makePayment()
        })

        // A changed offer resends the cached amounts, and an unchanged one marks no offer as
        // applied. The card model recalculates only once BIN info exists, which the cardCategory
        // or cardType observer creates.
        offerViewModel?.offerChanged?.observe(viewLifecycleOwner, Observer { changed ->
            if (changed) {
                offerViewModel?.updateOfferAmount(baseAmount, discountedAmount)
            } else {
                offerViewModel?.setOfferApplied(false)
            }
            if (cardViewModel?.cardOption?.cardBinInfo != null) {
                cardViewModel?.onOfferChanged()
            }
        })

        cardViewModel?.offerApplicable?.observe(viewLifecycleOwner, Observer { applicable ->
            offerSelected = applicable
        })

        // Same limit and trim rule as the card number, applied to the gift card field.
        cardViewModel?.giftCardNumberLength?.observe(viewLifecycleOwner, Observer { maxLength ->
            giftCardEditText?.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            // Cut the text already entered down to the new maximum length
            if (maxLength > 0 && giftCardEditText?.text?.length!! >= maxLength) {
                // Example: maxLength 12 with 14 characters entered keeps the first 12, and the
                // cursor then moves to position 12.
                giftCardEditText?.setText(
                    giftCardEditText?.text?.toString()?.substring(0, maxLength)
                )
                giftCardEditText?.setSelection(maxLength)
            }
        })

        cardViewModel?.isGlobalVault?.observe(viewLifecycleOwner, Observer { isGvCard ->
            if (isGvCard) {
                // GlobalVault shows the gift card row in place of the standard card row and field;
                // otherwise the reverse.
                cardNumberGvLayout?.visibility = View.VISIBLE
                cardNumberLayout?.visibility = View.GONE
                cardNumberEditText?.visibility = View.GONE
            } else {
                cardNumberGvLayout?.visibility = View.GONE
                cardNumberLayout?.visibility = View.VISIBLE
                cardNumberEditText?.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Shows the transparent overlay and blocks scrolling while it is visible.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun attachOverlayListeners() {
        // Stores the returned layout listener for later removal. Touch listeners that return true
        // consume every touch on both scroll views, which stops scrolling until the showOverlay
        // false branch clears them.
        globalLayoutListener =
            ViewUtils.attachViewTreeListener(addCardLayout, transparentOverlay)
        transparentOverlay?.visibility = View.VISIBLE
        addCardScrollView?.setOnTouchListener { _, _ -> true }
        activityScrollView?.setOnTouchListener { _, _ -> true }
    }

    /**
     * Tells the view model the card number gained focus whichever view is passed, and shows the
     * keyboard only for a non-null view.
     */
    fun focusAndShowKeyboard(view: View?) {
        view?.requestFocus()
        cardViewModel?.onCardNumberFocusChanged(true)
        if (view != null) {
            ViewUtils.showSoftKeyboard(view)
        }
    }

    /**
     * Attaches the text watchers to the card input fields.
     */
    fun attachTextWatchers(editText: MonitoringEditText?) {
        // Requires cardViewModel to be assigned and cardNumberSeparator to be non-empty, since its
        // first character is used. The card number watcher is built around the passed field and
        // added to both the card and gift card fields below. The remaining watchers all take 6 and
        // the NUL character.
        cardNumberWatcher = CardTextWatcher(
            editText,
            expiryMaxLength, cardViewModel!!.cardNumberSeparator[0], this
        )
        expiryWatcher = CardTextWatcher(
            expiryEditText,
            cvvMaxLength, expirySeparator, this
        )
        cvvWatcher = CardTextWatcher(
            cvvEditText,
            6, '\u0000', this
        )
        mobileWatcher = CardTextWatcher(
            nameOnCardEditText,
            6, '\u0000', this
        )
        nameWatcher = CardTextWatcher(
            mobileNumberEditText,
            6, '\u0000', this
        )
        giftCardWatcher = CardTextWatcher(
            bajajCardNumberEditText,
            6, '\u0000', this
        )
        // Each call adds new listeners, so calling this method again would attach a second set of
        // watchers to the same fields.
        cardNumberEditText?.addTextChangedListener(cardNumberWatcher)
        expiryEditText?.addTextChangedListener(expiryWatcher)
        cvvEditText?.addTextChangedListener(cvvWatcher)
        nameOnCardEditText?.addTextChangedListener(mobileWatcher)
        mobileNumberEditText?.addTextChangedListener(nameWatcher)
        bajajCardNumberEditText?.addTextChangedListener(giftCardWatcher)
        // The gift card field shares the card number watcher instance.
        giftCardEditText?.addTextChangedListener(cardNumberWatcher)
    }

    fun updateEmiInstallmentState(disabled: Boolean) {
        // Disabled dims the section to half opacity, resets the text to the select-installment
        // prompt and hides the interest line.
        if (disabled) {
            selectEmiInstallmentText?.alpha = 0.5f
            emiInstallmentLayout?.alpha = 0.5f
            selectInstallmentText?.alpha = 0.5f
            selectInstallmentText?.text = context?.getString(R.string.payu_select_installment)
            emiInstallmentLayout?.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext)
            emiInterestText?.visibility = View.GONE
        } else {
            // Enabled restores full opacity and greys the text only when it still contains the
            // select-installment prompt, for example right after a disable reset it.
            selectEmiInstallmentText?.alpha = 1.0f
            emiInstallmentLayout?.alpha = 1.0f
            selectInstallmentText?.alpha = 1.0f
            // The context check keeps requireContext below from throwing when the fragment is
            // detached.
            if (context != null) {
                val installmentText = selectInstallmentText?.text
                if (installmentText != null && installmentText.contains(
                        context?.getString(R.string.payu_select_installment).toString()
                    )
                ) {
                    selectInstallmentText?.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.color_8f9dbd)
                    )
                }
            }
        }
    }

    /**
     * Updates the field highlights and validation state when an input gains or loses focus.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        (cardViewModel as? EmiCardViewModel)?.installmentHighlight?.value = false

        // Every focus change first clears the EMI installment highlight. For the card field,
        // gaining focus while offline and with the consent text visible registers the network
        // receiver and shows a warning; the view model is told of the focus change in both
        // directions.
        when (view?.id) {
            R.id.et_add_card -> {
                if (hasFocus && !ViewUtils.isInternetAvailable(requireContext()) && consentVisible) {
                    NetworkManager.registerReceiver(requireContext().applicationContext)
                    ViewUtils.showSnackBar(
                        resources.getString(R.string.payu_no_internet_connection),
                        R.drawable.payu_no_internet,
                        activity
                    )
                }
                cardViewModel?.onCardNumberFocusChanged(hasFocus)
            }

            R.id.etExpiry -> {
                // Order matters. On gain, validation runs before isExpiryFocused is set, and the
                // highlight appears only if no error exists. On loss, the flag is cleared before
                // validation, and the error then follows isValidExpiry alone.
                cardViewModel?.apply {
                    if (hasFocus) {
                        validateExpiry()
                        isExpiryFocused = true

                        if (expiryError.value == null) expiryHighlight.value = true
                    } else {
                        isExpiryFocused = false
                        validateExpiry()
                        if (isValidExpiry) expiryError.value = null
                        else
                            expiryError.value = appContext.getString(R.string.payu_invalid_expiry)
                    }
                }
            }

            R.id.etCvv -> {
                // CVV follows the same order as expiry, using isCvvFocused, isValidCvv and the CVV
                // error string.
                cardViewModel?.apply {
                    if (hasFocus) {
                        validateCvv()
                        isCvvFocused = true
                        if (cvvError.value == null) cvvHighlight.value = true
                    } else {
                        isCvvFocused = false
                        validateCvv()
                        if (isValidCvv) cvvError.value = null
                        else
                            cvvError.value = appContext.getString(R.string.payu_cvv_error)
                    }
                }
            }

            // The name field has no validation on focus, only the border highlight.
            R.id.etNameOnCard -> cardViewModel?.nameOnCardHighlight?.value = hasFocus

            // Gaining focus clears the error and highlights the field. Losing focus validates
            // again only when the number is marked invalid; otherwise it clears the error and
            // leaves the highlight on.
            R.id.et_bajaj_card_no -> {
                val cardDetailsViewModel = cardViewModel as? CardDetailsViewModel
                cardDetailsViewModel?.apply {
                    val bajajCardNumber = bajajCardNumberEditText?.text.toString()
                    if (hasFocus) {
                        cardNumberError.value = null
                        cardNumberHighlight.value = true
                    } else if (!isValidCardNumber) {
                        validateCardNumber()
                    } else {
                        cardNumberError.value = null
                        cardNumberHighlight.value = true
                    }
                }
            }

            // Mobile validity is recomputed on every focus change, and an empty number is invalid.
            // Losing focus with an invalid number sets the error text and red stroke, while a
            // valid one gets the neutral stroke colour.
            R.id.etMobileNumber -> {
                val cardDetailsViewModel = cardViewModel as? CardDetailsViewModel
                cardDetailsViewModel?.apply {
                    val mobileNumber = mobileNumberEditText?.text.toString()
                    val isValid = mobileNumber.isNotEmpty() && Utils.isValidPhoneNumber(mobileNumber)
                    isValidMobileNumber = isValid

                    if (hasFocus) {
                        mobileNumberError.value = null
                        mobileNumberStrokeColor.value = R.color.one_payu_colorPrimary
                    } else {
                        if (isValid) {
                            mobileNumberStrokeColor.value = R.color.payu_color_338f9dbd
                        } else {
                            mobileNumberError.value = appContext.getString(R.string.payu_invalid_mobile_number)
                            mobileNumberStrokeColor.value = R.color.payu_color_de350b
                        }
                    }
                }
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only the save-card switch is handled. Example: turning it off sets saveCardNoticeShown,
        // changes the header and shows the will-not-be-saved notice, and turning it back on shows
        // the will-be-saved notice. Turning it on before any off shows nothing. Both card options
        // follow the new state.
        val switchId = buttonView?.id
        if (switchId != null && switchId == R.id.switchSaveCard) {
            if (!isChecked) {
                saveCardNoticeShown = true
                addNewCardText?.text = resources.getString(R.string.payu_enter_card_details)
                ViewUtils.showSnackBar(
                    resources.getString(R.string.payu_this_card_will_not_be_saved),
                    R.drawable.payu_cards_placeholder,
                    activity
                )
            } else if (saveCardNoticeShown) {
                addNewCardText?.text = resources.getString(R.string.payu_add_new_card)
                ViewUtils.showSnackBar(
                    resources.getString(R.string.payu_this_card_will_be_saved),
                    R.drawable.payu_cards_placeholder,
                    activity
                )
            }
            cardViewModel?.saveCardOption?.shouldSaveCard = isChecked
            cardViewModel?.cardOption?.shouldSaveCard = isChecked
        }
    }

    /**
     * This handler is responsible for the performing various action on the view item when clicked on it.
     */
    override fun onClick(view: View?) {
        // Clicks are handled only when MultipleClickHandler.isSafeOnClickListener returns true;
        // any other click is dropped.
        if (MultipleClickHandler.isSafeOnClickListener()) {
            Log.d(logTag, "onClick called")
            when (view?.id) {
                R.id.btnPay -> {
                    ViewUtils.hideSoftKeyboard(requireActivity())
                    // The switch state is copied again at pay time because the change listener
                    // fires only on changes, while cardOption starts with saving off.
                    cardViewModel?.cardOption?.shouldSaveCard = saveCardSwitch!!.isChecked
                    submitCard()
                }

                R.id.ivToolTipExpiry -> cardViewModel?.also {
                    // Shows the overlay before the tooltip so that tapping the overlay can dismiss
                    // both.
                    it.showOverlay.value = true
                    it.expiryToolTip.value = ToolTipModel(
                        it.appContext.getString(R.string.payu_card_expiry),
                        it.appContext.getString(R.string.payu_credit_card_expiry), null
                    )
                }

                R.id.ivToolTipCvv -> cardViewModel?.showCvvToolTip()
                R.id.transparentView -> {
                    // An overlay tap removes the overlay and hides any open tooltip.
                    cardViewModel?.also {
                        it.showOverlay.value = false
                        it.hideToolTip.value = true
                    }
                }

                R.id.rlEmiInstallment -> {
                    // Making the layout briefly focusable in touch mode lets it take focus from
                    // the text fields, so their lose-focus checks in onFocusChange run; it is made
                    // non-focusable again right away.
                    emiInstallmentLayout?.isFocusableInTouchMode = true
                    emiInstallmentLayout?.requestFocus()
                    emiInstallmentLayout?.isFocusableInTouchMode = false
                    val emiCardViewModel = cardViewModel as? EmiCardViewModel
                    emiCardViewModel?.apply {
                        // Closes the keyboard and opens the tenure sheet, then flags any invalid
                        // card number, expiry or CVV with its error.
                        hideKeyboard.value = true
                        bottomSheetLayout.value = R.layout.layout_emi_tenure
                    }
                    (cardViewModel as? EmiCardViewModel)?.apply {
                        if (!isValidCardNumber) validateCardNumber()
                        if (!isValidExpiry) expiryError.value = appContext.getString(R.string.payu_invalid_expiry)
                        if (!isValidCvv) cvvError.value = appContext.getString(R.string.payu_cvv_error)
                    }
                }

                R.id.changeOfferButton -> {
                    // Lets the shared OfferViewModel handle changing the offer.
                    offerViewModel?.changeOffer()
                }

                R.id.iv_camera_image -> {
                    // The scanner reports back through onScanSuccess or onCardScanned on this
                    // fragment.
                    CardScannerLauncher.launch(requireContext(), this)
                }
            }
        }
    }

    /**
     * This is the callback method responsible to process add card details.
     */
    fun submitCard() {
        // Check for internet connectivity
        if (ViewUtils.isInternetAvailable(requireContext())) {
            // Dismiss any existing Snackbar
            ViewUtils.dismissSnackBar()
            // The trimmed name is stored before any branch, so both payment and offer validation
            // see it. With no offer selected the card is paid directly. A selected but
            // inapplicable offer is reported as not valid. An applicable EMI offer is validated by
            // category code, and a card offer by plain number and a type-based category, with the
            // answer arriving in onValidateOfferResponse.
            cardViewModel?.cardOption?.nameOnCard =
                nameOnCardEditText?.text.toString().trim()
            if (Utils.isOfferSelected()) {
                if (!offerSelected) {
                    offerViewModel?.onOfferValidated(false)
                } else {
                    if (cardViewModel?.isEmiPayment() == true) {
                        SdkUiInitializer.getApiLayer()?.validateOfferDetails(
                            PaymentType.EMI.name,
                            null,
                            offerCategoryCode,
                            null,
                            this
                        )
                    } else {
                        // Strips the display spaces, for example "1234 5678" becomes "12345678".
                        val cardNumber =
                            cardNumberEditText?.text.toString().replace(" ", "", true)
                        val categoryForOffer = Utils.getCategoryForOffer(
                            cardViewModel?.cardOption?.cardBinInfo?.cardType?.name
                        )
                        // When no offer category maps from the card type, neither validation nor
                        // payment is started from here.
                        if (categoryForOffer != null) {
                            SdkUiInitializer.getApiLayer()?.validateOfferDetails(
                                categoryForOffer,
                                cardNumber,
                                null,
                                null,
                                this
                            )
                        }
                    }
                }
            } else {
                cardViewModel?.makePayment()
            }
        } else {
            // Offline: registers the network receiver and shows the no-internet notice, with
            // nothing submitted.
            NetworkManager.registerReceiver(requireContext().applicationContext)
            ViewUtils.showSnackBar(
                resources.getString(R.string.payu_no_internet_connection),
                R.drawable.payu_no_internet,
                activity
            )
        }
    }

    /**
     * Fills the tenure sheet after its layout is inflated. The close icon asks the view model to
     * dismiss, the installment highlight is turned on, the amount line shows the formatted payment
     * amount, and the tenure list is bound. Example: amount "1500" parses to 1500.0, so "1500.0"
     * goes to formatAmount.
     */
    override fun getInflatedView(view: View, roundedCornerBottomSheet: RoundedCornerBottomSheet) {

        val closeIcon = view.findViewById<ImageView>(R.id.ivCloseIcon)
        closeIcon?.setOnClickListener {
            (cardViewModel as? EmiCardViewModel)?.also {
                it.dismissBottomSheet.value = true
            }
        }

        (cardViewModel as? EmiCardViewModel)?.installmentHighlight?.value = true

        val tvAmount = view.findViewById<TextView>(R.id.tvAmount)
        if (tvAmount != null) {

            tvAmount.text = context?.getString(
                R.string.pay_amount, Utils.formatAmount(
                    SdkUiInitializer.getApiLayer()?.payUPaymentParams?.amount?.toDoubleOrNull()
                        .toString()
                )
            )
        }

        if (!emiList.isNullOrEmpty()) {
            val rvEmiTenures = view.findViewById<RecyclerView>(R.id.rvEmiTenures)
            rvEmiTenures?.layoutManager = LinearLayoutManager(context)

            // The adapter is created once and reused on later openings with the latest emiList, so
            // the tenure reset observer always reaches the adapter shown.
            if (emiAdapter == null) {
                emiAdapter =
                    EmiTenuresAdapter(context, emiList, cardViewModel as? EmiCardViewModel)
            } else {
                emiAdapter!!.setList(emiList)
            }
            rvEmiTenures?.adapter = emiAdapter
        }
    }

    override fun onTextPaste() {
        // Moves the cursor to the end of the card field after a paste.
        cardNumberEditText?.apply { this.setSelection(length()) }
    }

    override fun onValidateOfferResponse(validateOfferInfo: ValidateOfferInfo?) {
        // When the response is non-null and isValid is false, the failure is reported to
        // OfferViewModel. When isValid is null in a non-null response, nothing happens. A null
        // response, or one with isValid true, goes straight to payment.
        if (validateOfferInfo != null && validateOfferInfo.isValid != true) {
            val bool = validateOfferInfo.isValid
            if (bool != null) offerViewModel?.onOfferValidated(bool)
        } else {
            cardViewModel?.makePayment()
        }
    }

    /**
     * Closing the sheet needs no extra handling here.
     */
    override fun handleBottomSheetClose() {}

    override fun onCardScanned(error: ScanError) {
        // Shows the scan error as a long toast only while an activity is attached.
        activity?.also {
            Toast.makeText(it, error.message.toString(), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Fills the card number, which passes through its watcher, then joins the month and year
     * values, for example "08" and "27" give "0827". Only an expiry that Utils.isValidExpiry
     * accepts is written, after which focus and the keyboard move to CVV; otherwise focus stays
     * where it was.
     */
    override fun onScanSuccess(scanResult: ScanBuffer) {
        Log.d(this.logTag, "Card scan success")

        cardNumberEditText?.apply {
            setText(scanResult.cardNumber?.value.toString())
        }
        val expiry = scanResult.expiryMonth?.value.toString() + scanResult.expiryYear?.value.toString()
        if (Utils.isValidExpiry(expiry)) {
            this.expiryEditText?.setText(expiry)
            this.cvvEditText?.apply {
                requestFocus()
                ViewUtils.showSoftKeyboard(this)
            }
        }
    }

    /**
     * Receives text from the CardTextWatchers keyed by field id and forwards it to the view model,
     * which recalculates the LiveData observed above.
     */
    override fun onTextChanged(text: String, editTextId: Int) {
        when (editTextId) {
            R.id.et_add_card -> {
                cardViewModel?.onCardNumberChanged(text)
            }

            // A valid expiry sets focusCvv true, and its observer then moves focus to CVV; an
            // invalid one emits false and focus stays.
            R.id.etExpiry -> cardViewModel?.also {
                it.expiryDate = text
                it.hideToolTip.value = true
                it.validateExpiry()
                it.focusCvv.value = it.isValidExpiry
            }

            // A valid CVV emits hideCvvKeyboard true, which closes the keyboard and clears CVV
            // focus.
            R.id.etCvv -> cardViewModel?.also {
                it.cvvValue = text
                it.hideToolTip.value = true
                it.validateCvv()
                it.hideCvvKeyboard.value = it.isValidCvv
            }

            R.id.etNameOnCard -> cardViewModel?.also {
                // Validity is computed here with Utils and stored before the view model's own name
                // check runs.
                it.isValidNameOnCard = Utils.isValidNameOnCard(text)
                it.validateNameOnCard()
            }

            R.id.etMobileNumber -> {
                val cardDetailsViewModel = cardViewModel as? CardDetailsViewModel
                cardDetailsViewModel?.apply {
                    // The number is stored before validation so the view model checks the latest
                    // text.
                    mobileNumber = text
                    validateMobileNumber(text)
                }
            }

            R.id.et_bajaj_card_no -> {
                val cardDetailsViewModel = cardViewModel as? CardDetailsViewModel
                cardDetailsViewModel?.apply {
                    bajajCardNumber = text
                    // Reset any existing error message before validating the new input
                    cardNumberError.value = null
                    validateBajajCardNumber(text)
                }
            }

            // Gift card input is sent with the last-digits text appended, for example typed
            // "123456" and shown "7890" give "1234567890".
            R.id.etAddCardGv -> {
                cardViewModel?.onCardNumberChanged(text + last4DigitsText?.text)
            }
        }
    }
}
