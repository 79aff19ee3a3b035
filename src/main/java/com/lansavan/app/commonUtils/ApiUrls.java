/*
 * Collects the endpoint addresses, header names, flag keys and numeric defaults that network code
 * reads as static fields. Most endpoints are built by concatenating baseUrl with a path when the
 * class is initialised; templates containing %s are meant to be filled positionally, and entries
 * ending in a slash expect an identifier appended.
 */
package com.lansavan.app.commonUtils;

/**
 * Utility class for api Urls.
 */
public class ApiUrls{

    /**
     * Every field built from baseUrl copies its value during static initialisation, so reassigning
     * baseUrl at runtime changes none of them; only code that reads baseUrl directly sees the new
     * value.
     */
    public static String baseUrl="https://api.streaming.example/rst";
    /**
     * Unlike most entries, this one and the next two use their own full addresses and do not
     * follow baseUrl.
     */
    public static String addNewEventUrl="https://api.streaming.example/evnts/api/v1/appevents/addNewAppEvent";
    /**
     * Takes three positional values in order: media id, video id and language code; size and env
     * are fixed in the template.
     */
    public static String downloadMediaUrl = "https://api.streaming.example/rst/api/v2/downloads/consumer/download/media?mediaId=%s&videoId=%s&languageCode=%s&size=1&env=PROD";
    /**
     * Ends with a slash, so the caller appends a file identifier; fileDownloadUrl below follows
     * the same pattern on the base host.
     */
    public static String imagesDownloadUrl = "https://images.streaming.example/rst/api/v1/files/download/";
    public static String isTokenAllowedUrl = baseUrl+"/api/v1/consumer/media/token/isAllowed";
    public static String allSubscriptionPackagesUrl = baseUrl+"/api/v1/subscribe/getAllSubscriptionPackages/android?c=0";
    public static String fetchAllMediaSliderUrl = baseUrl+"/api/v2/media/fetchAllMediaSlider?c=0";
    public static String fileDownloadUrl = baseUrl+"/api/v1/files/download/";
    public static String registerUrl = baseUrl+"/api/v1/consumer/register";
    public static String currentUserDetailsUrl = baseUrl+"/api/v1/user/currentUser/detailsFull/secure";
    public static String fileUploadUrl = baseUrl+"/api/v1/files/upload";
    public static String changeProfileUrl = baseUrl+"/api/v1/user/changeProfileConsumer/secure";
    public static String mediaByIdUrl = baseUrl+"/api/v1/media/getMediaById/";
    public static String logoutUrl = baseUrl+"/api/v1/token/logout";
    /**
     * With String.format the arguments fill in order, old password first and new second; values
     * are inserted verbatim, so characters that need URL escaping must be escaped before
     * formatting.
     */
    public static String changePasswordUrl = baseUrl+"/api/v1/user/changePasswordConsumer/secure?oldPassword=%s&newPassword=%s";
    public static String forgotPasswordUrl = baseUrl+"/api/v1/consumer/forgotPassword?communicationDetail=%s";
    public static String vastPropertiesUrl = baseUrl+"/api/v1/ads/fetchVastProperties";
    public static String updateFcmUrl = baseUrl+"/api/v1/consumer/updateFCM/secure";
    public static String supportMailUrl = baseUrl+"/api/v1/consumer/mailToConsumerSupport/secure";
    public static String validateCouponUrl = baseUrl+"/api/v1/coupons/validateCouponCode/secure?couponCode=%s";
    public static String homeScreenMediaUrl = baseUrl+"/api/v2/media/getHomeScreenMediaContentPopularAndUICategory?languageCode=%s&c=0";
    public static String continueWatchingUrl = baseUrl+"/api/v2/media/fetchMediaContentContinueWatching?c=0";
    /**
     * Two slots: the search text, then the page number; both land as raw text in the query.
     */
    public static String searchUrl = baseUrl+"/api/v1/media/v2/client/search?titleText=%s&page=%s&c=0";
    public static String mediaByCategoryUrl = baseUrl+"/api/v1/media/v2/fetchMediaContentByCategoryTitle?title=%s&c=0";
    public static String mediaByUiCategoryUrl = baseUrl+"/api/v2/media/fetchMediaContentByUiCategoryTitle?title=%s&page=%s&c=0";
    public static String popularMediaUrl = baseUrl+"/api/v1/media/v2/getAllPopularMediaContent?page=%s&c=0";
    public static String clientContentUrl = baseUrl+"/api/v2/contents/fetchClientContent?clientContentEnum=%s";
    public static String validateOtpUrl = baseUrl+"/api/v1/otp/validate?mobileNumber=%s&otpText=%s";
    public static String sendRegisterOtpUrl = baseUrl+"/api/v1/otp/sendRegisterOTP";
    /**
     * A fixed address on a separate host, not derived from baseUrl.
     */
    public static String versionJsonUrl = "https://status.streaming.example/prod/app-version.json";
    public static String unloggedSupportMailUrl = baseUrl+"/api/v1/consumer/mailToConsumerSupport/unlogged";
    public static String upcomingMediaUrl = baseUrl+"/api/v2/media/upcomingMedia/fetchAllActive/page?page=%s&c=0";
    public static String upcomingStreamingUrl = baseUrl+"/api/v1/consumer/upcomingMediaStreamingUrl?upcomingMediaId=%s";
    public static String insertLoginAccessUrl = baseUrl+"/api/v1/loginaccess/insertUserLoginAccess/secure";
    public static String premiumMediaUrl = baseUrl+"/api/v2/media/fetchPremiumMedia?c=0";
    public static String languageMediaUrl = baseUrl+"/api/v2/media/fetchByLanguage?language=%s";
    public static String appQuestionsUrl = baseUrl+"/api/v1/appQuestions/getByTags/secure?size=100&page=0&tags=%s";
    public static String locationDetailsUrl = baseUrl+"/api/v1/consumer/getLocationDetails?indiaOnly=%s";

