/*
 * Lists installed apps as rows with icon, name, package name and a checkbox reflecting each app's
 * state. setApps copies a list in and redraws every row. onCreateViewHolder stores the parent's
 * PackageManager, which onBindViewHolder then uses to fetch icons. A row tap sends its position,
 * the tapped view and the matching InstalledApp to the listener. The adapter never toggles the
 * checkbox or the state itself.
 */
package app.adapters

import android.content.pm.PackageManager
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import ui.binding.DialogAddCustomSoundBinding
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.models.InstalledApp

class InstalledAppAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * setApps replaces the contents in place, so holders that read apps at click time always see
     * the current list.
     */
    val apps = ArrayList<InstalledApp>()
    /**
     * Set on every onCreateViewHolder call; onBindViewHolder relies on RecyclerView creating a
     * holder before binding it.
     */
    lateinit var packageManager: PackageManager

    /**
     * Handed to each holder when it is created, so assigning it after rows exist leaves those rows
     * with the old listener.
     */
    var listener: OnAppClickListener? = null


    fun setApps(list: ArrayList<InstalledApp>) {
        apps.clear()
        apps.addAll(list)
        // Redraws every row, since the old and new lists are not compared.
        notifyDataSetChanged()
    }


    /**
     * Nested rather than inner, so it takes the adapter explicitly in order to read apps at click
     * time.
     */
    class AppViewHolder(view: View, val listener: OnAppClickListener?, val adapter: InstalledAppAdapter) :
        RecyclerView.ViewHolder(view) {
        val binding: DialogAddCustomSoundBinding

        init {
            val resources: Resources = view.resources

            val viewStub = view

            val id = R.id.check_box
            // Each missing view throws NullPointerException with its resource name while the
            // holder is being built.
            val checkBox = ViewBindings.findChildViewById(viewStub, id) as MaterialCheckBox?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(
                        id
                    )
                )

            val id2 = R.id.iv_icon
            val ivIcon = ViewBindings.findChildViewById(viewStub, id2) as ShapeableImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(
                        id2
                    )
                )

            val id3 = R.id.tv_app_name
            val tvAppName = ViewBindings.findChildViewById(viewStub, id3) as MaterialTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(
                        id3
                    )
                )

            val id4 = R.id.tv_package_name
            val tvPackageName = ViewBindings.findChildViewById(viewStub, id4) as MaterialTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(
                        id4
                    )
                )
            // The root cast requires item_app_list to have a ConstraintLayout root.
            binding = DialogAddCustomSoundBinding(
                viewStub as ConstraintLayout,
                checkBox,
                ivIcon,
                tvAppName,
                tvPackageName
            )

            view.setOnClickListener {
                // Position is read at click time; NO_POSITION, as for a row being removed or not
                // yet laid out, drops the click.
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) listener?.onItemClick(position, it, adapter.apps[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        packageManager = parent.context.packageManager
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_app_list, parent, false)
        return AppViewHolder(view, listener, this)
    }

    override fun getItemCount(): Int {
        return apps.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val app = apps[position]
        // getApplicationInfo throws NameNotFoundException for a package that is not installed
        // (removed since the list was loaded); its row shows the default icon. Flags 0 request no
        // extra metadata.
        val viewHolder = holder as AppViewHolder
        (viewHolder.binding.ivIcon as ShapeableImageView).setImageDrawable(
            try {
                this.packageManager.getApplicationIcon(
                    this.packageManager.getApplicationInfo(
                        app.packageName,
                        0
                    )
                )
            } catch (e: PackageManager.NameNotFoundException) {
                this.packageManager.defaultActivityIcon
            }
        )
        // Name, package and checkbox are set on every bind, so a recycled row never keeps a
        // previous app's values or check.
        viewHolder.binding.tvAppName.text = app.appName
        (viewHolder.binding.tvPackageName as MaterialTextView).text = app.packageName
        (viewHolder.binding.checkBox as MaterialCheckBox).isChecked = app.state
    }

    /**
     * item is typed Any?, so receivers must cast it; this adapter always passes an InstalledApp.
     */
    interface OnAppClickListener {
        fun onItemClick(position: Int, view: View, item: Any?)

    }
}
