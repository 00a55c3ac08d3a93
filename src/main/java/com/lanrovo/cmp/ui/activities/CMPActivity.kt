/*
 * Fills one LinearLayout with a title and a CheckBox per item, each box tagged with its model
 * object. Save reads the ticked tags back by type into the companion's static lists, then calls
 * saveEdit; accept all and refuse all skip the boxes. onCreate and onDestroy set and clear
 * ConsentManager's shown flag.
 */
package com.lanrovo.cmp.ui.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.lanrovo.cmp.manager.CacheManager
import com.lanrovo.cmp.manager.ConsentManager
import com.lanrovo.cmp.models.GoogleATP
import com.lanrovo.cmp.models.Purpose
import com.lanrovo.cmp.models.PurposeExternal
import com.lanrovo.cmp.models.Vendor
import com.lanrovo.cmp.models.VendorFake
import com.lanrovo.cmp.utils.tools.SimpleUtils
import fr.cybefen.www.R

/**
 * The consent screen: the purposes and vendors of the cached vendor list, each with a box to tick,
 * and accept all, refuse all and save buttons that hand the choice to ConsentManager.
 */
class CMPActivity : Activity() {

    private lateinit var choices: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val consentManager = ConsentManager.sharedInstance
        // Cleared in onDestroy, so it stays true while this activity exists.
        consentManager.isConsentToolShown = true
        val cache = CacheManager.getInstance(this)
        setContentView(R.layout.activity_cmp)
        // 0 means no background was configured, and the window keeps its own.
        if (cache.configBgResId != 0) window.setBackgroundDrawableResource(cache.configBgResId)
        // Both sizes must be positive; with either one 0, the window keeps its size.
        if (cache.configConsentToolWidth > 0 && cache.configConsentToolHeight > 0) {
            window.setLayout(cache.configConsentToolWidth, cache.configConsentToolHeight)
        }
        // Computed from the whole vendor list before any choice is made.
        allowedPurposeLGValue = SimpleUtils.getListPurposeLG(cache.mIABPurposes, cache.mIABVendors)
        allowedVendorsLGValue = SimpleUtils.getListVendorsLG(cache.mIABVendors)
        allowedGoogleATP = ArrayList(cache.mGoogleATP)

        choices = findViewById<LinearLayout>(R.id.cmp_choices)!!
        // IAB purposes and special features are both Purpose, so the save splits them by list
        // membership rather than by type.
        addChoices(R.string.cmp_purposes, cache.mIABPurposes.map { it to it.name } + cache.mSpecialFeatures.map { it to it.name } +
                cache.mExternalPurposes.map { it to it.name })
        addChoices(R.string.cmp_vendors, cache.mIABVendors.map { it to it.name } + cache.mFakeVendors.map { it to it.name })

        onClick(R.id.cmp_accept_all) { consentManager.saveAll(); finish() }
        onClick(R.id.cmp_refuse_all) { consentManager.refuseAll(); finish() }
        onClick(R.id.cmp_save) {
            val purposes = checked<Purpose>()
            // Membership is by identity, which holds because each tag is the cached object itself.
            allowedPurposesIAB = purposes.filterTo(ArrayList()) { it in cache.mIABPurposes }
            allowedSpecialFeature = purposes.filterTo(ArrayList()) { it in cache.mSpecialFeatures }
            // T is inferred from the companion field's type: Vendor here, then PurposeExternal
            // twice, then VendorFake.
            allowedVendors = checked()
            // Every ticked PurposeExternal is fetched, then kept only if its type is MF (and MNG
            // on the next line).
            allowedPurposeExternal = SimpleUtils.getListMFPurposes(checked())
            allowedPurposeMNG = SimpleUtils.getListMNGPurposes(checked())
            allowedFakeVendors = checked()
            // Recomputed from only the allowed items: purpose 2 stays only if a ticked vendor
            // lists 2 in legIntPurposes.
            allowedPurposeLG = SimpleUtils.getListPurposeLG(allowedPurposesIAB, allowedVendors)
            allowedVendorsLG = SimpleUtils.getListVendorsLG(allowedVendors)
            // All companion lists must be set before saveEdit, so it comes last.
            consentManager.saveEdit()
            finish()
        }
        onClick(R.id.cmp_privacy_policy) { consentManager.notifyPrivacyPolicyRequested() }
        findViewById<View>(R.id.cmp_close)!!.visibility = if (consentManager.isShowCloseBtn) View.VISIBLE else View.GONE
        // Closing finishes without saving any choice.
        onClick(R.id.cmp_close) { consentManager.isConsentToolClosed = true; finish() }
    }

    override fun onDestroy() {
        ConsentManager.sharedInstance.isConsentToolShown = false
        super.onDestroy()
    }

    private fun onClick(id: Int, action: () -> Unit) = findViewById<View>(id)!!.setOnClickListener { action() }

    private fun addChoices(title: Int, items: List<Pair<Any, String>>) {
        choices.addView(TextView(this).apply { setText(title) })
        // The tag holds the model object, which checked() reads back.
        items.forEach { (item, name) -> choices.addView(CheckBox(this).apply { text = name; tag = item }) }
    }

    /**
     * Title TextViews fail the CheckBox test, and filterIsInstance keeps only tags of type T, so
     * the reified T picks which items come back.
     */
    private inline fun <reified T> checked(): ArrayList<T> =
        (0 until choices.childCount).map { choices.getChildAt(it) }.filter { it is CheckBox && it.isChecked }.map { it.tag }.filterIsInstanceTo(ArrayList())

    /**
     * Process-wide state: the lists of the last save, null before one, except the three set in
     * onCreate.
     */
    companion object {
        var allowedPurposesIAB: ArrayList<Purpose>? = null
        var allowedVendors: ArrayList<Vendor>? = null
        var allowedSpecialFeature: ArrayList<Purpose>? = null
        var allowedPurposeExternal: ArrayList<PurposeExternal>? = null
        var allowedPurposeMNG: ArrayList<PurposeExternal>? = null
        var allowedFakeVendors: ArrayList<VendorFake>? = null
        var allowedPurposeLG: ArrayList<Purpose>? = null
        var allowedVendorsLG: ArrayList<Vendor>? = null
        var allowedPurposeLGValue = ArrayList<Purpose>()
        var allowedVendorsLGValue = ArrayList<Vendor>()
        var allowedGoogleATP: MutableList<GoogleATP>? = null
    }
}
