/*
 * Runs one consent workflow for the whole process: it stores the setup, checks whether consent
 * must be asked again, opens the consent screen and records the user's choices. The public
 * configure overloads copy the app id and hand off to the private configure. That method saves the
 * configuration and language into CacheManager, keeps the application context and marks the
 * manager configured. showCMP then starts a NetworkingManager whose callbacks reach handleSuccess,
 * which decides between ready and not ready. Ready leads through openCMP, showLocationConsentTool
 * and showTool to CMPActivity. saveEdit, saveAll and refuseAll later turn CMPActivity's static
 * selections into a TC string through TCFManager, and acceptIABConsent and refuseIABConsent do the
 * same without the screen. applicationCMP is set only by configure, so calls made before it mostly
 * do nothing.
 */
package com.lanrovo.cmp.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.preference.PreferenceManager

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.lanrovo.cmp.global.ConsentToolConfiguration
import com.lanrovo.cmp.global.Constants
import com.lanrovo.cmp.listener.AskAgainListener
import com.lanrovo.cmp.listener.ConsentManagerListener
import com.lanrovo.cmp.listener.OnCMPIsReadyListener
import com.lanrovo.cmp.listener.OnConsentProvidedListener
import com.lanrovo.cmp.listener.OnPrivacyPolicyRequestedListener
import com.lanrovo.cmp.listener.OnTCFConsentStringDidChange
import com.lanrovo.cmp.ui.activities.CMPActivity
import com.lanrovo.cmp.utils.consent.ConsentHandler
import com.lanrovo.cmp.utils.tcf.TCString
import com.lanrovo.cmp.utils.tools.GlobalUtils
import com.lanrovo.cmp.utils.tools.SimpleUtils

/**
 * The constructor is private, so sharedInstance is the only instance and every field below is
 * shared by all callers.
 */
class ConsentManager private constructor() {

    //region ** Instance Properties

    internal var isShowCloseBtn = false
        private set
    /**
     * saveEdit, saveAll and refuseAll reset this to false, and showTool refuses to open a second
     * screen while it is true.
     */
    var isConsentToolShown = false
    var isDebugModeEnable = false
    /**
     * Once the first install is past, showLocationConsentTool opens the screen only while this is
     * false; both openCMP overloads clear it first.
     */
    var isConsentToolClosed = false
    /**
     * handleSuccess sets this to true when consent must be asked; no code here sets it back to
     * false.
     */
    var isCMPReadyToShow = false
        internal set
    /**
     * A background thread started by getUserAdvertisingId fills this, so it stays null until that
     * thread finishes or if the lookup fails.
     */
    var advertisingId: String? = null
    //endregion

    //region ** Private Properties
    private var applicationCMP: Context? = null
    /**
     * The public configure overloads set this before the private configure runs. initData saves
     * it, and each NetworkingManager receives it.
     */
    private var appIdCMP = Constants.Default.APP_ID_UNAVAILABLE
    /**
     * Only initData sets this, and initData runs only on API 24 or newer; showTool rejects every
     * request while it is false.
     */
    private var isConfigured = false
    /**
     * This is false after configureWithoutShowCmp. It stops showCmp from starting the activity,
     * and it decides whether the replay code in setOnTCFConsentStringDidChange and onNotReady
     * runs.
     */
    private var showCMPUI = true
    /**
     * This keeps its default until initData replaces it. Every TCFEncoded call reads it through
     * sharedInstance.
     */
    private var publisherCC = "FR"
    /**
     * Each showCMP call and each no-UI configure replace this with a new NetworkingManager.
     */
    private var mNetworkingManager: NetworkingManager? = null
    /**
     * Each showCMP call replaces this. handleSuccess and the ask-again listener both report
     * through it.
     */
    private var onCMPIsReadyListener: OnCMPIsReadyListener? = null
    private var onPrivacyPolicyRequestedListener: OnPrivacyPolicyRequestedListener? = null
    /**
     * Only showCMP and the openCMP overload that takes a listener set this, so failures reported
     * during configure reach it only if one of those ran first.
     */
    private var onConsentProvidedListener: OnConsentProvidedListener? = null
    private var tcfConsentStringDidChange: OnTCFConsentStringDidChange? = null
    //endregion

    //region ** Configuration

