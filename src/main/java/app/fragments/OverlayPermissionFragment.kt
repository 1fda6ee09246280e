package app.fragments

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A step that asks for the overlay and usage access permissions. Its button (ViewClickHandler 6)
 * reports through [onResult]: 3 when the step is already completed, 1 while overlay is missing,
 * 2 while usage access is missing.
 */
abstract class OverlayPermissionFragment : Fragment() {
    var completed = false

    var onResult: (Int) -> Unit = {}

    // The step's views
    abstract val binding: ViewBinding
}
