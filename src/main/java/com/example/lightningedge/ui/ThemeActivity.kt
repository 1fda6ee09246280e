/*
 * Lists themes in a RecyclerView under a switch that shows the saved enabled setting. init fills
 * the switch, starts theme loading in the view model's scope, binds the adapter and opens overlay
 * settings if permission is missing, and observeThemes pushes each emitted list into the adapter.
 * setupListeners sends applied themes to updateEdgeView and opens MainActivity with the chosen
 * model under "selectedTheme", the same key the service reads. onResume reapplies the saved theme
 * whenever the setting is on.
 */
package com.example.lightningedge.ui

import android.content.Intent
import android.provider.Settings
import android.view.Menu

import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope

import com.example.lightningedge.VM

import evbetra.app.speakerlouder90.R

import kotlinx.coroutines.launch

import com.example.lightningedge.databinding.ActivityThemeBinding

import app.listeners.BaseActivity
import app.listeners.CheckedChangeHandler

import com.example.lightningedge.adapters.ThemeAdapter

import com.example.lightningedge.updateEdgeView

class ThemeActivity : BaseActivity() {

    companion object

    private val viewModel: VM by viewModels()
    /**
     * Lazy, so init, setupListeners and observeThemes all work on one adapter instance.
     */
    private val adapter: ThemeAdapter by lazy { ThemeAdapter() }

    override fun init() {
        var isChecked: Boolean
        getBinding<ActivityThemeBinding>().apply {
            isChecked = getSettings().isEnabled()
            swEnable.isChecked = isChecked
        }
        // The loaded list does not come back here; it arrives through viewModel.themes, which
        // observeThemes watches.
        viewModel.viewModelScope.launch { viewModel.loadThemes() }
        getBinding<ActivityThemeBinding>().recyclerTheme.adapter = adapter
        // The edge light is drawn as an overlay, so ask for that permission first
        if (Settings.canDrawOverlays(this@ThemeActivity).not()) {
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).also(::startActivity)
        }
    }

    override fun getInflater(): ActivityThemeBinding {
        return ActivityThemeBinding.inflate(layoutInflater)
    }

    override fun setupListeners() {
        adapter.apply {
            onApply = {
                this@ThemeActivity.updateEdgeView(it)
            }
            onOpen = { model, _ ->
                Intent(this@ThemeActivity, MainActivity::class.java).apply {
                    // The extra key matches the one EdgeService reads, so the model must be a
                    // Parcelable ThemeModel.
                    putExtra("selectedTheme", model)
                    startActivity(this)
                }
            }
        }

        getBinding<ActivityThemeBinding>().apply {
            swEnable.setOnCheckedChangeListener(CheckedChangeHandler(this@ThemeActivity, 0))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar, menu)
        menu?.findItem(R.id.enableEdge)?.apply {
            // setActionView swaps the menu item's view for the switch layout inflated from
            // layout_switch.
            setActionView(R.layout.layout_switch)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, including after the overlay permission
        // screen, so the overlay gets the saved theme again.
        if (getSettings().isEnabled()) {
            this.updateEdgeView(getSettings().getTheme())
        }
    }

    override fun observeThemes() {
        viewModel.themes.observe(this) { themes ->
            adapter.submitList(themes)
        }
    }

    override fun onNavigateBack() {
        super.onNavigateBack()
        finish()
    }

}
