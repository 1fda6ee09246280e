/*
 * Shows themes in a list that DIFF compares. When a new list arrives, rows are matched by id, and
 * only the rows whose title or colours changed are bound again. Each bound row paints its colours
 * with gradientOf, shows the title or a numbered fallback, and sends taps to onApply and onOpen,
 * which do nothing until they are set. ColorLibAdapter and EditColorAdapter also use gradientOf
 * for their swatches.
 */
package com.example.lightningedge.adapters

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.lightningedge.model.ThemeModel
import com.example.lightningedge.views.EdgeBorderLightView
import evbetra.app.speakerlouder90.R
import com.example.lightningedge.databinding.ItemThemeBinding

/**
 * A list of themes, each shown as its colours and title. Tapping a theme applies it; its edit
 * button opens it with its position.
 */
class ThemeAdapter : ListAdapter<ThemeModel, ThemeAdapter.ThemeHolder>(DIFF) {

    var onApply: (ThemeModel) -> Unit = {}
    var onOpen: (ThemeModel, Int) -> Unit = { _, _ -> }

    class ThemeHolder(val binding: ItemThemeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeHolder =
        ThemeHolder(ItemThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ThemeHolder, position: Int) {
        val model = getItem(position)
        holder.binding.themePreview.background = gradientOf(model.colorList?.colorArray.orEmpty())
        // A theme without a title is named by its number.
        holder.binding.tvThemeTitle.text = model.title?.takeIf { it.isNotBlank() }
            ?: holder.itemView.context.getString(R.string.edge_theme_title, model.id)
        holder.binding.root.setOnClickListener { onApply(model) }
        /**
         * The position is read at tap time, so it reflects the row's current place; a row without
         * a position gives NO_POSITION (-1).
         */
        holder.binding.btnEditTheme.setOnClickListener { onOpen(model, holder.bindingAdapterPosition) }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<ThemeModel>() {
            // The id alone decides identity, so two themes with the same id are treated as one row
            // whose content changed.
            override fun areItemsTheSame(oldItem: ThemeModel, newItem: ThemeModel) = oldItem.id == newItem.id

            // Only the title and the colour list are compared, because those are the only things a
            // row shows; a change to speed alone leaves the row as it is. ArrayList equality
            // compares elements in order, so two colours that swap places count as a change.
            override fun areContentsTheSame(oldItem: ThemeModel, newItem: ThemeModel) =
                oldItem.title == newItem.title &&
                        oldItem.colorList?.colorArray == newItem.colorList?.colorArray
        }

        // The colours left to right; a single colour fills the swatch.
        fun gradientOf(colors: List<String>): GradientDrawable {
            // Strings for which parseColor gives null are dropped before counting. For example,
            // three strings with one such entry are drawn as a two-colour gradient.
            val parsed = colors.mapNotNull { EdgeBorderLightView.parseColor(it) }
            val drawable = GradientDrawable()
            when {
                parsed.size >= 2 -> {
                    drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    drawable.colors = parsed.toIntArray()
                }
                // With no colours left, the drawable is returned with no colour set, so the view
                // shows nothing behind it.
                parsed.size == 1 -> drawable.setColor(parsed[0])
            }
            return drawable
        }
    }
}
