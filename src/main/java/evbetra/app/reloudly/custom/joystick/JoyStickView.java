package evbetra.app.reloudly.custom.joystick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.FrameLayout;

import evbetra.app.reloudly.custom.LockableScrollView;

/**
 * A joystick: dragging the knob reports the direction and how far it is pushed; releasing it
 * brings the knob back to the centre.
 *
 * The angle is in degrees in screen coordinates: 0 points right and 90 points down. The
 * strength runs from 0 at the centre to 100 at the rim.
 */
public class JoyStickView extends FrameLayout {

	public interface OnMoveListener {
		void onMove(int angle, int strength);
	}

	// The knob's diameter as a share of the stick's.
	private static final float KNOB_SHARE = 0.4f;

	public InnerCircleView innerCircle;
	private OnMoveListener onMoveListener;

	public JoyStickView(Context context) {
		this(context, null);
	}

	public JoyStickView(Context context, AttributeSet attrs) {
		super(context, attrs);
		innerCircle = new InnerCircleView(context);
		addView(innerCircle, new LayoutParams(0, 0, Gravity.CENTER));
	}

	public void setOnMoveListener(OnMoveListener listener) {
		onMoveListener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		int knob = (int) (Math.min(w, h) * KNOB_SHARE);
		LayoutParams params = (LayoutParams) innerCircle.getLayoutParams();
		params.width = knob;
		params.height = knob;
		innerCircle.setLayoutParams(params);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE: {
				setScrollLocked(true);
				float dx = event.getX() - getWidth() / 2f;
				float dy = event.getY() - getHeight() / 2f;
				// The knob's centre may travel up to the rim, less its own radius.
				float reach = Math.min(getWidth(), getHeight()) * (1 - KNOB_SHARE) / 2f;
				double distance = Math.hypot(dx, dy);
				if (distance > reach && distance > 0) {
					dx = (float) (dx * reach / distance);
					dy = (float) (dy * reach / distance);
					distance = reach;
				}
				innerCircle.setTranslationX(dx);
				innerCircle.setTranslationY(dy);
				int strength = reach > 0 ? (int) Math.round(distance * 100 / reach) : 0;
				int angle = (int) Math.round((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
				if (onMoveListener != null) {
					onMoveListener.onMove(angle, strength);
				}
				return true;
			}
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				setScrollLocked(false);
				innerCircle.setTranslationX(0f);
				innerCircle.setTranslationY(0f);
				innerCircle.touchUp();
				if (event.getActionMasked() == MotionEvent.ACTION_UP) {
					performClick();
				}
				return true;
			default:
				return super.onTouchEvent(event);
		}
	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}

	// While the knob is held, the scroll view around the stick keeps still.
	private void setScrollLocked(boolean locked) {
		ViewParent parent = getParent();
		while (parent != null) {
			if (parent instanceof LockableScrollView) {
				((LockableScrollView) parent).setScrollingEnabled(!locked);
				return;
			}
			parent = parent.getParent();
		}
	}
}
