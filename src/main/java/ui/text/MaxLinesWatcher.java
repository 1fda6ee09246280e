/*
 * After each edit, sets a LineClampTextView's displayedLines to its line count, clamped between 1
 * and its maxLines; the before and during hooks do nothing.
 */
package ui.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;

public final class MaxLinesWatcher implements TextWatcher {

	public final LineClampTextView view;

	public MaxLinesWatcher(final LineClampTextView view) {
		super();
		this.view = view;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {}

	@Override
	public final void afterTextChanged(Editable s) {
		final LineClampTextView view = this.view;

		final ViewGroup.LayoutParams params = view.getLayoutParams();
		// Only a layout height of -3 asks for a new layout when the shown line count changes.
		boolean lineSizedHeight = (params != null && params.height == -3);

		if (!lineSizedHeight) {
			// Example: 7 lines with maxLines 5 gives 5, and a line count of 0 gives 1; here the
			// field is set with no relayout.
			view.displayedLines = (view.getLineCount() == 0 ? 1 : (view.getLineCount() > view.getMaxLines() ? view.getMaxLines(): view.getLineCount()));
		} else {
			int max = (view.getLineCount() == 0 ? 1 : (view.getLineCount() > view.getMaxLines() ? view.getMaxLines(): view.getLineCount()));

			// Asks for layout only when the clamped count has changed, so edits that keep the same
			// count cause no extra pass.
			if (view.displayedLines != max) {
				view.displayedLines = max;

				view.requestLayout();
			}
		}
	}
}
