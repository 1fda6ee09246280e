package evbetra.app.reloudly.fragments

import adapters.EqPresetAdapter
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import app.fragments.ScreenEvents
import app.listeners.ClickHandler
import app.listeners.SwitchCheckListener
import app.listeners.ViewClickHandler
import app.ui.listeners.EqDialogCancelListener
import app.ui.listeners.EqDialogClickListener
import com.bumptech.glide.Glide
import databinding.FragmentEqNewBinding
import evbetra.app.reloudly.custom.EqBandsView
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.models.CustomSound
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.binding.DeletePlaylistBinding
import ui.binding.DialogAddCustomSoundBinding

/**
 * The equaliser (advanced mode of the equaliser tab): the on/off switch, the five bands, the
 * level (bass) and boost bars, all applied through EqualizerSettings and stored with
 * VolumeLevels; the presets list (stored custom sounds, seeded with the usual presets), with
 * saving the bands as a new preset, renaming and deleting.
 */
class EqFragmentNew : ScreenEvents() {

    lateinit var binding: FragmentEqNewBinding

    val eqAdapter = EqPresetAdapter()

    // The presets dialog, the delete question and the name dialog (save or rename)
    var eqDialog: AlertDialog? = null
    var deleteDialog: AlertDialog? = null
    var dialog: AlertDialog? = null

    // The bands as shown: what a new preset saves
    val equalizer: EqBandsView
        get() = binding.bandsView

    // The boost bar's value, set by the user or reset to defaultBoost
    val boostController = BoostController()
    val defaultBoost = 0

