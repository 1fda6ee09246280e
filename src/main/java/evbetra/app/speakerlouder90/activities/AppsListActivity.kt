/*
 * Lets the user pick which installed apps are selected, saving the choice as package names under
 * selected_packages. onCreate binds the views, reads the saved list and starts a background load
 * through AppsListManager, which hands the result back to showInstalledApps. allApps holds every
 * loaded app and filteredApps the subset matching the search text. Both lists hold the same
 * objects, so a tap on a filtered row changes allApps too. Each change to a row or to the
 * select-all box rewrites the saved list from allApps and re-syncs the box.
 */
package evbetra.app.speakerlouder90.activities

import app.adapters.InstalledAppAdapter
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import base.AppsListManager
import common.BaseActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.zipoapps.ads.PhShimmerBannerAdView
import databinding.ActivityAppsListBinding
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.models.InstalledApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listeners.SelectAllListener

class AppsListActivity : BaseActivity<ViewBinding>() {

    private val allApps = ArrayList<InstalledApp>()
    /**
     * Filled only from allApps, so its entries are the same objects, and row positions index into
     * this list, not allApps.
     */
    private val filteredApps = ArrayList<InstalledApp>()

    private var loadJob: Job? = null

    override fun createBinding(): ViewBinding {
        // The banner, toolbar and title are checked for presence but are not passed to the
        // binding.
        val view = layoutInflater.inflate(R.layout.activity_apps_list, null, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.banner_container
        if (ViewBindings.findChildViewById<PhShimmerBannerAdView>(view, id) != null) {
            id = R.id.btn_back
            val btnBack = ViewBindings.findChildViewById<MaterialButton>(view, id)
            if (btnBack != null) {
                id = R.id.check_box_all
                val checkBoxAll = ViewBindings.findChildViewById<MaterialCheckBox>(view, id)
                if (checkBoxAll != null) {
                    id = R.id.cl_toolbar
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                        id = R.id.progress_bar
                        val progressBar =
                            ViewBindings.findChildViewById<CircularProgressIndicator>(view, id)
                        if (progressBar != null) {
                            id = R.id.rv_apps_list
                            val rvAppsList = ViewBindings.findChildViewById<RecyclerView>(view, id)
                            if (rvAppsList != null) {
                                id = R.id.search_view
                                val searchView = ViewBindings.findChildViewById<SearchView>(view, id)
                                if (searchView != null) {
                                    id = R.id.tv_toolbar_title
                                    if (ViewBindings.findChildViewById<MaterialTextView>(view, id) != null) {
                                        return ActivityAppsListBinding(
                                            view as ConstraintLayout,
                                            btnBack,
                                            checkBoxAll,
                                            progressBar,
                                            rvAppsList,
                                            searchView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so id is then the id of that missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val REQUEST_CODE: Int = 0

        fun updateSelectAllCheckBox(activity: AppsListActivity) {
            log(activity,"updateSelectAllCheckBox")
            (activity.binding as ActivityAppsListBinding).run {
                log(activity,"isAllSelected")
                // all on an empty list is true, so the box shows checked while no app is loaded.
                val isChecked = activity.allApps.all { it.state }
                checkBoxAll.isChecked = isChecked
            }
        }
    }

    private val adapter =
        InstalledAppAdapter()

    override fun onBackPressed() {
        super.onBackPressed()
        log(this, "onBackPressed")
        // Cancelling a job that has finished does nothing, and loadJob is null until onCreate
        // launches it.
        loadJob?.cancel()
    }

    override fun onDestroy() {
        // However the screen goes, a load still in progress stops with it
        loadJob?.cancel()
        super.onDestroy()
    }

    private val clickListener =
        object : InstalledAppAdapter.OnAppClickListener {
            // position is taken as an index into filteredApps, the list the adapter was last given
            // by setApps.
            override fun onItemClick(position: Int, view: View, item: Any?) {
                log(this@AppsListActivity,
                    "adapterListener : itemClicked : item = $item : position = $position"
                )
                if (item is InstalledApp) {
                    // Writing through filteredApps also changes allApps, since both lists share
                    // the item objects; updateSelected then saves from allApps.
                    filteredApps[position].state = !item.state
                    adapter.notifyItemChanged(position)
                    updateSelectAllCheckBox(this@AppsListActivity)
                    updateSelected()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log(this, "onCreate")
        with(binding as ActivityAppsListBinding) {
            rvAppsList.adapter = adapter
            searchView.setOnQueryTextListener(searchListener)
            checkBoxAll.setOnCheckedChangeListener(checkedChangeListener)
        }

        adapter.listener = clickListener
        (binding as ActivityAppsListBinding).btnBack.setOnClickListener { onBackPressed() }
        (binding as ActivityAppsListBinding).run {
            log(this@AppsListActivity, "getInstalledApps")
            progressBar.visibility = View.VISIBLE
            log(this@AppsListActivity, "getSelectedApps")
            // Read on the main thread before the load starts, then passed to the loader.
            val selectedApps = ApplicationGlobal.instance.preferences()
                .getStringList("selected_packages")
            // Loading runs off the main thread. The job is kept so back navigation and onDestroy can
            // cancel it, since this scope is not tied to the activity lifecycle.
            loadJob = CoroutineScope(Dispatchers.IO).launch {
                AppsListManager.loadInstalledApps(this@AppsListActivity, selectedApps)
            }
        }
    }

    private val searchListener =
        object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                log(this@AppsListActivity,"onQueryTextSubmit : query = $query")
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens on each text change.
                return false
            }

            override fun onQueryTextChange(query: String): Boolean {
                log(this@AppsListActivity,"onQueryTextChange : query = $query")
                (binding as ActivityAppsListBinding).run {
                    // While loading, allApps is incomplete, so queries are ignored;
                    // showInstalledApps replays the current query once loading ends.
                    if (progressBar.visibility == View.VISIBLE)
                        return false
                    filteredApps.clear()
                    val listOfFilteredApps = ArrayList<InstalledApp>()
                    allApps
                        .forEach {
                            // Matching is a case-insensitive substring test on name or package.
                            // With apps Music and Maps, the query "m" keeps both, "US" keeps only
                            // Music, and an empty query keeps every app.
                            if (
                                it.appName.contains(query, ignoreCase = true)
                                || it.packageName.contains(query, ignoreCase = true)
                            ) listOfFilteredApps += it
                        }

                    filteredApps.addAll(listOfFilteredApps)
                    adapter.setApps(filteredApps)
                }

                return false
            }
        }

    private fun updateSelected() {
        log(this,"updateSelected")
        // Rebuilt from all loaded apps, not the filtered ones, so apps hidden by the search keep
        // their state in the saved list.
        var data = ArrayList<String>()
        allApps.forEach {
            if (it.state)
                data += it.packageName
        }
        ApplicationGlobal.instance.preferences()
            .putStringList("selected_packages", data)
    }

    private val checkedChangeListener =
        SelectAllListener(this, 1)

    /**
     * Called by AppsListManager on the main thread with the loaded apps. The search text typed
     * while loading, if any, is applied at once.
     */
    fun showInstalledApps(apps: List<InstalledApp>) {
        // Clearing first means a second call replaces the list rather than appending to it.
        allApps.clear()
        allApps.addAll(apps)
        (binding as ActivityAppsListBinding).run {
            progressBar.visibility = View.GONE
            // Re-running the filter fills filteredApps and the adapter; the progress bar must be
            // hidden first, or the listener returns early.
            searchListener.onQueryTextChange(searchView.query.toString())
        }
        updateSelectAllCheckBox(this)
    }

    /**
     * Checks or clears every app from the select-all box and saves the selection. A change that
     * only mirrors the current selection (set by updateSelectAllCheckBox) changes nothing, nor
     * does one while no app is loaded.
     */
    fun selectAll(isChecked: Boolean) {
        // Example: with three apps of which two are selected, isChecked true passes this check and
        // all three become selected; if all three were already selected, nothing happens.
        if (allApps.isEmpty() || allApps.all { it.state } == isChecked) return
        allApps.forEach { it.state = isChecked }
        // Every row may change, so the whole list is redrawn.
        adapter.notifyDataSetChanged()
        updateSelected()
    }
}
