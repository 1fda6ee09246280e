/*
 * Drives the settings screen. onCreate wires each row to an intent, dialog or launcher, and
 * onResume refreshes the rows whose visibility or text depends on state held elsewhere. The
 * floating-widget switch combines two system permissions, a stored preference and the service's
 * running flag; updateFloatingWidgetState recomputes it on every resume and whenever either
 * permission settings screen returns. OptionDialog choices 1 and 2 open the overlay and
 * usage-access settings through activity-result launchers, and coming back from usage access
 * reopens the dialog. The max-boost row is rebuilt as styled text at creation and each time
 * MaxBoostDialog invokes its callback.
 */
package evbetra.app.speakerlouder90.activities

import analytics.Analytics
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import common.BaseActivity
import databinding.ActivitySettingBinding
import dialogs.OptionDialog
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.services.SoundServiceState
import evbetra.app.speakerlouder90.util.SpanModel
import logging.Logger
import app.util.PermissionUtils

class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    /**
     * Built in onCreate and null before that, so showDialog does nothing if it is called earlier.
     */
    var dialog: OptionDialog? = null

    // Usage access, which the floating widget needs besides the overlay (CheckedChangeDispatcher)
    val permissionHelper = app.util.PermissionChecker()

    /**
     * Launchers are registered as fields so they exist before the activity starts, as the Activity
     * Result API requires. The result code is ignored, and the switch is recomputed from the
     * actual permission state.
     */
    val overlayLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            updateFloatingWidgetState()
        }

    /**
     * Besides recomputing the switch, this reopens the option dialog on return. showDialog skips
     * the call if the dialog is already showing.
     */
    val usageAccessLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            updateFloatingWidgetState()
            showDialog()
        }

    override fun inflateBinding(): ActivitySettingBinding =
        ActivitySettingBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log(this@SettingActivity, "onCreate")

        setupMaxBoostText()

        binding.btnBack.setOnClickListener { finish() }
        binding.tvExclude.setOnClickListener {
            startActivity(Intent(this@SettingActivity, AppsListActivity::class.java))
        }
        binding.tvShare.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name))
            startActivity(Intent.createChooser(intent, null))
        }
        binding.tvRate.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        }
        binding.tvPrivacy.setOnClickListener { PrivacyPolicyDialog(activity = this).show() }
        binding.tvRemoveAds.setOnClickListener {
            startActivity(Intent(this@SettingActivity, com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity::class.java))
        }
        binding.tvTerm.setOnClickListener {
            startActivity(Intent(this@SettingActivity, TermActivity::class.java))
        }
        binding.tvSupport.setOnClickListener {
            startActivity(
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            )
        }
        binding.tvMaxBoost.setOnClickListener {
            MaxBoostDialog(this) { setupMaxBoostText() }.show()
        }
        binding.tvPersonalizedAds.setOnClickListener { showDialog() }
        // This listener also fires when updateFloatingWidgetState changes isChecked in code. The
        // computed state is then stored only while both permissions are granted.
        binding.switchFloating.setOnCheckedChangeListener(app.listeners.CheckedChangeDispatcher(this, 2))

        // The lambda receives the chosen option. Values other than 1 and 2 do nothing.
        dialog = OptionDialog({
            when (it) {
                1 -> {
                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:$packageName")
                    )
                    Logger.log()
                    overlayLauncher.launch(intent)
                }

                2 -> {
                    val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                    Logger.log()
                    usageAccessLauncher.launch(intent)
                }

            }
        }, false, this)
    }

    fun showDialog() {
        // The guard stops a second show call while the dialog is up, and the transparent
        // background is set again before each show.
        if (dialog?.isShowing == true) return
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.show()
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()

        binding.tvRemoveAds.visibility =
            if (!com.zipoapps.premiumhelper.d_2.b()) View.VISIBLE else View.GONE
        binding.tvPersonalizedAds.visibility =
            if (com.zipoapps.premiumhelper.e_2.a().i()) View.VISIBLE else View.GONE

        binding.tvSupport.text = if (com.zipoapps.premiumhelper.d_2.b()) getString(R.string.ph_feature_4)
        else getString(R.string.ph_customer_support)
        binding.tvVersion.text =
            "${getString(R.string.ph_version)} v8.1.0"

        // Runs on every resume, so permissions granted or revoked outside the app show up as soon
        // as the user returns.
        updateFloatingWidgetState()
    }

    fun setupMaxBoostText() {
        log(this@SettingActivity, "setTextMax")
        // Adding 100 gives the total percentage. For example, maxBoost 50 shows "150%", while a
        // sum of 200 shows the max string instead of a number.
        val boost = BoostConfig.maxBoost() + 100
        // Converts 14sp to pixels because AbsoluteSizeSpan takes pixels by default. For example, a
        // scaled density of 2.0 yields 28.
        val size: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            14.0f,
            resources.displayMetrics
        ).toInt()
        Analytics.log("dpToPixel : sp = 14.0 : pixel = $size")
        val text: String =
            if (boost == 200) getString(R.string.max) else String.format(
                "%s%s",
                boost.toString(), "%"
            )
        // Three parts: a bold label, a line break with no style fields, and the value at 14sp in
        // normal style.
        val models = arrayOf(
            SpanModel(
                text = getString(R.string.maximum_allowed_boost),
                typeface = Typeface.BOLD,
            ),
            SpanModel(text = System.lineSeparator()),
            SpanModel(
                text = text,
                sizePx = size,
                typeface = Typeface.NORMAL
            )
        )
        // Joins the parts, each styled by the fields its model sets
        var output: CharSequence = ""
        for (model in models) {
            // A null text becomes an empty string, so its spans cover zero characters and the part
            // adds nothing.
            val spanText = model.text ?: ""
            val spanString = SpannableString(spanText)
            model.sizePx?.let {
                spanString.setSpan(AbsoluteSizeSpan(it), 0, spanText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            model.typeface?.let {
                spanString.setSpan(StyleSpan(it), 0, spanText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            model.color?.let {
                spanString.setSpan(ForegroundColorSpan(it), 0, spanText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // TextUtils.concat keeps the spans of each part, which plain string concatenation
            // would drop.
            output = TextUtils.concat(output, spanString)
        }
        binding.tvMaxBoost.text = output
    }

    fun updateFloatingWidgetState() {
        log(this@SettingActivity, "updateFloatingWidget")
        // Both permissions must be granted before the stored preference and the running flag
        // count. The preference defaults to true when it was never written. For example, overlay
        // granted but usage access missing leaves the switch unchecked whatever the preference
        // says.
        binding.switchFloating.isChecked =
            if (Settings.canDrawOverlays(this)
                && PermissionUtils.hasUsageStatsPermission(this@SettingActivity)
            ) {
                PreferenceStore.prefs.getBoolean("floating_widget_state", true) &&
                    SoundServiceState.isRunning
            } else false
    }
}
