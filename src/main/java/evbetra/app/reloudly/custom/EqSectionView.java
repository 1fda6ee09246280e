package evbetra.app.reloudly.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A section of the equaliser screen (the bands, the level bar, the boost bar): turning it off
 * turns off every view in it and fades it, so the equaliser's switch can lock it.
 */
public class EqSectionView extends LinearLayout {

	public EqSectionView(Context context) {
		this(context, null);
	}

	public EqSectionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		setAlpha(enabled ? 1f : 0.4f);
		setChildrenEnabled(this, enabled);
	}

	private static void setChildrenEnabled(ViewGroup group, boolean enabled) {
		for (int i = 0; i < group.getChildCount(); i++) {
			final View child = group.getChildAt(i);
			child.setEnabled(enabled);
			if (child instanceof ViewGroup) setChildrenEnabled((ViewGroup) child, enabled);
		}
	}
}