    public static String insertReferralUrl = baseUrl+"/api/v1/loginaccess/insertUserLoginReferral/secure";
    /**
     * Only the page is a slot; the page size of 20 is fixed in the template, just as
     * appQuestionsUrl fixes its size at 100.
     */
    public static String referredToDetailsUrl = baseUrl+"/api/v1/consumer/getAllReferredToDetails/secure?size=20&page=%s";
    public static String referredToDetailsNewUrl = baseUrl+"/api/v1/consumer/getAllReferredToDetailsNew1/secure?size=20&page=%s";
    public static String totalCashbackUrl = baseUrl+"/api/v1/consumer/getTotalCashback/secure";
    public static String upiUrl = baseUrl+"/api/v1/consumer/getUpi/secure";
    public static String updateBankDetailsUrl = baseUrl+"/api/v1/consumer/updateConsumerBankDetails/secure";
    public static String addBankDetailsUrl = baseUrl+"/api/v1/consumer/addConsumerBankDetails2/secure";
    public static String referralCodeUrl = baseUrl+"/api/v1/referralcode/getReferralCodeByUsername";
    public static String payoutsCountUrl = baseUrl+"/api/v1/consumer/getAllPayoutsCount/secure";
    public static String associateDeviceUrl = baseUrl+"/api/v1/tv/firetv/associateDevice?otpText=%s";
    public static String consumeCouponUrl = baseUrl+"/api/v2/payments/app/consumeCoupon/secure?couponCode=%s";

    /**
     * The prepare-order endpoints in this group end in a slash and expect a path segment appended,
     * while stripeSubscriptionUrl and stripePrepareUrl take that segment through a %s placed
     * before their query string.
     */
    public static String razorpayPrepareOrderUrl = baseUrl+"/api/v2/payments/razorpay/prepareOrder/secure/";

    public static String braintreeCheckoutUrl = baseUrl+"/api/v1/payments/braintree/checkout/secure";
    public static String braintreePrepareUrl = baseUrl+"/api/v2/payments/braintree/prepareOrderWithClientToken/secure/";
    public static String braintreeRecurringPrepareUrl = baseUrl+"/api/v2/payments/braintree/prepareOrderWithClientTokenRecurring/secure/";
    public static String braintreeRecurringCheckoutUrl = baseUrl+"/api/v2/payments/braintree/checkoutRecurring/secure";

    public static String paytmCheckoutUrl = baseUrl+"/api/v1/payments/payTM/paytmCheckoutForAPP/secure";
    public static String paytmPrepareUrl = baseUrl+"/api/v2/payments/payTM/prepareOrderAPP/secure/";
    /**
     * Formats one value into the path ahead of the fixed client query parameter; appending instead
     * of formatting would leave the literal %s in the URL.
     */
    public static String stripeSubscriptionUrl = baseUrl+"/api/v2/payments/stripe/prepareOrderSubscription/secure/%s?phonePeClient=ANDROID";
    public static String paytmVerifyUrl = baseUrl+"/api/v1/payments/payTM/paytmCheckoutVerifyTransaction/secure?consumerOrderId=%s";
    public static String googleIapPrepareUrl = baseUrl+"/api/v2/payments/google/iap/prepareOrder/secure/";
    public static String googleInAppSuccessUrl = baseUrl+"/api/v1/payments/google/inapp/success/secure";
    public static String stripePrepareUrl = baseUrl+"/api/v2/payments/stripe/prepareOrder/secure/%s?stripeClient=ANDROID";

    public static String braintreeIndiaPrepareUrl = baseUrl+"/api/v1/payments/braintree/india/prepareOrderWithClientToken/secure/";
    public static String braintreeIndiaCheckoutUrl = baseUrl+"/api/v1/payments/braintree/india/checkout/secure";
    public static String aggrePayPrepareUrl = baseUrl+"/api/v2/payments/aggrePay/prepareOrder/android/";
    public static String aggrePaySuccessUrl = baseUrl+"/api/v2/payments/aggrePay/success/android/cb";

    public static String payUPrepareUrl = baseUrl+"/api/v2/payments/payU/prepareOrder/secure/";
    public static String payUHashUrl = baseUrl+"/api/v2/payments/payU/dynamic/hash/secure";
    public static String payUCheckTransactionUrl = baseUrl+"/api/v2/payments/payU/checkTransaction/secure";
    /**
     * Names rather than URLs: the first two are request header names, the third a key for the
     * notification switch state.
     */
    public static String tokenHeaderName = "TOKEN";
    public static String userDetailsHeaderName = "X-User-Details";
    public static String notificationSwitchKey = "notification_switch_state";

    /**
     * Flag key strings; callers look flags up by these exact values, so changing a value changes
     * which flag is read.
     */
    public static String showCouponCodeFlag = "prod_show_couponcode";
    public static String showFireTvFlag = "prod_show_firetv";
    public static String showSubscriptionTermsFlag = "prod_show_subscription_terms";
    public static String RC_NOTIFICATION = "prod_show_notification";

    /**
     * Like every field here these are non-final statics, so an assignment anywhere changes the
     * value seen by all later readers.
     */
    public static int defaultPageSize = 400;
    public static int defaultLimit = 200;

}