    /**
     * Will intialise the SDK wihtout showing the CMP UI (works for any type)
     *
     * @param appId (Number) the application id you will find it in your CMP steep
     * @param publisherCC Should be ISO 3166-1 alpha-2 for example FR for french
     */
    fun configureWithoutShowCmp(application: Application, appId: Int,  publisherCC: String) {
        // Uses an empty language and no configuration, with showCmp false. initConfiguration
        // therefore stores nothing and reports no error, and the refresh starts at once.
        this.appIdCMP = appId
        configure(application, "", null, false,publisherCC)
    }


    /**
     * Will intialise the SDK wihtout showing the CMP UI (worsk only with configFile)
     * @param application The application
     * @param appId (Number) the application id you will find it in your CMP steep
     * @param language (String) ISO - 639-1 language code
     * @param consentToolConfiguration CMP config file
     * @param publisherCC Should be ISO 3166-1 alpha-2 for example FR for french
     */
    fun configureWithoutShowCmp(
        application: Application,
        appId: Int,
        language: String,
        consentToolConfiguration: ConsentToolConfiguration,
        publisherCC: String
    ) {
        // The configuration is saved, but showCmp is false, so a NetworkingManager with no
        // listeners starts refreshing right away.
        this.appIdCMP = appId
        configure(application, language, consentToolConfiguration, false, publisherCC)
    }


    /**
     * Will intialise the SDK  (worsk only with configFile)
     *
     * @param application The application
     * @param appId (Number) the application id you will find it in your CMP steep
     * @param language (String) ISO - 639-1 language code
     * @param consentToolConfiguration CMP config file
     * @param publisherCC Should be ISO 3166-1 alpha-2 for example FR for french
     */
    fun configure(
        application: Application,
        appId: Int,
        language: String,
        consentToolConfiguration: ConsentToolConfiguration,
        publisherCC: String
    ) {
        // publisherCC has to be passed by name because the defaulted showCmp parameter comes
        // before it.
        this.appIdCMP = appId
        configure(application, language, consentToolConfiguration, publisherCC = publisherCC)
    }


    /**
     * The language is stored as an empty string here, and showCMP later reads that stored language
     * for its NetworkingManager.
     */
    fun configure(
        application: Application,
        appId: Int,
        consentToolConfiguration: ConsentToolConfiguration,
        publisherCC: String
    ) {
        this.appIdCMP = appId
        configure(application, "", consentToolConfiguration, publisherCC = publisherCC)
    }

