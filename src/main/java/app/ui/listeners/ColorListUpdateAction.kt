/*
 * Replaces the contents of the fragment's colorLibAdapter.colors in place with the given list and
 * tells the adapter to redraw every row.
 */
package app.ui.listeners

import com.example.lightningedge.model.ColorLibModel
import evbetra.app.reloudly.fragments.EdgeColorFragment

class ColorListUpdateAction(private val fragment: EdgeColorFragment) : (List<ColorLibModel>) -> Unit {
    override fun invoke(list: List<ColorLibModel>) {
        fragment.colorLibAdapter.run {
            // The caller must pass an ArrayList; any other List implementation throws
            // ClassCastException here.
            val colorList = list as ArrayList<ColorLibModel>
            colors.clear()
            colors.addAll(colorList)
            notifyDataSetChanged()
        }
    }
}
