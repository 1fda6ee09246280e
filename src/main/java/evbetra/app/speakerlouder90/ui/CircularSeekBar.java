/*
 * Adapts CircularSeekBarNew's listener to a listener type declared here, so callers receive this
 * CircularSeekBar rather than the parent type.
 */
package evbetra.app.speakerlouder90.ui;

import android.content.Context;
import android.util.AttributeSet;

import evbetra.app.reloudly.custom.CircularSeekBarNew;

/**
 * The round seek bar of the older booster screen: the same bar as CircularSeekBarNew, reporting
 * to listeners of its own type.
 */
public class CircularSeekBar extends CircularSeekBarNew {

	/**
	 * Has the same three events as CircularSeekBarNew.OnProgressChangeListener; only the type of
	 * the seek bar passed in differs.
	 */
	public interface OnProgressChangeListener {
		void onProgressChanged(CircularSeekBar seekBar, int progress, boolean fromUser);

		void onStartTrackingTouch();

		void onStopTrackingTouch();
	}

	public CircularSeekBar(Context context) {
		this(context, null);
	}

	public CircularSeekBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircularSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * A null listener clears the parent's listener. Any other listener is wrapped so each of the
	 * three events is forwarded, with CircularSeekBar.this in place of the parent's seekBar
	 * argument.
	 */
	public void setOnProgressChangeListener(final OnProgressChangeListener listener) {
		if (listener == null) {
			setOnProgressChangeListener((CircularSeekBarNew.OnProgressChangeListener) null);
			return;
		}
		setOnProgressChangeListener(new CircularSeekBarNew.OnProgressChangeListener() {
			@Override
			public void onProgressChanged(CircularSeekBarNew seekBar, int progress, boolean fromUser) {
				listener.onProgressChanged(CircularSeekBar.this, progress, fromUser);
			}

			@Override
			public void onStartTrackingTouch() {
				listener.onStartTrackingTouch();
			}

			@Override
			public void onStopTrackingTouch() {
				listener.onStopTrackingTouch();
			}
		});
	}
}
