/*
 * Shows the colour library as swatch rows. submitList replaces the whole backing list and redraws
 * every row. onBindViewHolder paints each row through ThemeAdapter.gradientOf and wires its tap to
 * onClick, which does nothing until a caller sets it.
 */
package com.example.lightningedge.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.lightningedge.model.ColorLibModel
import com.example.lightningedge.databinding.ItemColorBinding

/**
 * The colour library: each set of colours as a swatch. Tapping one hands it to onClick.
 */
class ColorLibAdapter : RecyclerView.Adapter<ColorLibAdapter.ColorHolder>() {

    val colors = ArrayList<ColorLibModel>()

    var onClick: (ColorLibModel) -> Unit = {}

    class ColorHolder(val binding: ItemColorBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<ColorLibModel>) {
        /**
         * Clearing first means the adapter holds exactly the given list, in its order, with
         * nothing kept from the previous call.
         */
        colors.clear()
        colors.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = colors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorHolder =
        ColorHolder(ItemColorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ColorHolder, position: Int) {
        val model = colors[position]
        // A set whose colors is null is painted from an empty list, which leaves the swatch
        // without a colour rather than failing.
        holder.binding.colorPreview.background =
            ThemeAdapter.gradientOf(model.colors?.colorArray.orEmpty())
        // The model is captured at bind time, so a tap reports the set this row last showed.
        holder.binding.root.setOnClickListener { onClick(model) }
    }
}
