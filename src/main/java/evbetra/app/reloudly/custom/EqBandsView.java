package evbetra.app.reloudly.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The equaliser's bands: one row per band, its centre frequency and a bar for its level (0 to the
 * band level range, the middle being flat). A level the user sets is reported to the listener.
 */
public class EqBandsView extends EqSectionView {

	public interface OnBandChangeListener {
		void onBandChanged(int band, int level);
	}

	private final List<SeekBar> bars = new ArrayList<>();
	private OnBandChangeListener listener;

	public EqBandsView(Context context) {
		this(context, null);
	}

	public EqBandsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setOnBandChangeListener(OnBandChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Makes one row per band, with bars running from 0 to maxLevel and the given labels (the
	 * bands' centre frequencies).
	 */
	public void setBands(int maxLevel, List<String> labels) {
		removeAllViews();
		bars.clear();
		for (int i = 0; i < labels.size(); i++) {
			final int band = i;
			final LinearLayout row = new LinearLayout(getContext());
			row.setOrientation(HORIZONTAL);
			row.setGravity(Gravity.CENTER_VERTICAL);
			final TextView label = new TextView(getContext());
			label.setText(labels.get(i));
			label.setMinWidth((int) (64 * getResources().getDisplayMetrics().density));
			row.addView(label);
			final AppCompatSeekBar bar = new AppCompatSeekBar(getContext());
			bar.setMax(maxLevel);
			bar.setProgress(maxLevel / 2);
			bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					if (fromUser && listener != null) listener.onBandChanged(band, progress);
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
			});
			row.addView(bar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
			addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			bars.add(bar);
		}
		setEnabled(isEnabled());
	}

	public int getBandCount() {
		return bars.size();
	}

	// The shown level of a band; 0 for a band this view does not have
	public int getBandLevel(int band) {
		return band >= 0 && band < bars.size() ? bars.get(band).getProgress() : 0;
	}

	public void setBandLevel(int band, int level) {
		if (band >= 0 && band < bars.size()) bars.get(band).setProgress(level);
	}
}
