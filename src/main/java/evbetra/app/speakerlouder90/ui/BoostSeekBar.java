package evbetra.app.speakerlouder90.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * The boost bar of the older booster screen: a round seek bar whose progress is the boost level,
 * 0 to 100, drawn in the boost colour.
 */
public class BoostSeekBar extends CircularSeekBar {

	public BoostSeekBar(Context context) {
		this(context, null);
	}

	public BoostSeekBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BoostSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		progressPaint.setColor(Color.parseColor("#FF4FA3"));
	}
}
