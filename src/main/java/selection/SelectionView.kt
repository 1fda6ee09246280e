package selection

import android.app.AlertDialog

/**
 * A view that offers a choice of items in a list dialog (ClickHandler 2 opens it).
 */
interface SelectionView {
    // The item chosen last, or null before any choice
    val selectedItem: Any?

    // The dialog that lists the items
    val selectionDialog: AlertDialog
}
