/*
 * Shows a screen offering one in-app product through an anjlab BillingProcessor, created in
 * onCreate with this activity as its billing handler. The purchase button reaches purchaseProduct
 * only once the processor exists and reports a connection. If the item is already owned, a dialog
 * confirms it; otherwise the library's purchase flow starts, and a completed purchase comes back
 * through onProductPurchased. After the user taps OK, both paths call
 * I.P.setPurchaseInAppForRemoveAD with true, set RESULT_OK and finish, so the calling screen can
 * read the outcome.
 */
package com.zalmerel.scoreboard.inapp

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.zalmerel.scoreboard.R
import com.zalmerel.scoreboard.common.BaseActivity
import com.zalmerel.scoreboard.common.Constants
import com.zalmerel.scoreboard.common.I
import com.zalmerel.scoreboard.databinding.ActivityInappBinding
import com.zalmerel.scoreboard.dialog.OkDialog
import com.zalmerel.scoreboard.view.library_history.LicenseHistoryActivity

class InAppManageActivity : BaseActivity(), BillingProcessor.IBillingHandler {
    private lateinit var binding: ActivityInappBinding

    private var mBillingProcessor: BillingProcessor? = null
    private val mInAppPurchaseItemID = "score_helper_remove_ads"
    //프로덕트 아이디
    private var mProductId: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inapp)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        hideStatusBar()
        setListener()
        initInApp()

    }

    private fun setListener() {
        binding.imageButton.setOnClickListener {
            finish()
        }

        binding.btnPurchase.setOnClickListener {
            // A tap before initInApp has created the processor, or before it connects, is dropped
            // without any feedback.
            val billing = mBillingProcessor ?: return@setOnClickListener
            if (billing.isConnected) {
                purchaseProduct()
            }
        }

        binding.btnLicense.setOnClickListener {
            startActivity(Intent(this, LicenseHistoryActivity::class.java))
        }
    }

    override fun onBillingInitialized() {

    }

    override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
        OkDialog.show(
            this,
            getString(R.string.success_purchase),
            false
        ).setOnOkListener {
            Log.d(Constants.LOG_TAG, "사용자 구매 처리 처리")
            I.P.setPurchaseInAppForRemoveAD(this, true)
            // RESULT_OK is set only from this OK listener; leaving through the image button
            // finishes with the default result.
            setResult(RESULT_OK)
            finish()
        }


    }

    override fun onPurchaseHistoryRestored() {

    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        if (error == null) return
        Log.e(Constants.LOG_TAG, "onBillingError : ${error.message}, Error Code : $errorCode")
    }

    private fun initInApp() {
        mBillingProcessor =
            BillingProcessor(this, getString(R.string.in_app_license_key), this@InAppManageActivity)
        mBillingProcessor?.initialize()
    }

    private fun purchaseProduct() {
        val billing = mBillingProcessor ?: return
        if (!billing.isConnected) return
        // Checking ownership first keeps an owned item from being bought twice, and this branch
        // ends with the same outcome as a fresh purchase.
        if (billing.isPurchased(mInAppPurchaseItemID)) {
            OkDialog.show(this, getString(R.string.recovery_inapp_purchase), false)
                .setOnOkListener {
                    I.P.setPurchaseInAppForRemoveAD(this, true)
                    setResult(RESULT_OK)
                    finish()
                }
        } else {

            billing.purchase(this, mInAppPurchaseItemID)
        }
    }

    private fun hideStatusBar() {
        // API 30 and later hide the status bar through the insets controller; older versions fall
        // back to the fullscreen UI flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
