/*
 * Passes a new color list to the fragment's colorAdapter, then runs fragment.awaitColorUpdate in a
 * coroutine on the IO dispatcher so the caller's thread is not blocked while it waits.
 */
package app.ui.listeners

import com.example.lightningedge.model.ColorLibModel
import evbetra.app.reloudly.fragments.EdgeColorFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ColorListSubmitAction(private val fragment: EdgeColorFragment) : (List<ColorLibModel>) -> Unit {
    override fun invoke(list: List<ColorLibModel>) {
        fragment.colorAdapter.submitList(list)
        CoroutineScope(Dispatchers.IO).launch {
            fragment.awaitColorUpdate()
        }
    }
}
