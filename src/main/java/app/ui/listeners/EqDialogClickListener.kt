/*
 * Action 0 opens a dialog listing the saved custom sounds, placed just under the fragment's
 * header, and slides it in. Any other action dismisses the fragment's deleteDialog. The dialog
 * reuses fragment.eqAdapter, switching on its actions and clearing its selection. The adapter's
 * items and its delete and rename callbacks all share the one list loaded here.
 */
package app.ui.listeners

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.CustomSoundsBinding
import evbetra.app.reloudly.fragments.EqFragmentNew
import evbetra.app.speakerlouder90.R

class EqDialogClickListener(
    private val fragment: EqFragmentNew,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val preferencesStore = fragment.preferencesStore
                val list = preferencesStore.loadCustomSounds()

                val margins = v.layoutParams as? ViewGroup.MarginLayoutParams

            // Получить высоту тулбара
                val toolbar = fragment.requireActivity().findViewById<ConstraintLayout>(R.id.cl_toolbar)!!
                val toolbarHeight = toolbar.height

                // This is the dialog's top offset: toolbar height, plus spinnerTitle height, plus
                // the top margins of spinnerTitle and topLayout, with a missing margin counted as
                // 0. For example, 150 + 60 + 16 + 24 = 250.
                val height = toolbarHeight + fragment.binding.spinnerTitle.height + ((fragment.binding.spinnerTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((fragment.binding.topLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)


                val builder = AlertDialog.Builder(fragment.requireActivity())
                val dialogBinding = CustomSoundsBinding.inflate(fragment.layoutInflater)
                val root = dialogBinding.root

                builder.setView(root)

                // Any earlier eqDialog is dismissed before the field is replaced, so only the
                // newest dialog stays referenced.
                fragment.eqDialog?.dismiss()

                fragment.eqDialog = builder.create()
                fragment.eqDialog?.show()

                dialogBinding.recyclerView.adapter = fragment.eqAdapter
                // Scrolls to the index stored under selected_eq_, or 0 if nothing is stored.
                dialogBinding.recyclerView.smoothScrollToPosition(preferencesStore.getInt("selected_eq_", 0))

                val lp = WindowManager.LayoutParams()
                lp.copyFrom(fragment.eqDialog?.window?.attributes)
                lp.gravity = Gravity.TOP

                val colorDrawable = ColorDrawable(Color.TRANSPARENT)
                // Gives the window a transparent background inset 45 pixels on the left.
                val drawableBottom = InsetDrawable(colorDrawable, 45, 0, 0, 0)
                fragment.eqDialog?.window?.setBackgroundDrawable(drawableBottom)

                // On a 1080-pixel-wide screen this gives width 756 and x -162. The height is the
                // screen height minus the offset and 200, e.g. 2000 - (250 + 200) = 1550.
                lp.width = (fragment.resources.displayMetrics.widthPixels * 0.7).toInt()
                lp.x = -(fragment.resources.displayMetrics.widthPixels * 0.15).toInt()
                lp.y = height
                lp.height = fragment.resources.displayMetrics.heightPixels - (height + 200)

                fragment.eqDialog?.window?.attributes = lp

                // Slides the content down from one full dialog height above its place over 500 ms.
                // fillAfter keeps it at the end position.
                val anim = TranslateAnimation(0f, 0f, -lp.height.toFloat(), 0f)
                anim.duration = 500
                anim.fillAfter = true
                anim.interpolator = AccelerateInterpolator()
                root.startAnimation(anim)

                fragment.eqAdapter.items = list
                fragment.eqAdapter.notifyDataSetChanged()
                fragment.eqAdapter.showActions = true
                fragment.eqAdapter.selectedPosition = -1

                // Both callbacks get the same list instance that the adapter now shows.
                fragment.eqAdapter.onDelete = EqFragmentNew.DeleteEqDialogAction(fragment, list)

                fragment.eqAdapter.onRename = EqFragmentNew.RenameEqAction(fragment, list)
            }
            else -> fragment.deleteDialog?.dismiss()
        }
    }
}
