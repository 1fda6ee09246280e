package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.models.CustomSound

/**
 * The equaliser's presets. A tap on a name reports its position to onSelect; while showActions
 * each row also offers rename and delete (onRename, onDelete). The row at selectedPosition is
 * marked (-1 marks none).
 */
class EqPresetAdapter : RecyclerView.Adapter<EqPresetAdapter.ViewHolder>() {

    var items: ArrayList<CustomSound> = arrayListOf()
    var showActions = false
    var selectedPosition = -1
    var onSelect: ((Int) -> Unit)? = null
    var onRename: ((Int) -> Unit)? = null
    var onDelete: ((Int) -> Unit)? = null

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.requireViewById(R.id.tv_preset_name)
        val rename: View = view.requireViewById(R.id.btn_rename_preset)
        val delete: View = view.requireViewById(R.id.btn_delete_preset)

        init {
            name.setOnClickListener { report(onSelect) }
            rename.setOnClickListener { report(onRename) }
            delete.setOnClickListener { report(onDelete) }
        }

        private fun report(callback: ((Int) -> Unit)?) {
            val position = absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) callback?.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_eq_preset, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = items[position].name
        holder.name.isSelected = position == selectedPosition
        holder.name.setBackgroundResource(
            if (position == selectedPosition) R.drawable.bg_eq_basic_selected else R.drawable.bg_eq_basic_unselected
        )
        holder.rename.visibility = if (showActions) View.VISIBLE else View.GONE
        holder.delete.visibility = if (showActions) View.VISIBLE else View.GONE
    }
}
