package evbetra.app.reloudly.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textview.MaterialTextView;

/**
 * One tab of the home screen's bottom bar: its label, shown full when the tab is selected and
 * faded otherwise.
 */
public class BottomItemView extends MaterialTextView {

	public BottomItemView(Context context) {
		this(context, null);
	}

	public BottomItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSelec(boolean selected) {
		setSelected(selected);
		setAlpha(selected ? 1f : 0.5f);
	}
}
