package evbetra.app.reloudly.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * The boost bar of the booster screen and of the floating panel: a round seek bar whose progress
 * is the boost level, 0 to 100, drawn in the boost colour.
 */
public class BoostSeekBarNew extends CircularSeekBarNew {

	public BoostSeekBarNew(Context context) {
		this(context, null);
	}

	public BoostSeekBarNew(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BoostSeekBarNew(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		progressPaint.setColor(Color.parseColor("#FF4FA3"));
	}
}