    class BoostController {
        var onValueChanged: ((Int) -> Unit)? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView("equalizer_fragment")
        log("onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        log("onCreateView")
        binding = FragmentEqNewBinding.inflate(inflater, container, false)

        binding.bandsView.setBands(equalizerSettings.bandLevelRange, bandLabels())
        binding.bandsView.setOnBandChangeListener { band, level -> equalizerSettings.setBandLevel(band, level) }

        binding.levelSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                volumeLevels.setLevelA(progress)
                equalizerSettings.setLevel(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        boostController.onValueChanged = { value ->
            volumeLevels.setLevelB(value)
            equalizerSettings.setVolumeBoost(value)
            binding.boostSeekBar.progress = value
        }
        binding.boostSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) boostController.onValueChanged?.invoke(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // The stored state is shown before the switch's listener is set, so showing it changes
        // nothing
        val enabled = equalizerSettings.isEnabled()
        binding.switchEq.isChecked = enabled
        binding.bandsView.isEnabled = enabled
        binding.levelView.isEnabled = enabled
        binding.boostView.isEnabled = enabled
        binding.switchEq.setOnCheckedChangeListener(SwitchCheckListener(this, 1))

        binding.spinnerTitle.setOnClickListener(EqDialogClickListener(this, 0))
        binding.btnSave.setOnClickListener(ClickHandler(this, 10))
        binding.btnReset.setOnClickListener(ViewClickHandler(this, 10))

        eqAdapter.onSelect = { position -> applyPreset(position) }
        loadEqPresets()
        updateVolume()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        log("onResume")
        updateSoundBars()
        updateVolume()
    }

    override fun onDestroyView() {
        eqDialog?.dismiss()
        deleteDialog?.dismiss()
        dialog?.dismiss()
        super.onDestroyView()
    }

    // The presets (the usual ones until the user has any) into the list, the chosen one's name on top
    fun loadEqPresets() {
        val presets = preferencesStore.loadCustomSounds()
        if (presets.isEmpty()) {
            presets.addAll(defaultPresets())
            preferencesStore.saveCustomSounds(presets)
        }
        val selected = preferencesStore.getInt("selected_eq_", 0)
        eqAdapter.items = presets
        eqAdapter.showActions = false
        eqAdapter.selectedPosition = selected
        eqAdapter.onDelete = DeleteEqDialogAction(this, presets)
        eqAdapter.onRename = RenameEqAction(this, presets)
        eqAdapter.notifyDataSetChanged()
        if (::binding.isInitialized) binding.spinnerTitle.text = presets.getOrNull(selected)?.name ?: ""
    }

    // Applies a preset's bands, makes it the chosen one and closes the presets dialog
    fun applyPreset(position: Int) {
        val sound = eqAdapter.items.getOrNull(position) ?: return
        log("applyPreset : ${sound.name}")
        preferencesStore.putInt("selected_eq_", position)
        sound.levels().forEachIndexed { band, level ->
            equalizerSettings.setBandLevel(band, level)
            binding.bandsView.setBandLevel(band, level)
        }
        eqAdapter.selectedPosition = position
        eqAdapter.notifyDataSetChanged()
        binding.spinnerTitle.text = sound.name
        eqDialog?.dismiss()
        CoroutineScope(Dispatchers.IO).launch { eqDelayedRefreshCoroutine() }
    }

    // Applies the bands as shown (after the switch turned the equaliser on or off)
    fun updateEq() {
        log("updateEq")
        for (band in 0 until BANDS) equalizerSettings.setBandLevel(band, equalizer.getBandLevel(band))
    }

    // The bars from the stored levels; while the switch is off the level and boost bars show 0
    fun updateVolume() {
        if (!::binding.isInitialized) return
        val on = binding.switchEq.isChecked
        binding.levelSeekBar.progress = if (on) volumeLevels.getLevelA() else 0
        binding.boostSeekBar.progress = if (on) volumeLevels.getLevelB() else 0
        for (band in 0 until BANDS) binding.bandsView.setBandLevel(band, equalizerSettings.bandLevel(band))
    }

    // Animated sound bars while music plays above zero volume, still ones otherwise
    fun updateSoundBars() {
        if (!::binding.isInitialized || !isAdded) return
        val playing = musicController.isMusicActive() && musicController.getVolume() > 0
        if (playing) {
            Glide.with(this).asGif().load(R.raw.left_sound_bar).into(binding.ivLeft)
            Glide.with(this).asGif().load(R.raw.right_sound_bar).into(binding.ivRight)
        } else {
            Glide.with(this).load(R.drawable.left_sound_bar_bg).into(binding.ivLeft)
            Glide.with(this).load(R.drawable.right_sound_bar_bg).into(binding.ivRight)
        }
    }

    private fun bandLabels(): List<String> = (0 until BANDS).map { band ->
        val hz = equalizerSettings.bandFrequency(band)
        when {
            hz <= 0 -> DEFAULT_BAND_LABELS[band]
            hz >= 1000 -> String.format("%.1f kHz", hz / 1000f)
            else -> "$hz Hz"
        }
    }

    // The usual presets, as levels from 0 to the band level range around its middle (flat)
    private fun defaultPresets(): List<CustomSound> {
        val flat = equalizerSettings.bandLevelRange / 2
        return DEFAULT_PRESETS.map { (name, offsets) ->
            val levels = offsets.map { (flat + it).coerceIn(0, equalizerSettings.bandLevelRange) }
            CustomSound(name, levels[0], levels[1], levels[2], levels[3], levels[4])
        }
    }

    // Removes a preset; the chosen one moves with the list (the first is applied when it is the one removed)
    fun deletePreset(presets: ArrayList<CustomSound>, position: Int) {
        if (position !in presets.indices) return
        val name = presets.removeAt(position).name
        preferencesStore.saveCustomSounds(presets)
        val selected = preferencesStore.getInt("selected_eq_", 0)
        preferencesStore.putInt(
            "selected_eq_",
            if (selected == position) 0 else if (selected > position) selected - 1 else selected
        )
        log("deletePreset : $name")
        deleteDialog?.dismiss()
        loadEqPresets()
        if (selected == position) applyPreset(0)
        eqAdapter.showActions = true
        eqAdapter.selectedPosition = -1
        eqAdapter.notifyDataSetChanged()
        Toast.makeText(requireActivity(), R.string.home_preset_deleted, Toast.LENGTH_SHORT).show()
    }

    // Renames a preset, unless the name is empty or another preset has it
    fun renamePreset(presets: ArrayList<CustomSound>, position: Int, name: String) {
        if (position !in presets.indices) return
        if (name.isEmpty()) {
            Toast.makeText(requireActivity(), R.string.home_preset_name_empty, Toast.LENGTH_SHORT).show()
            return
        }
        if (presets.withIndex().any { (index, sound) -> index != position && sound.name == name }) {
            presetExistsToastCoroutine(name)
            return
        }
        presets[position].name = name
        preferencesStore.saveCustomSounds(presets)
        dialog?.dismiss()
        if (preferencesStore.getInt("selected_eq_", 0) == position) binding.spinnerTitle.text = name
        eqAdapter.notifyItemChanged(position)
        Toast.makeText(requireActivity(), R.string.home_preset_renamed, Toast.LENGTH_SHORT).show()
    }

    /**
     * The delete action of a preset in the presets dialog: asks first; its cancel button is
     * EqDialogClickListener's dismiss (action 1).
     */
    class DeleteEqDialogAction(
        private val fragment: EqFragmentNew,
        private val presets: ArrayList<CustomSound>
    ) : (Int) -> Unit {
        override fun invoke(position: Int) {
            val binding = DeletePlaylistBinding.inflate(fragment.layoutInflater)
            (binding.titleText as android.widget.TextView).setText(R.string.home_delete_preset)
            (binding.questionText as android.widget.TextView).setText(R.string.home_delete_preset_question)
            fragment.deleteDialog?.dismiss()
            val dialog = AlertDialog.Builder(fragment.requireActivity()).setView(binding.root).create()
            fragment.deleteDialog = dialog
            binding.cancelButton.setOnClickListener(EqDialogClickListener(fragment, 1))
            binding.okButton.setOnClickListener { fragment.deletePreset(presets, position) }
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }
    }

    /**
     * The rename action of a preset in the presets dialog: the name dialog, filled with the
     * preset's name; its cancel button closes it as the save dialog's does.
     */
    class RenameEqAction(
        private val fragment: EqFragmentNew,
        private val presets: ArrayList<CustomSound>
    ) : (Int) -> Unit {
        override fun invoke(position: Int) {
            val sound = presets.getOrNull(position) ?: return
            val binding = DialogAddCustomSoundBinding.inflate(fragment.layoutInflater)
            binding.titleView.text = sound.name
            fragment.dialog?.dismiss()
            val dialog = AlertDialog.Builder(fragment.requireActivity()).setView(binding.root).create()
            fragment.dialog = dialog
            binding.actionButton.setOnClickListener(EqDialogCancelListener(fragment, 8))
            binding.actionView.setOnClickListener {
                fragment.renamePreset(presets, position, binding.titleView.text.toString().trim())
            }
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }
    }

    companion object {
        // Bands the screen, the presets and SoundService use
        const val BANDS = 5

        // Centre frequencies of a usual five-band equaliser, shown while none is made
        private val DEFAULT_BAND_LABELS = listOf("60 Hz", "230 Hz", "910 Hz", "3.6 kHz", "14 kHz")

        // The usual presets, in millibels from flat for each band
        private val DEFAULT_PRESETS = listOf(
            "Normal" to listOf(300, 0, 0, 0, 300),
            "Classical" to listOf(500, 300, -200, 400, 400),
            "Dance" to listOf(600, 0, 200, 400, 100),
            "Flat" to listOf(0, 0, 0, 0, 0),
            "Folk" to listOf(300, 0, 0, 200, -100),
            "Heavy Metal" to listOf(400, 100, 900, 300, 0),
            "Hip Hop" to listOf(500, 300, 0, 100, 300),
            "Jazz" to listOf(400, 200, -200, 200, 500),
            "Pop" to listOf(-100, 200, 500, 100, -200),
            "Rock" to listOf(500, 300, -100, 300, 500)
        )
    }
}
