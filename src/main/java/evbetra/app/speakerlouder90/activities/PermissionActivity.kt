package evbetra.app.speakerlouder90.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import common.BaseActivity
import databinding.ActivityPermissionBinding
import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.speakerlouder90.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.PermissionConstants

class PermissionActivity : BaseActivity<ActivityPermissionBinding>() {

    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            // Goes on once all are granted. A refusal is not asked again at once: Allow asks
            // again, and a permission refused for good (no dialog shows for it any more) opens
            // this app's settings, where it can still be granted.
            checkPermissions(ask = false)
            if (result.any { (permission, granted) -> !granted && !shouldShowRequestPermissionRationale(permission) })
                settingsLauncher.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
        }

    val settingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Back from the settings: goes on if all are granted, without asking again
            checkPermissions(ask = false)
        }

    var permissionJob: Job? = null

    override fun inflateBinding(): ActivityPermissionBinding =
        ActivityPermissionBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.app_name)
        binding.btnAllow.setOnClickListener {
            checkPermissions()
        }
        binding.btnExit.setOnClickListener {
            finish()
        }
    }

    fun checkPermissions(ask: Boolean = true) {
        // Cancelling the pending job and waiting 200 ms means a burst of calls (taps, launcher
        // callbacks) ends in a single check, so the request is not launched twice.
        permissionJob?.cancel()
        // The job runs in lifecycleScope, so it is dropped if the activity is destroyed during the
        // delay.
        permissionJob = lifecycleScope.launch {
            delay(200)
            val permissions = PermissionConstants.PERMISSIONS
            val allGranted = permissions.all { permission ->
                ContextCompat.checkSelfPermission(this@PermissionActivity, permission) == PackageManager.PERMISSION_GRANTED
            }
            // Opens the home screen once every permission is granted, otherwise asks for them
            // (when ask is set)
            when {
                allGranted -> {
                    startActivity(Intent(this@PermissionActivity, NewHomeActivity::class.java))
                    // finishAffinity closes this screen and any below it in the task, so Back from
                    // the home screen does not return here.
                    finishAffinity()
                }
                ask -> permissionLauncher.launch(permissions)
            }
        }
    }
}
