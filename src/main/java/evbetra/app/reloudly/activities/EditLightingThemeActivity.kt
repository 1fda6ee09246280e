package evbetra.app.reloudly.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.ClickDispatcher
import app.ui.actions.ColorDialogLauncher
import app.ui.actions.RemoveColorHandler
import com.example.lightningedge.VM
import com.example.lightningedge.model.ColorsArrayModel
import com.example.lightningedge.model.ThemeModel
import common.ThemeStore
import databinding.ActivityEditLightingThemeBinding
import com.example.lightningedge.ColorViewUpdater
import lighting.EdgeSettings
import com.example.lightningedge.adapters.EditColorAdapter
import com.example.lightningedge.themeExtra

/**
 * The theme editor. Opened with "addTheme" it makes a new theme, else it edits the theme passed
 * as "selectedTheme". The colours can be added, changed and removed (two stay at least) while
 * the preview behind them follows; Save stores the theme unless its colours are already a
 * theme's.
 */
class EditLightingThemeActivity : AppCompatActivity() {

    val viewModel = viewModels<VM>()

    lateinit var binding: ActivityEditLightingThemeBinding

    lateinit var themeModel: ThemeModel

    // The selected theme, which an edited theme's colours replace.
    val themeEditor: ThemeStore by lazy { ThemeStore(this) }

    val colorStore: EdgeSettings by lazy { EdgeSettings(this) }

    // A new theme also becomes the selected one while edge lighting is on.
    val saveToStore: Boolean
        get() = themeEditor.isEnabled()

    private val colorAdapter by lazy {
        EditColorAdapter(ColorDialogLauncher(this), RemoveColorHandler(this))
    }

    fun isEditing(): Boolean = !intent.getBooleanExtra("addTheme", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditLightingThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        themeModel = if (isEditing()) intent.themeExtra() ?: themeEditor.load() else newTheme()

        binding.rvColors.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvColors.adapter = colorAdapter
        // Each colour change redraws the preview; the list follows it.
        binding.edge.onThemeShown = { colorAdapter.submitColors(it.colorList?.colorArray.orEmpty()) }
        ColorViewUpdater.update(binding.edge, themeModel)

        // Id 0 puts the new colour first.
        binding.btnAddColor.setOnClickListener { ColorDialogLauncher(this).invoke(0) }
        binding.btnSave.setOnClickListener(ClickDispatcher(this, 4))
        binding.btnBack.setOnClickListener { finish() }
    }

    // A new theme starts from two colours.
    private fun newTheme() = ThemeModel().apply {
        colorList = ColorsArrayModel(arrayListOf(*NEW_THEME_COLORS))
    }

    companion object {
        val NEW_THEME_COLORS = arrayOf("FFFF0000", "FF0000FF")
    }
}
