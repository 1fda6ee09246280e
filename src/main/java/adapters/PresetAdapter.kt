package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import evbetra.app.speakerlouder90.R

/**
 * The four presets of a booster bar: the volume presets (mute, 30, 60, 100 %) when
 * isSystemVolume, else the boost presets. A tap reports the preset's position to callback; the
 * screen marks the preset that matches its level with setSelectedPosition (-1 for none).
 */
class PresetAdapter(
    private val callback: (Int) -> Unit,
    private val isSystemVolume: Boolean
) : RecyclerView.Adapter<PresetAdapter.ViewHolder>() {

    // The marked preset, -1 for none
    private var selected = -1

    inner class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView) {
        init {
            textView.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) callback(position)
            }
        }
    }

    fun setSelectedPosition(position: Int) {
        if (position == selected) return
        val old = selected
        selected = position
        if (old in 0 until itemCount) notifyItemChanged(old)
        if (position in 0 until itemCount) notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_preset, parent, false) as TextView)

    override fun getItemCount(): Int = 4

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val labels = holder.textView.resources.getStringArray(
            if (isSystemVolume) R.array.home_volume_presets else R.array.home_boost_presets
        )
        holder.textView.text = labels[position]
        holder.textView.isSelected = position == selected
        holder.textView.setBackgroundResource(
            if (position == selected) R.drawable.bg_eq_basic_selected else R.drawable.bg_eq_basic_unselected
        )
    }
}
