package helpers

import selection.SelectionView

object SelectionHelper {

    /**
     * Marks [item] as the checked entry of the view's list dialog. An item that is not in the list
     * changes nothing.
     */
    fun applySelection(view: SelectionView, item: Any) {
        val listView = view.selectionDialog.listView ?: return
        val adapter = listView.adapter ?: return
        for (position in 0 until adapter.count) {
            if (adapter.getItem(position) == item) {
                listView.setItemChecked(position, true)
                return
            }
        }
    }
}