    /**
     * The three steps run in a fixed order: the configuration is saved, initData sets
     * applicationCMP and isConfigured, and only then does the no-UI refresh start. Below API 24
     * nothing is stored and isConfigured stays false.
     */
    private fun configure(
        application: Application,
        language: String,
        consentToolConfiguration: ConsentToolConfiguration?,
        showCmp: Boolean = true,
        publisherCC: String
    ) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            GlobalUtils.printLog("Start configuration")
            initConfiguration(consentToolConfiguration, application, showCmp)
            initData(application, showCmp, publisherCC, language)
            initWithoutShowCmp(application, showCmp, language)
        } else {
            onConsentProvidedListener?.consentFailed("CMP are only available from API 24.")
            GlobalUtils.logErrorMessage("CMP are only available from API 24.")
        }
    }

    /**
     * This runs only in no-UI mode. Both listeners are null, so this refresh never reaches
     * handleSuccess. If CacheManager.getInstance returns null, no manager is created.
     */
    private fun initWithoutShowCmp(application: Application, showCmp: Boolean, language: String) {
        if (!showCmp) {
            val cacheManager = CacheManager.getInstance(application)
            if (cacheManager != null) {
                mNetworkingManager =
                    NetworkingManager(cacheManager, null, null, language, appIdCMP).also {
                        it.startRefresh(getTCString(application), showCmp)
                    }
            }
        }
    }


    private fun initConfiguration(
        consentToolConfiguration: ConsentToolConfiguration?,
        application: Application,
        showCmp: Boolean
    ) {
        // A missing configuration counts as an error only when the screen is meant to be shown;
        // the no-UI path passes null on purpose.
        if (consentToolConfiguration != null) {
            saveConfiguration(application, consentToolConfiguration)
        } else if(showCmp) {
            onConsentProvidedListener?.consentFailed("Missing Server Config file, please ask Examplecorp publisher team.")
            GlobalUtils.logErrorMessage("Missing Server Config file, please ask Examplecorp publisher team.")
        }
    }

    /**
     * Looks up CacheManager separately for each of the four saves, so each save is skipped on its
     * own if the lookup returns null.
     */
    private fun saveConfiguration(
        context: Context,
        configuration: ConsentToolConfiguration,
    ) {
        CacheManager.getInstance(context)?.saveConfig(
            GlobalUtils.getConfigString(context, configuration)
        )
        CacheManager.getInstance(context)?.saveConfigBgResId(
            configuration.homeBackgroundRes
        )
        CacheManager.getInstance(context)?.saveConfigConsentToolWidth(
            configuration.consentToolWidth
        )
        CacheManager.getInstance(context)?.saveConfigConsentToolHeight(
            configuration.consentToolHeight
        )
    }

    /**
     * applicationCMP holds the application context, not the Application passed in. It must be set
     * before getUserAdvertisingId, because that thread reads it. isConfigured is set last.
     */
    private fun initData(
        application: Application,
        showCmp: Boolean, 
        publisher: String, 
        language: String     
    ) {
        CacheManager.getInstance(application)?.saveAppId(appIdCMP)
        CacheManager.getInstance(application)?.saveLanguage(language)
        applicationCMP = application.applicationContext
        getUserAdvertisingId()
        showCMPUI = showCmp
        publisherCC = publisher
        isConfigured = true
    }

    /**
     * Reads the stored IABTCF_TCString from the default shared preferences and decodes it. It
     * returns null for a null context, a missing key or any exception, and the exception is
     * swallowed.
     */
    private fun getTCString(context: Context?): TCString? {
        try {
            if (context != null) {
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                val tcStringIABTCF = sharedPreferences.getString("IABTCF_TCString", null)
                if (tcStringIABTCF != null) {
                    return TCFManager.TCFDecoded(tcStringIABTCF)
                }
            }
        } catch (exception: Exception) {
        }
        return null
    }

    /**
     * Both outcomes of the network refresh end here, so the decision rests on cached state. It
     * needs applicationCMP and a CacheManager, and a stored lastUpdateDateCMP whenever a consent
     * string exists; otherwise the !! operators throw.
     */
    private fun handleSuccess() {
        var checkUpdate = applicationCMP?.let { CacheManager.getInstance(it)?.checksumUpdate }
        var oldConsentPresent =
            applicationCMP?.let { CacheManager.getInstance(it)?.contains("IABTCF_TCString") }
        var didReachMonth = applicationCMP?.let {
            CacheManager.getInstance(it)?.lastUpdateDateCMP
        }?.let {
            GlobalUtils.didReachMonthDifference(
                13,
                it, System.currentTimeMillis()
            )
        }
        GlobalUtils.printLog("Check Update = $checkUpdate")
        GlobalUtils.printLog("Old Consent Present = $oldConsentPresent")
        GlobalUtils.printLog("Did Reach Month = $didReachMonth")
        // The screen is ready when no string is stored, when one is stored and the month check
        // passes, or when checksumUpdate is true. didReachMonth is read only when a string exists.
        // Example: a string is stored, the month check is false and checksumUpdate is false, so
        // onNotReady runs.
        if (oldConsentPresent!!.not() || (oldConsentPresent && didReachMonth!!) || (checkUpdate != null && checkUpdate)) {
            GlobalUtils.printLog("handleSuccess")
            isCMPReadyToShow = true
            onCMPIsReadyListener?.onReady()
        } else {
            onCMPIsReadyListener?.onNotReady()
            GlobalUtils.printLog("CMP Did Show Done!")
        }
    }

    /**
     * On first install it tries to show the screen and clears the first-install flag whatever
     * showTool returns. On later runs it shows the screen only while isConsentToolClosed is false.
     * It returns false when applicationCMP is null.
     */
    private fun showLocationConsentTool(activity: Activity): Boolean {
        applicationCMP?.let {
            val isFirstInstall = CacheManager.getInstance(it)?.isFirstInstall()
            val isShowTool: Boolean
            if (isFirstInstall!!) {
                GlobalUtils.printLog("First Install CMP!")
                isShowTool = showTool(activity)
                CacheManager.getInstance(it)?.setFirstInstall(false)
                return isShowTool
            }
            GlobalUtils.printLog("CMP is closed = $isConsentToolClosed")
            if (!isConsentToolClosed) {
                isShowTool = showTool(activity)
                return isShowTool
            }
        }
        return false
    }

    /**
     * Checks run in order: configured, not already shown, purposes present, vendors present. A
     * missing cache or a null list throws inside the try blocks and gets the same message as an
     * empty list. It returns true even when showCMPUI is false and no activity starts.
     */
    private fun showTool(activity: Activity): Boolean {
        if (!isConfigured) {
            GlobalUtils.logErrorMessage("ConsentManager is not configured.")
            onConsentProvidedListener?.consentFailed("ConsentManager is not configured.")
            return false
        }
        if (isConsentToolShown) {
            GlobalUtils.logErrorMessage("ConsentManager is already showing the consent tool UI.")
            return false
        }
        try {
            if (CacheManager.getInstance(applicationCMP!!)?.mIABPurposes!!.size == 0) {
                GlobalUtils.logErrorMessage("ConsentManager cannot show consent tool as no purposes list is available.")
                onConsentProvidedListener?.consentFailed("ConsentManager cannot show consent tool as no purposes list is available.")
                return false
            }
        } catch (exception: Exception) {
            GlobalUtils.logErrorMessage("ConsentManager cannot show consent tool as no purposes list is available.")
            onConsentProvidedListener?.consentFailed("ConsentManager cannot show consent tool as no purposes list is available.")
            return false
        }
        try {
            val vendors = CacheManager.getInstance(applicationCMP!!)?.mIABVendors
            if (vendors!!.size == 0) {
                onConsentProvidedListener?.consentFailed("ConsentManager cannot show consent tool as no vendor list is available.")
                GlobalUtils.logErrorMessage("ConsentManager cannot show consent tool as no vendor list is available.")
                return false
            }
        } catch (exception: Exception) {
            onConsentProvidedListener?.consentFailed("ConsentManager cannot show consent tool as no vendor list is available.")
            GlobalUtils.logErrorMessage("ConsentManager cannot show consent tool as no vendor list is available.")
            return false
        }
        showCmp(activity)
        return true
    }

    private fun showCmp(activity: Activity) {
        if (showCMPUI) {
            GlobalUtils.printLog("Show CMP UI Done!")
            val intent = Intent(activity, CMPActivity::class.java)
            // Assigning flags replaces any earlier flags, and REORDER_TO_FRONT is added afterwards
            // so both flags stay set.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            activity.startActivity(intent)
        }
    }

    /**
     * Skipped once an id is known. getAdvertisingIdInfo blocks, so it runs on a new thread. Any
     * failure is logged and leaves advertisingId null.
     */
    private fun getUserAdvertisingId() {
        if (advertisingId == null) {
            object : Thread() {
                override fun run() {
                    try {
                        if (applicationCMP != null) {
                            val adInfo =
                                AdvertisingIdClient.getAdvertisingIdInfo(applicationCMP!!)
                            if (adInfo != null) {
                                advertisingId = adInfo.id
                            }
                        }
                    } catch (exception: Exception) {
                        GlobalUtils.logErrorMessage("Could not get advertising id or app id")
                    }
                }
            }.start()
        }
    }
    //endregion


    //region ** Public Methods

    /**
     * Listen and notify about the consent tool consent change.
     *
     * @param listener the listener to use.
     */
    fun setOnTCFConsentStringDidChange(listener: OnTCFConsentStringDidChange?) {
        // After configuration in no-UI mode, the stored state is replayed to the new listener at
        // once: 3 calls accept-all, 1 calls refuse-all, and any other state calls nothing. Before
        // configure, applicationCMP is null and nothing is replayed.
        tcfConsentStringDidChange = listener


        if (applicationCMP != null && !showCMPUI) {
            val stateCmp = CacheManager.getInstance(applicationCMP!!)?.getStateCmp()

            if (stateCmp == 3) {
                tcfConsentStringDidChange?.didAcceptAllTcfConsentString()
            } else if (stateCmp == 1) {
                tcfConsentStringDidChange?.didRefuseAllTcfConsentString()
            }
        }
    }

    /**
     * Listen and notify about the privacy policy link clicked event.
     *
     * @param listener the listener to use.
     */
    fun setOnPrivacyPolicyRequestedListener(listener: OnPrivacyPolicyRequestedListener?) {
        onPrivacyPolicyRequestedListener = listener
    }

    /**
     * Notify the privacy policy requested listener.
     */
    fun notifyPrivacyPolicyRequested() {
        // Does nothing if no listener is set.
        onPrivacyPolicyRequestedListener?.onPrivacyPolicyRequested()
    }

    /**
     * Save All Setting CMP changed  (e.g. Purposes and Vendors)
     */
    internal fun saveEdit() {
        // Order matters: the TC string is encoded first, then the additional consent (state 0
        // selects the edited path), then the external vendors and the checksum, and only then is
        // the listener told. ConsentHandler is updated even when CacheManager is null.
        isConsentToolShown = false
        applicationCMP?.let {
            val cacheManager = CacheManager.getInstance(it)

            cacheManager?.let { cache ->
                saveConsentEdit(cache)
                saveAddtlConsent(cache, 0)
                cache.saveExternalVendors(CMPActivity.allowedFakeVendors)
                cache.saveChecksumUpdate()
                onConsentProvidedListener?.consentProvided("ConsentToolSettingsButton")
            }

            ConsentHandler.getInstance(it)?.saveMAdvertiseConsent(
                1,
                CMPActivity.allowedFakeVendors ?: ArrayList(),
                CMPActivity.allowedPurposeMNG ?: ArrayList()
            )
        }
        GlobalUtils.printLog("Edit CMP Done!")
    }

    /**
     * Encodes the user's selections from CMPActivity's static lists, with null lists replaced by
     * empty ones. It passes 2 where accept-all passes 3 and refuse-all passes 1, together with the
     * currently stored decoded TC string.
     */
    private fun saveConsentEdit(cacheManager: CacheManager) {
        TCFManager.TCFEncoded(
            cacheManager,
            1,
            sharedInstance.publisherCC,
            cacheManager.mVendorListVersion,
            CMPActivity.allowedPurposesIAB ?: ArrayList(),
            CMPActivity.allowedVendors ?: ArrayList(),
            CMPActivity.allowedSpecialFeature ?: ArrayList(),
            CMPActivity.allowedPurposeExternal ?: ArrayList(),
            CMPActivity.allowedPurposeLG ?: ArrayList(),
            CMPActivity.allowedVendorsLG ?: ArrayList(),
            CMPActivity.allowedFakeVendors ?: ArrayList(),
            2,
            CMPActivity.allowedPurposeMNG,
            getTCString(applicationCMP!!)
        )
    }

    /**
     * Save All Setting CMP changed  (e.g. Purposes and Vendors) When user clicked Agree ALL Button
     */
    internal fun saveAll() {
        // Accept-all ignores the user's selections and takes the full lists from the cache. State
        // 1 stores every additional consent id.
        isConsentToolShown = false
        applicationCMP?.let {
            val cacheManager = CacheManager.getInstance(it)
            cacheManager?.let { cache ->
                saveConsentAccepte(cache, it)
                saveAddtlConsent(cache, 1)
                cache.saveExternalVendors(cache.mFakeVendors)
                cache.saveChecksumUpdate()
                onConsentProvidedListener?.consentProvided("ConsentToolAcceptButton")
            }
        }
        GlobalUtils.printLog("Accepte ALL CMP Done!")
    }

    /**
     * Purposes, vendors and special features come from the cache. The legitimate-interest lists
     * come from CMPActivity's static values, unlike acceptIABConsentAction, which derives them
     * from the cache. ConsentHandler is then updated with every external vendor and every MNG
     * purpose.
     */
    private fun saveConsentAccepte(
        cacheManager: CacheManager,
        context: Context
    ) {

        TCFManager.TCFEncoded(
            cacheManager,
            1,
            sharedInstance.publisherCC,
            cacheManager.mVendorListVersion,
            cacheManager.mIABPurposes,
            cacheManager.mIABVendors,
            cacheManager.mSpecialFeatures,
            SimpleUtils.getListMFPurposes(cacheManager.mExternalPurposes),
            CMPActivity.allowedPurposeLGValue, CMPActivity.allowedVendorsLGValue,
            cacheManager.mFakeVendors, 3,
            SimpleUtils.getListMNGPurposes(cacheManager.mExternalPurposes),
            getTCString(applicationCMP!!)
        )

        //Update Pref TCF
        ConsentHandler.getInstance(context)?.saveMAdvertiseConsent(
            1,
            cacheManager.mFakeVendors,
            SimpleUtils.getListMNGPurposes(cacheManager.mExternalPurposes)
        )
    }

    /**
     * Save All Setting CMP changed  (e.g. Purposes and Vendors) When user clicked Refuse All Button
     */
    internal fun refuseAll() {
        // The checksum is saved before the external vendors are cleared with null. State 3 empties
        // the additional consent, and ConsentHandler receives empty lists.
        isConsentToolShown = false
        applicationCMP?.let {
            val cacheManager = CacheManager.getInstance(it)
            cacheManager?.let { cache ->
                saveConsentRefuse(cache)
                cache.saveChecksumUpdate()
                cache.saveExternalVendors(null)
                saveAddtlConsent(cache, 3)
                onConsentProvidedListener?.consentProvided("ConsentToolRefuseButton")
            }

            ConsentHandler.getInstance(it)?.saveMAdvertiseConsent(
                1,
                ArrayList(),
                ArrayList()
            )
        }
        GlobalUtils.printLog("Refuse ALL CMP Done!")
    }

    private fun saveConsentRefuse(cacheManager: CacheManager) {

        // Every consent list is empty. Only the publisher country, the vendor list version and the
        // previous TC string are kept.
        TCFManager.TCFEncoded(
            cacheManager,
            1,
            sharedInstance.publisherCC,
            cacheManager.mVendorListVersion,
            ArrayList(),
            ArrayList(),
            ArrayList(),
            ArrayList(),
            ArrayList(),
            ArrayList(),
            ArrayList(),
            1,
            ArrayList(),
            getTCString(applicationCMP!!),
        )
    }

    // type: 1 = accept all, 3 = refuse all, anything else = edited settings
    private fun saveAddtlConsent(cacheManager: CacheManager, state: Int) {
        var consentAddtlString = ""
        if (state == 1) {
            consentAddtlString = saveAddtlConsentYes(cacheManager)
        } else if (state == 3) {
            // consentAddtlString stays empty here, so the code below saves the empty string a
            // second time.
            cacheManager.saveAddtlConsent("")
        } else {
            consentAddtlString = saveAddtlConsentEdit()
        }

        // Ids are joined with a trailing dot, which is cut off before the "1~" prefix is added.
        // For ids 89 and 2 the string "89.2." becomes "1~89.2". An empty string clears the stored
        // value, so a consent withdrawn in the settings is not kept.
        if (consentAddtlString.length > 1) {
            consentAddtlString = consentAddtlString.substring(0, consentAddtlString.length - 1)
            cacheManager.saveAddtlConsent("1~$consentAddtlString")
        } else {
            cacheManager.saveAddtlConsent("")
        }
        GlobalUtils.printLog("Save Google ADDTL Done!")
    }

    /**
     * Builds the id string only when the user's allowed vendors include the vendor with id 755;
     * otherwise it returns an empty string, and the stored value is cleared. Example: that vendor
     * is allowed and allowedGoogleATP holds ids 89 and 2, which gives "89.2.".
     */
    private fun saveAddtlConsentEdit(): String {
        var consentAddtlString = ""
        if (CMPActivity.allowedVendors != null && SimpleUtils.containsVendorWithID(
                CMPActivity.allowedVendors!!,
                755
            )
        ) {
            for (i in 0 until (CMPActivity.allowedGoogleATP?.size ?: 0)) {
                consentAddtlString += CMPActivity.allowedGoogleATP!![i].id.toString() + "."
            }
        }
        return consentAddtlString
    }

    private fun saveAddtlConsentYes(cacheManager: CacheManager): String {
        // Clears the list currently referenced, then points the static field at the cache's list,
        // so both names refer to the same list afterwards.
        CMPActivity.allowedGoogleATP?.clear()
        CMPActivity.allowedGoogleATP = cacheManager.mGoogleATP
        var consentAddtlString = ""
        for (i in 0 until (CMPActivity.allowedGoogleATP?.size ?: 0)) {
            consentAddtlString += CMPActivity.allowedGoogleATP!![i].id.toString() + "."
        }
        return consentAddtlString
    }

    /**
     * accept All Setting CMP changed  (e.g. Purposes and Vendors) When user Automatically clicked on "Agree ALL Button" (without to show CMP)
     */
    fun acceptIABConsent() {
        // Any exception while encoding is logged and passed to the consent listener as text. Below
        // API 24 only the failure is reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                acceptIABConsentAction()
            } catch (exc: Exception) {
                GlobalUtils.logErrorMessage(exc.toString())
                onConsentProvidedListener?.consentFailed(exc.toString())
            }
        } else {
            GlobalUtils.logErrorMessage("CMP are only available from API 24.")
            onConsentProvidedListener?.consentFailed("CMP are only available from API 24.")
        }
    }

    /**
     * Does the same as saveConsentAccepte except that the legitimate-interest lists are derived
     * from the cached purposes and vendors. ConsentHandler is not updated. The accept callback
     * fires even when applicationCMP is null and nothing was saved.
     */
    private fun acceptIABConsentAction() {
        applicationCMP?.let {
            val cacheManager = CacheManager.getInstance(it.applicationContext)
            cacheManager?.let { cache ->
                TCFManager.TCFEncoded(
                    cache, 1,
                    sharedInstance.publisherCC,
                    cache.mVendorListVersion, cache.mIABPurposes, cache.mIABVendors,
                    cache.mSpecialFeatures, SimpleUtils.getListMFPurposes(cache.mExternalPurposes),
                    SimpleUtils.getListPurposeLG(
                        cache .mIABPurposes, cache.mIABVendors
                    ), SimpleUtils.getListVendorsLG(cache.mIABVendors), cache.mFakeVendors,
                    3,
                    SimpleUtils.getListMNGPurposes(cache.mExternalPurposes),
                    getTCString(applicationCMP!!)
                )
                saveAddtlConsent(cache, 1)
            }
        }
        tcfConsentStringDidChange?.didAcceptAllTcfConsentString()
    }

    /**
     * accept All Setting CMP changed  (e.g. Purposes and Vendors) When user Automatically clicked on "Refuse ALL Button" (without to show CMP)
     */
    fun refuseIABConsent() {
        // Every exception is logged under the same fixed message, but the listener receives the
        // exception's own text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                refuseIABConsentAction()
            } catch (exc: Exception) {
                GlobalUtils.logErrorMessage("Network is not available.")
                onConsentProvidedListener?.consentFailed(exc.toString())
            }
        } else {
            onConsentProvidedListener?.consentFailed("CMP are only available from API 24.")
            GlobalUtils.logErrorMessage("CMP are only available from API 24.")
        }
    }

    /**
     * Writes the same empty-list encoding as saveConsentRefuse and clears the additional consent.
     * The refuse callback fires even when nothing was saved.
     */
    private fun refuseIABConsentAction() {

        applicationCMP?.let {
            val cacheManager = CacheManager.getInstance(it.applicationContext)

            cacheManager?.let { cache ->
                TCFManager.TCFEncoded(
                    cache, 1, sharedInstance.publisherCC,
                    cache.mVendorListVersion,
                    ArrayList(),
                    ArrayList(),
                    ArrayList(),
                    ArrayList(),
                    ArrayList(),
                    ArrayList(),
                    ArrayList(),
                    1,
                    ArrayList(),
                    getTCString(applicationCMP!!)
                )
                saveAddtlConsent(cache, 3)
            }
        }
        tcfConsentStringDidChange?.didRefuseAllTcfConsentString()
    }

    /**
     * Get list of external purpose ids that have publisher restrictions
     *
     * @param context an application context.
     * @return a set of purposes ids.
     */
    @Throws(Exception::class)
    fun getExternalPurposesIDs(context: Context): Set<Int> {
        // Keeps an external purpose only when a publisher-restriction key exists for its id. The
        // LinkedHashSet keeps cache order and merges duplicate ids. An empty list gives
        // IntRange(0, -1), which has no elements. Exceptions from the cache propagate to the
        // caller.
        val purposeIds = LinkedHashSet<Int>()
        CacheManager.getInstance(context)?.let { cache ->
            for (i in IntRange(0, cache.mExternalPurposes.size - 1)) {
                if (getPublisherRestrictions(context, cache.mExternalPurposes[i].id) != null) {
                    purposeIds.add(cache.mExternalPurposes[i].id)
                }
            }
        }

        return purposeIds
    }


    /**
     * Get list of Purpose ids
     *
     * @param context an application context.
     * @return a set of purposes ids.
     */
    fun getPurposesIDs(context: Context): Set<Int> {
        // Returns the purposes decoded from the stored TC string. The result is an empty set when
        // no string is stored, decoding returns null or any exception occurs.
        val purposeIds = LinkedHashSet<Int>()
        try {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            val tcStringIABTCF = sharedPreferences.getString("IABTCF_TCString", null)
            if (tcStringIABTCF != null) {
                val tcf = TCFManager.TCFDecoded(tcStringIABTCF)
                if (tcf != null) {
                    return tcf.purposesConsent.toSet()
                }
            }
        } catch (exception: Exception) {
        }
        return purposeIds
    }

    private fun getPublisherRestrictions(context: Context, id: Int): String? {
        try {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            // The id is appended directly to the key, so id 7 reads the key
            // "IABTCF_PublisherRestrictions7". It returns null when the key is missing or reading
            // throws.
            return sharedPreferences.getString("IABTCF_PublisherRestrictions" + id, null)
        } catch (e: Exception) {
            GlobalUtils.printLog("$e")
        }
        return null
    }


    /**
     * Show CMP UI manually
     *
     * @param activity an activity will use to start the CMP activity.
     */
    fun showCMP(activity: Activity, consentProvidedListener: OnConsentProvidedListener) {
        // Both listeners are replaced on each call. onReady opens the screen. onNotReady replays
        // the last stored state as a button name, but only when the UI is enabled: 3 gives accept,
        // 1 refuse, 2 settings, and other states give no call.
        onConsentProvidedListener = consentProvidedListener
        onCMPIsReadyListener = object : OnCMPIsReadyListener {
            override fun onReady() {
                GlobalUtils.printLog("Show Manually CMP")
                openCMP(activity)
            }

            override fun onNotReady() {
                applicationCMP?.let { context ->
                    if (showCMPUI) {
                        CacheManager.getInstance(context)?.let { cache ->
                            if (cache.getStateCmp() == 3) {
                                onConsentProvidedListener?.consentProvided(
                                    "ConsentToolAcceptButton"
                                )
                            } else if (cache.getStateCmp() == 1) {
                                onConsentProvidedListener?.consentProvided(
                                    "ConsentToolRefuseButton"
                                )
                            } else if (cache.getStateCmp() == 2) {
                                onConsentProvidedListener?.consentProvided(
                                    "ConsentToolSettingsButton"
                                )
                            }
                        }
                    }
                }
            }
        }
        // The language comes from the cache, where configure saved it. If CacheManager.getInstance
        // returns null, mNetworkingManager becomes null and the !! on the next call throws.
        mNetworkingManager = CacheManager.getInstance(activity)?.let { cacheManager ->
            NetworkingManager(
                cacheManager,
                getUpdateConsentManagerListener(),
                getUpdateAskAgainListener(),
                CacheManager.getInstance(activity)
                    ?.getLanguage() ?: "",
                appIdCMP
            )
        }
        mNetworkingManager!!.startRefresh(getTCString(activity), showCMPUI)
    }

    /**
     * Passes ask-again results straight to the readiness listener and skips handleSuccess's
     * checks.
     */
    private fun getUpdateAskAgainListener(): AskAgainListener {
        return object : AskAgainListener {
            override fun onReadyToShow() {
                onCMPIsReadyListener?.onReady()
            }

            override fun onNotReadyToShow() {
                onCMPIsReadyListener?.onNotReady()
            }
        }
    }

    /**
     * Success and failure both call handleSuccess, so a failed refresh still decides from cached
     * state; the exception itself is not read.
     */
    private fun getUpdateConsentManagerListener(): ConsentManagerListener {
        return object : ConsentManagerListener {
            override fun onSuccess() {
                handleSuccess()
            }

            override fun onFailure(exception: Exception) {
                handleSuccess()
            }
        }
    }

    /**
     * Only show CMP UI
     *
     * @param activity an activity will use to start the CMP activity.
     */
    fun openCMP(activity: Activity): Boolean {
        // Clearing the closed flag lets showLocationConsentTool show the screen after the first
        // install. The result is true only when showTool's checks all pass.
        isShowCloseBtn = true
        isConsentToolClosed = false
        return showLocationConsentTool(activity)
    }

    fun openCMP(
        activity: Activity,
        consentProvidedListener: OnConsentProvidedListener
    ): Boolean {
        // Same as the overload without a listener, except that it first replaces the consent
        // listener that later callbacks report to.
        onConsentProvidedListener = consentProvidedListener
        isShowCloseBtn = true
        isConsentToolClosed = false
        return showLocationConsentTool(activity)
    }
    //endregion

    //region **Compaion Object
    companion object {
        @JvmField
        var sharedInstance = ConsentManager()
    }
    //endregion
}
