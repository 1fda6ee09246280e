package evbetra.app.reloudly.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.CheckedChangeHandler
import app.listeners.ViewClickHandler
import app.ui.listeners.ColorFragmentComponent
import app.ui.listeners.ColorListSubmitAction
import app.ui.listeners.HiltColorFragmentBase
import com.example.lightningedge.ThemeRepository
import com.example.lightningedge.VM
import com.example.lightningedge.db.AppDataBase
import com.example.lightningedge.model.ColorLibModel
import com.example.lightningedge.model.ColorsArrayModel
import com.example.lightningedge.model.ThemeModel
import databinding.FragmentEdgeColorBinding
import evbetra.app.reloudly.activities.EditLightingThemeActivity
import evbetra.app.speakerlouder90.R
import kotlinx.coroutines.launch
import viewmodels.FragmentViewModelFactories
import viewmodels.ViewModelComponentBuilder
import com.example.lightningedge.adapters.ColorLibAdapter
import com.example.lightningedge.adapters.ThemeAdapter
import com.example.lightningedge.updateEdgeView

/**
 * The edge-lighting tab: the on/off switch, the stored themes and the colour library from the
 * database, and the add-theme button; the border settings (EdgeBorderFragment) sit below them.
 * A theme or a colour set tapped becomes the selected theme; adding or editing a theme opens
 * EditLightingThemeActivity while edge lighting is on.
 *
 * The fragment is its own component (see HiltColorFragmentBase): inject gives it the theme
 * repository, and its ViewModel is built with that repository.
 */
class EdgeColorFragment : HiltColorFragmentBase(), ColorFragmentComponent,
    FragmentViewModelFactories.EntryPoint {

    lateinit var binding: FragmentEdgeColorBinding

    lateinit var repository: ThemeRepository

    private val viewModel: VM by viewModels()

    val themeAdapter = ThemeAdapter()

    val colorLibAdapter = ColorLibAdapter()

    // The colour library's adapter, under the name the colour-list observer uses.
    val colorAdapter: ColorLibAdapter
        get() = colorLibAdapter

    override fun inject() {
        repository = ThemeRepository(AppDataBase.getInstance(requireContext()).themeDao())
    }

    override fun internalFactories(): FragmentViewModelFactories.InternalFactories {
        val builder = object : ViewModelComponentBuilder {
            override fun create(modelClass: Class<out androidx.lifecycle.ViewModel>) =
                VM(requireActivity().application, repository)
        }
        return FragmentViewModelFactories.InternalFactories(setOf(VM::class.java.name), builder)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEdgeColorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before the listener, so showing the stored state starts or stops nothing.
        binding.switchEdgeLighting.isChecked = prefs().isEnabled()
        binding.switchEdgeLighting.setOnCheckedChangeListener(CheckedChangeHandler(this, 1))

        themeAdapter.onApply = { selectTheme(it) }
        themeAdapter.onOpen = { model, _ -> openEditor(model) }
        binding.rvThemes.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvThemes.adapter = themeAdapter

        colorLibAdapter.onClick = { applyColors(it) }
        binding.rvColors.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvColors.adapter = colorLibAdapter

        binding.btnAddTheme.setOnClickListener(ViewClickHandler(this, 9))

        viewModel.themes.observe(viewLifecycleOwner) { themes -> themeAdapter.submitList(themes) }
        val submitColors = ColorListSubmitAction(this)
        viewModel.colors.observe(viewLifecycleOwner) { colors -> submitColors(colors) }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.loadThemes() }
    }

    // Fills an empty colour library with the starting colours; the list arrives through the
    // observer.
    suspend fun awaitColorUpdate() {
        viewModel.loadColors()
    }

    fun selectTheme(model: ThemeModel) {
        requireContext().updateEdgeView(model)
    }

    // The selected theme takes the colour set's colours.
    fun applyColors(colors: ColorLibModel) {
        val model = prefs().load()
        model.colorList = ColorsArrayModel(ArrayList(colors.colors?.colorArray.orEmpty()))
        requireContext().updateEdgeView(model)
    }

    fun openEditor(model: ThemeModel) {
        if (prefs().isEnabled()) {
            val intent = Intent(requireContext(), EditLightingThemeActivity::class.java)
            intent.putExtra("selectedTheme", model)
            startActivity(intent)
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.please_enable_edge_lighting),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
