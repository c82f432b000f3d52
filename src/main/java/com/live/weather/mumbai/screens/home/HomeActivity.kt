/*
 * Main screen that gates the bottom navigation on a connectivity check and also serves as the
 * target for contact and station-index callbacks. onCreate must create pdHome before anything
 * calls getProgressHelper. The companion holds a single LoadingDialog that is reached statically,
 * and each new activity replaces it. With no network, a retry or exit dialog appears instead of
 * wiring the navigation.
 */
package com.live.weather.mumbai.screens.home

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.contact.ContactUs
import app.contact.PageIndexListener
import app.home.now.NowFragment
import app.ui.binding.BottomNavBinding
import app.ui.dialog.BaseActivity
import app.ui.dialog.LoadingDialog
import app.ui.home.ConfirmDialogListener
import app.ui.home.DismissDialogListener
import app.ui.home.HomeMenuListener
import app.ui.home.NetworkRetryDialogListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.live.weather.mumbai.R

class HomeActivity : BaseActivity(), PageIndexListener, ContactUs {
    lateinit var binding: BottomNavBinding
    companion object {
        /**
         * Static so code without an activity reference can reach the dialog; it keeps the activity
         * from the most recent onCreate.
         */
        lateinit var pdHome: LoadingDialog
        @JvmField
        var lastUpdatedTime : String = ""
        fun setLastUpdatedTime(msg: String){
            this.lastUpdatedTime = msg
        }
        @JvmField
        var selectedStationIndex: Int = 0
        @JvmStatic
        fun getProgressHelper(): LoadingDialog {
            return pdHome
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        pdHome = LoadingDialog(this)
        // This class creates fragNow but never attaches it; onIndexChanged calls into this same
        // instance.
        fragNow = NowFragment()
        checkNetwork()
    }

    lateinit var fragNow: NowFragment
    private fun checkNetwork(){
        var isOnline = false
        val conMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Below Android 10, any connected network counts: one connected Wi-Fi among several
        // networks sets isOnline and stops the loop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val networks = conMgr.allNetworks
            for (network in networks) {
                val connInfo = conMgr.getNetworkInfo(network)
                if (connInfo != null && connInfo.isConnected) {
                    isOnline = true
                    break
                }
            }
        } else {
            // From Q on, only the active network is checked, and only for the internet capability;
            // a null active network or null capabilities yields false.
            isOnline = conMgr.getNetworkCapabilities(conMgr.activeNetwork)?.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        }

        if (isOnline) {
            binding.bottomNav.run {
                setOnItemSelectedListener(HomeMenuListener(this@HomeActivity))
                // Setting selectedItemId after the listener is attached fires it, so the home tab
                // loads through HomeMenuListener.
                selectedItemId = R.id.bottomNavHome
            }
        }
        else {
            val dialogBuilder = MaterialAlertDialogBuilder(this@HomeActivity)
            dialogBuilder.setMessage(getString(R.string.no_internet))
            dialogBuilder.setPositiveButton(getString(R.string.retry), NetworkRetryDialogListener(this@HomeActivity))
            dialogBuilder.setNegativeButton(getString(R.string.exit), ConfirmDialogListener(this@HomeActivity))
            dialogBuilder.show()
        }
    }

    /**
     * Retry on the no-internet dialog checks the network again.
     */
    fun handleDialogAction() {
        checkNetwork()
    }

    override fun onContactRequested() {
        Toast.makeText(this, getString(R.string.contact_success), Toast.LENGTH_SHORT).show()
        // Switching back to the home tab after a successful upload moves away from the contact
        // screen.
        binding.bottomNav.selectedItemId = R.id.bottomNavHome
    }

    override fun onIndexChanged(index: Int) {
        Log.e("main", "onSelectStation callback from dialog select")
        fragNow.setSelectedData()
    }

    /**
     * Back never calls super, so the activity stays open until a dialog button handles it.
     */
    override fun onBackPressed() {
        val dialogBuilder = MaterialAlertDialogBuilder(this)
        dialogBuilder.setMessage(getString(R.string.dialog_exit))
        dialogBuilder.setPositiveButton(getString(R.string.yes), ConfirmDialogListener(this))
        dialogBuilder.setNegativeButton(getString(R.string.no), DismissDialogListener.INSTANCE)
        dialogBuilder.show()
    }
}
