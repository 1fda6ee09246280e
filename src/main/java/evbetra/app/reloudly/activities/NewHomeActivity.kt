/*
 * Hosts the main screen. It builds its view binding by checking every required child view, wires
 * the four bottom tabs and the toolbar, floating-bubble and next buttons to handlers, and drives
 * fragment navigation through the NavController of the nav host container. On first install it
 * shows a user guide with an animated GIF. The floating bubble's toggle shows a combined check of
 * overlay permission, usage-stats permission, a stored preference and the sound service's running
 * flag, run again on each resume and when the overlay permission screen returns. Back presses on
 * the eq destination may show a rate dialog or finish the task's activities; elsewhere they switch
 * back to the eq tab.
 */
package evbetra.app.reloudly.activities

import dialogs.OptionDialog
import analytics.Logger
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import bindings.ActivityNewHomeBinding
import bindings.FloatButtonContainerBinding
import com.airbnb.lottie.LottieAnimationView
import com.android.facebook.ads
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.zipoapps.ads.PhShimmerBannerAdView
import common.BaseActivity
import app.ui.actions.CleanTabClickHandler
import common.EdgeTabClickHandler
import app.ui.actions.EqTabClickHandler
import common.GifTarget
import app.ui.actions.NavDestinationListener
import app.ui.actions.VideoTabClickHandler
import extensions.applyDefaultTheme
import extensions.applyTheme
import extensions.onSafeClick
import evbetra.app.reloudly.custom.BottomItemView
import evbetra.app.reloudly.fragments.EqFragmentNew
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.music_player.PlayerService
import evbetra.app.speakerlouder90.services.SoundServiceState
import app.fragments.BoosterFragment
import app.fragments.MusicFragment
import handlers.FloatingPermissionCallbacks
import app.listeners.ViewClickHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.NextClickHandler
import logging.logCall
import app.util.PermissionUtils

/**
 * The binding and preferencesStore used throughout come from BaseActivity, typed here by
 * ActivityNewHomeBinding.
 */
class NewHomeActivity : BaseActivity<ActivityNewHomeBinding>() {

    companion object {
        const val BACK_REQUEST_CODE = 0
        /**
         * Writes "is_fragment_navigated" as true on every call, whatever the arguments, then sets
         * each tab's selected state from its flag. The back-press handler passes only eq = true,
         * so the eq tab alone ends up highlighted.
         */
        fun updateBottomSelection(activity: NewHomeActivity, eq: Boolean, music: Boolean, cleaner: Boolean, edge: Boolean) {
                activity.preferencesStore.putBoolean("is_fragment_navigated", true)
                val binding: ActivityNewHomeBinding = activity.binding
                binding.eqHolderFragment.setSelec(eq)
                binding.musicFragmentNew.setSelec(music)
                binding.cleanerFragmentNew.setSelec(cleaner)
                binding.edgeLightning.setSelec(edge)
        }
    }
    /**
     * Incremented only in onCreate, and only when the first-install guide is shown.
     */
    private var startupCount: Int = 0

    /**
     * Built on first read, so the dialog and its NavigationCallbacks exist only once
     * permissionDialog() or another caller reaches for it.
     */
    val optionDialog by lazy { OptionDialog(NavigationCallbacks(this), false,this)}
    /**
     * Resolved on first use. The cast throws if no fragment with this id is in the fragment
     * manager yet, so the first read must come after the layout holding nav_host_fragment is in
     * place, as onCreate does after super.onCreate.
     */
    private val navHost by lazy { supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment }
    val navController: NavController by lazy { navHost.navController ?: throw IllegalStateException("NavController is not available before onCreate()") }

