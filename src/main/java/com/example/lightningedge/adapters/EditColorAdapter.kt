/*
 * Lists the colours of the theme being edited, one swatch per colour string. submitColors swaps in
 * a copy of the caller's list and redraws every row. Each row's swatch and remove button report
 * the row's place to onEdit and onRemove.
 */
package com.example.lightningedge.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.lightningedge.databinding.ItemEditColorBinding

/**
 * The colours of the theme being edited. Ids handed on are 1-based positions: tapping a swatch
 * gives onEdit its id, its remove button gives onRemove its id.
 */
class EditColorAdapter(
    val onEdit: (Int) -> Unit,
    val onRemove: (Int) -> Unit
) : RecyclerView.Adapter<EditColorAdapter.ColorHolder>() {

    private var colors: List<String> = emptyList()

    class ColorHolder(val binding: ItemEditColorBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun submitColors(list: List<String>) {
        // The list is copied, so later changes to the caller's list show only after the next
        // submitColors.
        colors = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = colors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorHolder =
        ColorHolder(ItemEditColorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ColorHolder, position: Int) {
        // Each swatch gets a one-element list, so gradientOf fills it with a flat colour; a string
        // for which parseColor gives null leaves the swatch blank.
        holder.binding.colorSwatch.background = ThemeAdapter.gradientOf(listOf(colors[position]))
        // The position is read when the swatch is tapped, not when the row is bound, so the id
        // matches the row's place at that moment: row 0 arrives as 1, and a row with no position
        // (NO_POSITION, -1) arrives as 0.
        holder.binding.colorSwatch.setOnClickListener { onEdit(holder.bindingAdapterPosition + 1) }
        holder.binding.btnRemoveColor.setOnClickListener { onRemove(holder.bindingAdapterPosition + 1) }
    }
}
