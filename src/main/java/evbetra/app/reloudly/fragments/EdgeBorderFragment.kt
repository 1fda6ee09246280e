/*
 * Builds the edge-lighting border settings screen. It inflates the layout, looks up each child by
 * id into a FragmentEdgeBorderBinding, fills the controls from the stored ThemeModel and wires
 * each control to change that theme. The switch, seek bars, arrows and joystick all follow one
 * path: load the theme from themeStore(), change a field, then call saveAndApplyTheme, which
 * stores the theme and sends an UPDATE_THEME action through ColorViewUpdater. The hole position is
 * kept both in the holeX/holeY fields and in the stored theme. Arrows step the fields, the
 * joystick offsets from them, and release handlers copy the stored values back.
 */
package evbetra.app.reloudly.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.fragments.ScreenEvents
import app.listeners.ClickDispatcher
import app.listeners.ClickHandler
import app.listeners.ViewClickHandler
import com.example.lightningedge.model.ThemeModel
import common.ThemeStore
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import databinding.FragmentEdgeBorderBinding
import evbetra.app.reloudly.custom.LockableScrollView
import evbetra.app.reloudly.custom.joystick.JoyStickView
import evbetra.app.speakerlouder90.R
import kotlinx.coroutines.Job
import com.example.lightningedge.EdgeAction
import com.example.lightningedge.ColorViewUpdater
import utils.SeekBarAdapter
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class EdgeBorderFragment : ScreenEvents() {

    lateinit var binding: FragmentEdgeBorderBinding
    /**
     * Base position of the hole for the arrow and joystick listeners. The stored theme can move
     * ahead of these fields during a press or drag, and the release handlers bring the fields back
     * in line with it.
     */
    var holeY = 0
    var holeX = 0
    var holdJob: Job? = null
    var moveJob: Job? = null
    var initialized = false

    // The hole-moving jobs of the arrow listeners (app.ui.listeners).
    var edgeLeftRightJob: Job? = null
    var edgeBottomJob: Job? = null

    /**
     * Cache for currentTheme: the instance last loaded and the exact string that was under
     * KEY_THEME when it was loaded.
     */
    private var editedTheme: ThemeModel? = null
    private var editedThemeJson: String? = null

    /**
     * The stored theme, one instance that the notch and hole listeners change in place and then
     * save. It is read again once something else has saved a different theme.
     */
    val currentTheme: ThemeModel
        get() {
            val stored = themeStore().preferences.getString(ThemeStore.KEY_THEME, null)
            val cached = editedTheme
            // This is also true when both strings are null, so with nothing stored, the first
            // loaded instance is reused until a string appears.
            if (cached != null && stored == editedThemeJson) return cached
            return themeStore().load().also {
                editedTheme = it
                editedThemeJson = stored
            }
        }

    /**
     * Both this alias and getThemeModel read through currentTheme, so each read runs the same
     * cache check.
     */
    val model: ThemeModel
        get() = currentTheme

    fun getThemeModel(): ThemeModel = currentTheme

    /**
     * Stores the model first and then broadcasts it, so whatever handles UPDATE_THEME finds the
     * new values already saved. requireContext throws if the fragment is not attached.
     */
    fun saveAndApplyTheme(model: ThemeModel) {
        themeStore().save(model)
        ColorViewUpdater.sendAction(requireContext(), model, EdgeAction.UPDATE_THEME)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null parent, the layout root is inflated without layout params resolved against
        // the container.
        val view = layoutInflater.inflate(R.layout.fragment_edge_border, null, false)

        // Looks up a child of the inflated layout; a missing view fails with its resource name.
        fun findRequiredView(id: Int): View {
            // findChildViewById searches the inflated tree and gives null when no descendant has
            // the id.
            val found: View? = ViewBindings.findChildViewById(view, id)
            return found ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }

        // Lookups whose result is not kept still make onCreateView throw at once if the layout
        // lacks that id.
        findRequiredView(R.id.clBorderSetting) as ConstraintLayout
        val clCapsuleConfig = findRequiredView(R.id.clCapsuleConfig) as ConstraintLayout
        val clCapsuleType = findRequiredView(R.id.clCapsuleType) as ConstraintLayout
        val clCircularType = findRequiredView(R.id.clCircularType) as ConstraintLayout
        val clFullScreen = findRequiredView(R.id.clFullScreen) as ConstraintLayout
        val clHoleSetting = findRequiredView(R.id.clHoleSetting) as ConstraintLayout
        val clHoleSize = findRequiredView(R.id.clHoleSize) as ConstraintLayout
        findRequiredView(R.id.clJoystick) as ConstraintLayout
        val clNotchScreen = findRequiredView(R.id.clNotchScreen) as ConstraintLayout
        val clNotchSetting = findRequiredView(R.id.clNotchSetting) as ConstraintLayout
        val clPunchHoleScreen = findRequiredView(R.id.clPunchHoleScreen) as ConstraintLayout
        findRequiredView(R.id.cl_root) as ConstraintLayout
        findRequiredView(R.id.clScreenShape) as ConstraintLayout
        val flAdMobBanner = findRequiredView(R.id.fl_ad_mob_banner) as FrameLayout
        findRequiredView(R.id.ivCapsuleType) as ShapeableImageView
        findRequiredView(R.id.ivCircleSetting) as ShapeableImageView
        val ivDown = findRequiredView(R.id.ivDown) as ShapeableImageView
        findRequiredView(R.id.ivFullScreen) as ShapeableImageView
        findRequiredView(R.id.iv_joystick_background) as ShapeableImageView
        val ivLeft = findRequiredView(R.id.ivLeft) as ShapeableImageView
        findRequiredView(R.id.ivNotchScreen) as ShapeableImageView
        findRequiredView(R.id.ivPunchHoleScreen) as ShapeableImageView
        val ivRight = findRequiredView(R.id.ivRight) as ShapeableImageView
        val ivUp = findRequiredView(R.id.ivUp) as ShapeableImageView
        val joystick = findRequiredView(R.id.joystick) as JoyStickView
        findRequiredView(R.id.screenShape) as MaterialTextView
        // The layout root must be a LockableScrollView, or this cast throws.
        val root = view as LockableScrollView
        val seekBottomScreen = findRequiredView(R.id.seekBottomScreen) as AppCompatSeekBar
        val seekBottomWidth = findRequiredView(R.id.seekBottomWidth) as AppCompatSeekBar
        findRequiredView(R.id.seekCapsuleHeight) as AppCompatSeekBar
        findRequiredView(R.id.seekCapsuleWidth) as AppCompatSeekBar
        val seekHoleSize = findRequiredView(R.id.seekHoleSize) as AppCompatSeekBar
        val seekNotchBottomRadius = findRequiredView(R.id.seekNotchBottomRadius) as AppCompatSeekBar
        val seekNotchHeight = findRequiredView(R.id.seekNotchHeight) as AppCompatSeekBar
        val seekNotchTopRadius = findRequiredView(R.id.seekNotchTopRadius) as AppCompatSeekBar
        val seekSpeed = findRequiredView(R.id.seek_speed) as AppCompatSeekBar
        val seekTopScreen = findRequiredView(R.id.seekTopScreen) as AppCompatSeekBar
        val seekTopWidth = findRequiredView(R.id.seekTopWidth) as AppCompatSeekBar
        val seekWidth = findRequiredView(R.id.seekWidth) as AppCompatSeekBar
        val switchEdgeLightning = findRequiredView(R.id.switchEdgeLightning) as SwitchCompat
        findRequiredView(R.id.tvBorderSetting) as MaterialTextView
        findRequiredView(R.id.tvBottomScreen) as MaterialTextView
        findRequiredView(R.id.tvBottomWidth) as MaterialTextView
        findRequiredView(R.id.tvCapsuleHeight) as MaterialTextView
        findRequiredView(R.id.tvCapsuleType) as MaterialTextView
        findRequiredView(R.id.tvCapsuleWidth) as MaterialTextView
        findRequiredView(R.id.tvCircleType) as MaterialTextView
        findRequiredView(R.id.tvFull) as MaterialTextView
        findRequiredView(R.id.tvHoleSetting) as MaterialTextView
        findRequiredView(R.id.tvHoleSize) as MaterialTextView
        findRequiredView(R.id.tvNotch) as MaterialTextView
        findRequiredView(R.id.tvNotchBottomRadius) as MaterialTextView
        findRequiredView(R.id.tvNotchHeight) as MaterialTextView
        findRequiredView(R.id.tvNotchSetting) as MaterialTextView
        findRequiredView(R.id.tvNotchTopRadius) as MaterialTextView
        findRequiredView(R.id.tvPosition) as MaterialTextView
        findRequiredView(R.id.tvPunchHole) as MaterialTextView
        findRequiredView(R.id.tvSpeed) as MaterialTextView
        findRequiredView(R.id.tvTopScreen) as MaterialTextView
        findRequiredView(R.id.tvTopWidth) as MaterialTextView
        findRequiredView(R.id.tvWidth) as MaterialTextView

        // The arguments are positional, so their order must match the binding's constructor
        // parameters.
        binding = FragmentEdgeBorderBinding(
            root, clCapsuleConfig, clCapsuleType,
            clCircularType, clFullScreen, clHoleSetting, clHoleSize,
            clNotchScreen, clNotchSetting, clPunchHoleScreen, flAdMobBanner,
            ivDown, ivLeft, ivRight, ivUp, joystick, seekBottomScreen,
            seekBottomWidth, seekHoleSize, seekNotchBottomRadius, seekNotchHeight, seekNotchTopRadius, seekSpeed,
            seekTopScreen, seekTopWidth, seekWidth, switchEdgeLightning
        )

        holeY = holeSettings().holeY
        // If holeSettings has no X, the hole starts at the horizontal centre, for example 540 on a
        // screen 1080 pixels wide.
        holeX = holeSettings().holeX ?: (resources.displayMetrics.widthPixels / 2)

        val isEnabled = themeStore().load().edgeEnabled
        // The switch is checked before its change listener is attached further down, so this
        // initial value is not saved back.
        binding.switchEdgeLightning.isChecked = isEnabled

        // The capsule and circle options form a pair, so the third view passed is null.
        binding.clCapsuleType.setOnClickListener {
            applyScreenShape(
                binding.clCapsuleType,
                binding.clCircularType,
                null
            )
        }

        binding.clCircularType.setOnClickListener {
            applyScreenShape(
                binding.clCircularType,
                binding.clCapsuleType,
                null
            )
        }

        // A view keeps only its last click listener. For the notch, punch-hole, full-screen and
        // circle options, the handlers set below replace these lambdas, and only the capsule
        // option keeps its first listener.
        binding.clNotchScreen.setOnClickListener {
            applyScreenShape(
                binding.clNotchScreen,
                binding.clFullScreen,
                binding.clPunchHoleScreen
            )
        }

        binding.clPunchHoleScreen.setOnClickListener {
            applyScreenShape(
                binding.clPunchHoleScreen,
                binding.clFullScreen,
                binding.clNotchScreen
            )
        }

        binding.clFullScreen.setOnClickListener {
            applyScreenShape(
                binding.clFullScreen,
                binding.clPunchHoleScreen,
                binding.clNotchScreen
            )
        }

        // The notch and full-screen choices store the shape through the app's shape handlers.
        binding.clNotchScreen.setOnClickListener(ClickHandler(this, 9))
        binding.clFullScreen.setOnClickListener(ClickDispatcher(this, 6))
        // The circle hole type through its handler: its size options show, the capsule's hide.
        binding.clCircularType.setOnClickListener(ViewClickHandler(this, 8))
        // The punch hole, as those: its settings (the arrows and the joystick) show, the notch's hide.
        binding.clPunchHoleScreen.setOnClickListener {
            binding.notchSettingsLayout.visibility = View.GONE
            binding.holeSettingsLayout.visibility = View.VISIBLE
            // Both reads of currentTheme return the same instance because nothing is saved between
            // them, so both changes reach the model that is saved.
            currentTheme.notchCheck = false
            currentTheme.holeShape = "circle"
            saveAndApplyTheme(currentTheme)
            applyScreenShape(binding.clPunchHoleScreen, binding.clFullScreen, binding.clNotchScreen)
        }

        // Each toggle loads a fresh model rather than the currentTheme cache and changes only
        // edgeEnabled before saving.
        binding.switchEdgeLightning.setOnCheckedChangeListener { _, p1 ->
            val model = themeStore().load().apply {
                edgeEnabled = p1
            }
            saveAndApplyTheme(model)
        }

        // Each seek bar below loads a fresh model on every change, copies the bar's progress into
        // one field and saves. Bars never write each other's fields.
        binding.seekWidth.setOnSeekBarChangeListener(SeekBarAdapter(binding.seekWidth) {
            val model = themeStore().load()
            model.size = binding.seekWidth.progress
            saveAndApplyTheme(model)
        })

        binding.seekSpeed.setOnSeekBarChangeListener(SeekBarAdapter(binding.seekSpeed) {
            val model = themeStore().load()
            model.speed = binding.seekSpeed.progress
            saveAndApplyTheme(model)
        })

        binding.seekBottomScreen.setOnSeekBarChangeListener(SeekBarAdapter(binding.seekBottomScreen) {
            val model = themeStore().load()
            model.cornerBottom = binding.seekBottomScreen.progress
            saveAndApplyTheme(model)
        })

        binding.seekTopScreen.setOnSeekBarChangeListener(SeekBarAdapter(binding.seekTopScreen) {
            val model = themeStore().load()
            model.cornerTop = binding.seekTopScreen.progress
            saveAndApplyTheme(model)
        })

        ColorViewUpdater.setOnPressListener(
            binding.ivDown,
            {
                // While pressed, the hole steps one unit down in Y from the field, and the new
                // value is saved.
                holeY += 1
                val model = themeStore().load()
                model.holeY = holeY
                saveAndApplyTheme(model)
            },
            {
                // On release, the fields take the stored position, keeping the field where the
                // store has null, so the next press or drag starts from what is saved.
                val model = themeStore().load()
                holeX = model.holeX ?: holeX
                holeY = model.holeY ?: holeY
            }
        )

        ColorViewUpdater.setOnPressListener(
            binding.ivUp,
            {
                // The up arrow lowers Y by one unit per step; the release block is the same as the
                // down arrow's.
                holeY -= 1
                val model = themeStore().load()
                model.holeY = holeY
                saveAndApplyTheme(model)
            },
            {
                val model = themeStore().load()
                holeX = model.holeX ?: holeX
                holeY = model.holeY ?: holeY
            }
        )

        ColorViewUpdater.setOnPressListener(
            binding.ivLeft,
            {
                // Left lowers X by one unit per step, and right below raises it; only X is
                // written.
                holeX -= 1
                val model = themeStore().load()
                model.holeX = holeX
                saveAndApplyTheme(model)
            },
            {
                val model = themeStore().load()
                holeX = model.holeX ?: holeX
                holeY = model.holeY ?: holeY
            }
        )

        ColorViewUpdater.setOnPressListener(
            binding.ivRight,
            {
                holeX += 1
                val model = themeStore().load()
                model.holeX = holeX
                saveAndApplyTheme(model)
            },
            {
                val model = themeStore().load()
                holeX = model.holeX ?: holeX
                holeY = model.holeY ?: holeY
            }
        )

        // The notch bars work the same way; their ranges are set further down from the screen
        // width.
        binding.seekTopWidth.setOnSeekBarChangeListener(SeekBarAdapter(binding.seekTopWidth) {
            val model = themeStore().load()
            model.notchTop = binding.seekTopWidth.progress
            saveAndApplyTheme(model)
        })

        binding.seekBottomWidth.setOnSeekBarChangeListener(SeekBarAdapter(binding.seekBottomWidth) {
            val model = themeStore().load()
            model.notchBottom = binding.seekBottomWidth.progress
            saveAndApplyTheme(model)
        })

        binding.seekNotchHeight.setOnSeekBarChangeListener(SeekBarAdapter(binding.seekNotchHeight) {
            val model = themeStore().load()
            model.notchHeight =
                binding.seekNotchHeight.progress
            saveAndApplyTheme(model)
        })

        binding.seekNotchTopRadius.setOnSeekBarChangeListener(SeekBarAdapter(binding.seekNotchTopRadius) {
            val model = themeStore().load()
            model.notchRadiusTop =
                binding.seekNotchTopRadius.progress
            saveAndApplyTheme(model)
        })

        binding.seekNotchBottomRadius.setOnSeekBarChangeListener(SeekBarAdapter(binding.seekNotchBottomRadius) {
            val model = themeStore().load()
            model.notchRadiusBottomProgress =
                binding.seekNotchBottomRadius.progress
            saveAndApplyTheme(model)
        })

        binding.seekHoleSize.setOnSeekBarChangeListener(SeekBarAdapter(binding.seekHoleSize) {
            val model = themeStore().load()
            // The size bar writes only holeRadiusX.
            model.holeRadiusX = binding.seekHoleSize.progress
            saveAndApplyTheme(model)
        })

        // The offset is measured from holeX/holeY, which stay fixed during the drag, so the hole
        // follows the stick instead of drifting. For example, angle 0 and strength 100 give X plus
        // 50, and angle 90 and strength 60 give Y plus 30 with X unchanged after truncation.
        binding.joystick.setOnMoveListener { angle, strength ->
            val model = themeStore().load()
            model.holeX = holeX + (strength / 2 * cos(angle * PI / 180)).toInt()
            model.holeY = holeY + (strength / 2 * sin(angle * PI / 180)).toInt()
            saveAndApplyTheme(model)
        }

        // innerCircle may be null, and then no release handler is set. On release, the fields take
        // the position the drag left stored.
        binding.joystick.innerCircle?.setOnTouchUP {
            val model = themeStore().load()
            holeX = model.holeX ?: holeX
            holeY = model.holeY ?: holeY
        }

        // This local model is read once and used for every control below. Later clicks do not
        // refresh it.
        val model = themeStore().load();
        val speed = model.speed;
        binding.run {
            seekSpeed.progress = speed
            seekWidth.progress = model.size
            seekTopScreen.progress = model.cornerTop
            seekBottomScreen.progress = model.cornerBottom
            val radiusX = model.holeRadiusX

            seekHoleSize.progress = radiusX

            seekHoleSize.max = 200
            seekNotchHeight.max = 150
            // The top notch width can go up to half the screen width: 540 on 1080 pixels.
            seekTopWidth.max = resources.displayMetrics.widthPixels / 2
            // The bottom width range is 200 less than the top one, for example 340 on 1080 pixels.
            seekBottomWidth.max = (resources.displayMetrics.widthPixels / 2) - 200

            // The top bar defaults to its maximum when no top width is stored.
            seekTopWidth.progress = model.notchTop ?: (resources.displayMetrics.widthPixels / 2)

            // The default X is written into the local model, so the save at the end of this method
            // stores it.
            model.holeX = model.holeX ?: (resources.displayMetrics.widthPixels / 2)

            // The bar shows the stored bottom width as it stores it, or the default. On 1080
            // pixels, the default is 340.
            seekBottomWidth.progress = model.notchBottom ?: ((resources.displayMetrics.widthPixels / 2) - 200)
            seekNotchHeight.progress = model.notchHeight
            seekNotchTopRadius.progress = model.notchRadiusTop
            seekNotchBottomRadius.progress = model.notchRadiusBottomProgress

            // performClick runs the listeners set above, so the shape from the stored theme is
            // highlighted and the matching settings layout is shown. The punch-hole handler also
            // saves its own changes through currentTheme.
            if (model.holeShape == "circle") binding.clPunchHoleScreen.performClick()
            if (model.notchCheck) binding.clNotchScreen.performClick()

            // If the stored theme is neither a circle hole nor a notch, the full-screen option is
            // selected.
            if (model.holeShape != "circle" && !model.notchCheck) binding.clFullScreen.performClick()
        }
        // This save comes after the clicks above, so this model's fields, read before those
        // clicks, are the last values stored and broadcast.
        saveAndApplyTheme(model)

        return binding.root;

    }


    companion object {
        const val DEFAULT_VALUE = 0

        // The shape listeners' name for applyScreenShape.
        @JvmStatic
        fun selectType(selected: ConstraintLayout, other: ConstraintLayout, another: View?) =
            applyScreenShape(selected, other, another)

        /**
         * Marks one option as selected: the first container gets the bg_screen_shape background
         * and the others turn transparent. another is null for the two-option capsule and circle
         * pair.
         */
        @JvmStatic
        fun applyScreenShape(
            selected: ConstraintLayout,
            other: ConstraintLayout,
            another: View?
        ) {
            selected.setBackgroundResource(R.drawable.bg_screen_shape)
            other.setBackgroundResource(android.R.color.transparent)
            another?.setBackgroundResource(android.R.color.transparent)
        }
    }
}