    /**
     * A discarded lookup result still aborts on a missing view, so views the binding does not keep
     * (the animations, banner, toolbar and others) must exist too. For example, if btn_setting is
     * absent, id already holds R.id.btn_setting when the lookup returns null, and the message
     * names that resource.
     */
    override fun inflateBinding(): ActivityNewHomeBinding {
        // Inflated with no parent and not attached, so the root is handed back on its own inside
        // the binding.
        val view = layoutInflater.inflate(R.layout.activity_new_home, null, false)
        // Every required view is looked up in turn; the first missing one is reported by its id
        var id = R.id.animationView
        run {
            ViewBindings.findChildViewById<LottieAnimationView>(view, id) ?: return@run
            id = R.id.animationView2
            ViewBindings.findChildViewById<LottieAnimationView>(view, id) ?: return@run
            id = R.id.animationView3
            ViewBindings.findChildViewById<LottieAnimationView>(view, id) ?: return@run
            id = R.id.animationView4
            ViewBindings.findChildViewById<LottieAnimationView>(view, id) ?: return@run
            id = R.id.banner_container
            ViewBindings.findChildViewById<PhShimmerBannerAdView>(view, id) ?: return@run
            id = R.id.bottom_navigation_new
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.btn_next
            val btnNext = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.btn_record_audio
            ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.btn_remove_ads
            val btnRemoveAds = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.btn_setting
            val btnSetting = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.clAnimHolder
            val clAnimHolder = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.clBubbleGuide
            val clBubbleGuide = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.clBubbleGuideFour
            val clBubbleGuideFour = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.clBubbleGuideThree
            val clBubbleGuideThree = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.clBubbleGuideTwo
            val clBubbleGuideTwo = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.cl_toolbar
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.clUserGuide
            val clUserGuide = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.cleanerFragmentNew
            val cleanerFragmentNew = ViewBindings.findChildViewById<BottomItemView>(view, id) ?: return@run
            id = R.id.cleanerFragmentNewUserGuide
            ViewBindings.findChildViewById<BottomItemView>(view, id) ?: return@run
            id = R.id.current_screen
            val currentScreen = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.cv
            val cv = ViewBindings.findChildViewById<CardView>(view, id) ?: return@run
            id = R.id.edgeLightingNewUserGuide
            ViewBindings.findChildViewById<BottomItemView>(view, id) ?: return@run
            id = R.id.edge_lightning
            val edgeLightning = ViewBindings.findChildViewById<BottomItemView>(view, id) ?: return@run
            id = R.id.eqHolderFragment
            val eqHolderFragment = ViewBindings.findChildViewById<BottomItemView>(view, id) ?: return@run
            id = R.id.eqHolderFragmentUserGuide
            ViewBindings.findChildViewById<BottomItemView>(view, id) ?: return@run
            id = R.id.floatButtonContainer
            val floatButtonContainer = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // Views of the included floating button layout are reported against that layout
            var innerId = R.id.btn_floating_bubble
            // Returns null at the first missing view of the included layout, leaving innerId on
            // that view's id for the message below.
            val floatButtonBinding = run inner@{
                val btnFloatingBubble = ViewBindings.findChildViewById<AppCompatToggleButton>(floatButtonContainer, innerId) ?: return@inner null
                innerId = com.applovin.sdk.R.id.end
                val end = ViewBindings.findChildViewById<View>(floatButtonContainer, innerId) ?: return@inner null
                innerId = R.id.imgBack
                val imgBack = ViewBindings.findChildViewById<ShapeableImageView>(floatButtonContainer, innerId) ?: return@inner null
                innerId = com.applovin.sdk.R.id.start
                val start = ViewBindings.findChildViewById<View>(floatButtonContainer, innerId) ?: return@inner null
                // The cast throws if the included layout's root is not a ConstraintLayout.
                FloatButtonContainerBinding(floatButtonContainer as ConstraintLayout, btnFloatingBubble, end, imgBack, start, 1)
            } ?: throw NullPointerException("Missing required view with ID: " + floatButtonContainer.resources.getResourceName(innerId))
            id = R.id.imgCleaner
            ViewBindings.findChildViewById<ShapeableImageView>(view, id) ?: return@run
            id = R.id.imgEdgeLighting
            ViewBindings.findChildViewById<ShapeableImageView>(view, id) ?: return@run
            id = R.id.imgEq
            ViewBindings.findChildViewById<ShapeableImageView>(view, id) ?: return@run
            id = R.id.iv_gif_play
            val ivGifPlay = ViewBindings.findChildViewById<ShapeableImageView>(view, id) ?: return@run
            id = R.id.ll
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.musicFragmentNew
            val musicFragmentNew = ViewBindings.findChildViewById<BottomItemView>(view, id) ?: return@run
            id = R.id.nav_host_fragment
            ViewBindings.findChildViewById<FragmentContainerView>(view, id) ?: return@run
            id = R.id.tv_text
            val tvText = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            // The root must be a ConstraintLayout, and the argument order has to match the
            // binding's constructor.
            return ActivityNewHomeBinding(
                view as ConstraintLayout,
                btnNext, btnRemoveAds, btnSetting, clAnimHolder, clBubbleGuide,
                clBubbleGuideFour, clBubbleGuideThree, clBubbleGuideTwo, clUserGuide,
                cleanerFragmentNew, currentScreen, cv, edgeLightning, eqHolderFragment, floatButtonBinding,
                ivGifPlay, musicFragmentNew, tvText
            )
        }
        // Reached only through an early return@run; id then holds the missing view's id, turned
        // into its full resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. The callback ignores the result and re-derives the widget
     * state from the current permissions.
     */
    val overlayPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { updateFloatingWidget() }

    /**
     * Each fragment is created once per activity instance, on first access.
     */
    val eqFragment by lazy { EqFragmentNew() }
    val musicFragment by lazy { MusicFragment() }
    val boosterFragment by lazy { BoosterFragment() }


    val rateLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ads.get(this)
        super.onCreate(savedInstanceState)

        IntentFilter().addAction(packageName + "SoundLevel")
        // Each bottom tab gets its own handler, which holds this activity.
        binding.eqHolderFragment.onSafeClick(EqTabClickHandler(this))
        binding.musicFragmentNew.onSafeClick(VideoTabClickHandler(this))
        binding.cleanerFragmentNew.onSafeClick(CleanTabClickHandler(this))
        binding.edgeLightning.onSafeClick(EdgeTabClickHandler(this))

        // The key is only read here; with no stored value the default true shows the guide.
        if (preferencesStore.preferences.getBoolean("is_first_install", true)) {
            binding.clUserGuide.isVisible = true
            // Glide.with(activity) ties the GIF load to this activity's lifecycle; the frames go
            // to GifTarget, which writes into ivGifPlay.
            Glide.with(this@NewHomeActivity).asGif().load(R.raw.loudly_gif)
                .into(GifTarget(this@NewHomeActivity,binding.ivGifPlay))
            startupCount++
            binding.btnNext.setOnClickListener(NextClickHandler(this, binding))
        } else binding.clUserGuide.isVisible = false

        navController.addOnDestinationChangedListener (NavDestinationListener(this))

        // The click goes to the permission callbacks; the toggle's checked state is set again by
        // updateFloatingWidget on resume or when the overlay screen returns.
        binding.floatButtonContainer.btnFloatingBubble.setOnClickListener(FloatingPermissionCallbacks(this))

        binding.btnSetting.setOnClickListener(ViewClickHandler(this, 5))
        // Registered with this activity as lifecycle owner and enabled from the start, so it takes
        // every back press while the activity is started. The system's default finish never runs;
        // the screen closes only through finishAffinity below.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val currentDestination = navController.currentDestination
                // A null destination fails this comparison and takes the else branch. The nav
                // graph's eq destination must use this same id.
                if (currentDestination?.id == R.id.eqHolderFragment) {
                    val premiumHelper = com.zipoapps.premiumhelper.e_2.a_2.a()
                    val rateHelper = premiumHelper.o
                    val configuration = rateHelper.a
                    // Stays false when the rate dialog is shown, so that back press only shows the
                    // dialog.
                    var finishActivity = false

                    // Whether the rate dialog is shown on back press depends on the remote configuration
                    val shouldShowRate = if (configuration.i(nf.b_2.C)) {
                        val rateMode: com.zipoapps.premiumhelper.ui.rate.f_2.b_2 = configuration.h(nf.b_2.w)
                        when (rateMode) {
                            // Counts as true only when the returned string is exactly "positive".
                            com.zipoapps.premiumhelper.ui.rate.f_2.b_2.VALIDATE_INTENT -> {
                                nf.a_2.a_3.a(rateHelper.b,
                                    "rate_intent", ""
                                ) == "positive"
                            }
                            com.zipoapps.premiumhelper.ui.rate.f_2.b_2.ALL -> true
                            com.zipoapps.premiumhelper.ui.rate.f_2.b_2.NONE -> false
                        }
                    } else false

                    // If the rate dialog is not shown, the boolean returned by the other call
                    // decides whether finishAffinity runs.
                    if (shouldShowRate) com.zipoapps.premiumhelper.ui.rate.f_2.d(
                        this@NewHomeActivity,
                        lf.q_2(this@NewHomeActivity, premiumHelper)
                    ) else finishActivity = premiumHelper.z.i(this@NewHomeActivity)
                    if (finishActivity) finishAffinity()
                } else {
                    // The tab highlight changes at once; navigation follows 180 ms later, switched
                    // to the main thread because navigate must run there.
                    updateBottomSelection(this@NewHomeActivity, eq = true, music = false, cleaner = false, edge = false)
                    CoroutineScope(Dispatchers.IO).launch { delay(180)
                        withContext(Dispatchers.Main) { navController.navigate(R.id.eqHolderFragment) }
                    }
                }
            }
        })
        // Passes the activity and the source label "SOURCE_MAIN_TOOLBAR"; the button's visibility
        // is set in onResume.
        binding.btnRemoveAds.onSafeClick {
            com.zipoapps.premiumhelper.e_2.a_2.a()
            ag.c_2.a_2.a(this@NewHomeActivity, "SOURCE_MAIN_TOOLBAR", -1)
        }
    }

    override fun onDestroy() {
        // Stops the player when the screen goes for good; a recreation after a configuration
        // change (e.g. rotation) keeps it playing.
        if (!isChangingConfigurations) stopService(Intent(this, PlayerService::class.java))
        super.onDestroy()
    }

    /**
     * Permissions can change in system settings while paused, so the widget state is recomputed on
     * every resume before the theme is applied again.
     */
    override fun onResume() {
        super.onResume()
        updateFloatingWidget()
        if (!themeEditor.hasCustomTheme()) applyDefaultTheme() else applyTheme(themeEditor.getCustomTheme())
        // The button is visible only while this check returns false.
        binding.btnRemoveAds.isVisible = !com.zipoapps.premiumhelper.d_2.b()
    }

    /**
     * Last value computed by updateFloatingWidget; it stays false until the first call, which
     * onResume makes.
     */
    var isFloatingWidgetEnabled = false

    /**
     * All four conditions must hold, and && stops at the first false one, so without overlay
     * permission the usage-stats check is skipped. Example: both permissions granted, no stored
     * preference (default true), service not running gives false, so the toggle is unchecked and
     * nothing is written. Only a true result writes the preference, and it writes true, so a
     * stored false is never overwritten here.
     */
    fun updateFloatingWidget() { logCall(this, "updateFloatingWidget")
        isFloatingWidgetEnabled = Settings.canDrawOverlays(this) && PermissionUtils.hasUsageStatsPermission(this) && preferencesStore.preferences.getBoolean(
            "floating_widget_state", true) && SoundServiceState.isRunning
        // Skips the toggle while the binding is not set.
        if (_binding != null) {(binding.floatButtonContainer.btnFloatingBubble as AppCompatToggleButton).isChecked = isFloatingWidgetEnabled }
        // Logged on every call whose check passes, so each resume with all conditions met logs the
        // event again.
        if (isFloatingWidgetEnabled) { Logger.logEvent("volume_boost_started")
            preferencesStore.putBoolean("floating_widget_state", isFloatingWidgetEnabled)
        }
    }

    // Highlights the bottom tabs given true (see the companion's updateBottomSelection)
    fun updateBottomSelection(eq: Boolean, music: Boolean, cleaner: Boolean, edge: Boolean) =
        updateBottomSelection(this, eq, music, cleaner, edge)

    // The dialog that asks for the floating widget's permissions
    fun permissionDialog(): OptionDialog = optionDialog
}
