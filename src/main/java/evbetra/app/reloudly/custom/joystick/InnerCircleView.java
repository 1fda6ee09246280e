/*
 * Draws a filled, anti-aliased circle in the knob colour, centred and as wide as the view's
 * shorter side. It passes a release signal on to one optional listener. JoyStickView sizes and
 * moves it, and calls touchUp when a touch ends or is cancelled.
 */
package evbetra.app.reloudly.custom.joystick;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import evbetra.app.speakerlouder90.R;

/**
 * The joystick's knob. It tells its listener when the finger leaves the stick.
 */
public class InnerCircleView extends View {

	public interface OnTouchUpListener {
		void onTouchUp();
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnTouchUpListener onTouchUpListener;

	public InnerCircleView(Context context) {
		super(context);
		paint.setColor(ContextCompat.getColor(context, R.color.edge_joystick_knob));
	}

	public void setOnTouchUP(OnTouchUpListener listener) {
		onTouchUpListener = listener;
	}

	/**
	 * Package-private, so only code in this package fires it; with no listener set it does
	 * nothing.
	 */
	void touchUp() {
		if (onTouchUpListener != null) {
			onTouchUpListener.onTouchUp();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float radius = Math.min(getWidth(), getHeight()) / 2f;
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
	}
}
