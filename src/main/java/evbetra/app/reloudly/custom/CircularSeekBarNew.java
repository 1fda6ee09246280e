/*
 * Draws and drives a round seek bar. Every change of progress, whether from setProgress, setMax or
 * a touch, passes through setProgressInternal. That method clamps the value to 0..max, does
 * nothing when it is unchanged, then redraws and notifies the listener. onDraw fits a square arc
 * inside the padding and works out the progress sweep and the thumb position from progress/max.
 * onTouchEvent maps each down and move point through progressAt to a progress value and brackets
 * the drag with the start and stop tracking callbacks.
 */
package evbetra.app.reloudly.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * A round seek bar: the track is an arc of 270 degrees opening at the bottom, the progress is
 * drawn over it from the lower left end, and a drag anywhere on the view moves the thumb to the
 * touched angle. Progress runs from 0 to max (100 by default). Changes from code reach the
 * listener with fromUser false, drags with fromUser true.
 */
public class CircularSeekBarNew extends View {

	public interface OnProgressChangeListener {
		void onProgressChanged(CircularSeekBarNew seekBar, int progress, boolean fromUser);

		void onStartTrackingTouch();

		void onStopTrackingTouch();
	}

	/**
	 * Canvas angles start at 0 pointing right and grow clockwise, so 135 is the lower left, and a
	 * 270 degree sweep ends at 45, the lower right.
	 */
	private static final float START_ANGLE = 135f;
	private static final float SWEEP_ANGLE = 270f;

	protected final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	protected final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	protected final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF arcBounds = new RectF();

	private int max = 100;
	private int progress;
	private OnProgressChangeListener listener;

	public CircularSeekBarNew(Context context) {
		this(context, null);
	}

	public CircularSeekBarNew(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircularSeekBarNew(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		final float density = getResources().getDisplayMetrics().density;
		trackPaint.setStyle(Paint.Style.STROKE);
		trackPaint.setStrokeCap(Paint.Cap.ROUND);
		trackPaint.setStrokeWidth(10f * density);
		trackPaint.setColor(Color.parseColor("#3D4A5C"));
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeCap(Paint.Cap.ROUND);
		progressPaint.setStrokeWidth(10f * density);
		progressPaint.setColor(Color.parseColor("#2EA8FF"));
		thumbPaint.setStyle(Paint.Style.FILL);
		thumbPaint.setColor(Color.WHITE);
		setClickable(true);
	}

	public void setOnProgressChangeListener(OnProgressChangeListener listener) {
		this.listener = listener;
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		// max is kept at 1 or more, so the divisions in onDraw and progressAt never divide by
		// zero. Lowering max below the current progress pulls progress down, and that change is
		// reported with fromUser false.
		this.max = Math.max(1, max);
		if (progress > this.max) setProgressInternal(this.max, false);
		invalidate();
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		setProgressInternal(progress, false);
	}

	protected void setProgressInternal(int value, boolean fromUser) {
		final int clamped = Math.max(0, Math.min(max, value));
		// Equal values return early, so the listener hears only real changes, and a drag that
		// stays on one value reports nothing.
		if (clamped == progress) return;
		progress = clamped;
		invalidate();
		if (listener != null) listener.onProgressChanged(this, progress, fromUser);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The wider stroke is taken off twice so that the round caps and the thumb stay inside the
		// view.
		final float stroke = Math.max(trackPaint.getStrokeWidth(), progressPaint.getStrokeWidth());
		final float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
				getHeight() - getPaddingTop() - getPaddingBottom()) - stroke * 2f;
		// A view too small for the stroke draws nothing.
		if (size <= 0) return;
		final float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
		final float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
		arcBounds.set(left, top, left + size, top + size);
		canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
		// Example: progress 50 of max 100 gives a sweep of 135 degrees, so the thumb sits at 135 +
		// 135 = 270 degrees, the top of the circle.
		final float sweep = SWEEP_ANGLE * progress / max;
		canvas.drawArc(arcBounds, START_ANGLE, sweep, false, progressPaint);
		final double thumbAngle = Math.toRadians(START_ANGLE + sweep);
		final float radius = size / 2f;
		// The thumb's radius equals the stroke width, so the thumb is twice as wide as the track.
		canvas.drawCircle((float) (arcBounds.centerX() + radius * Math.cos(thumbAngle)),
				(float) (arcBounds.centerY() + radius * Math.sin(thumbAngle)), stroke, thumbPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) return false;
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				final ViewParent parent = getParent();
				// Stops a scrolling parent from taking over a drag that starts here.
				if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
				setPressed(true);
				if (listener != null) listener.onStartTrackingTouch();
				// The down point itself sets the progress, so a tap jumps the thumb to the touched
				// angle.
				setProgressInternal(progressAt(event.getX(), event.getY()), true);
				return true;
			case MotionEvent.ACTION_MOVE:
				setProgressInternal(progressAt(event.getX(), event.getY()), true);
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				setPressed(false);
				if (listener != null) listener.onStopTrackingTouch();
				return true;
			default:
				return super.onTouchEvent(event);
		}
	}

	/**
	 * The progress at a touch point: its angle from the centre, measured from the arc's start.
	 * Points in the gap at the bottom go to the nearer end.
	 */
	protected int progressAt(float x, float y) {
		// atan2 gives the touch angle from the view's centre, from -180 to 180 degrees, in the
		// same clockwise convention as the arc.
		double angle = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
		// Subtracting START_ANGLE makes 0 the arc's start, and adding 720 keeps the value positive
		// before the modulo. Example: a touch straight above the centre gives -90, and (-90 - 135
		// + 720) % 360 = 135, half the sweep.
		angle = (angle - START_ANGLE + 720) % 360;
		// The 90 degree gap runs from 270 to 360, with its midpoint at 315. Angles above 315 are
		// nearer the start and become 0; angles from 270 up to 315 become the end. Example: a
		// touch straight below the centre gives 90, which maps to (90 - 135 + 720) % 360 = 315.
		// That is not above 315, so it becomes SWEEP_ANGLE, which is max.
		if (angle > SWEEP_ANGLE) angle = angle > SWEEP_ANGLE + (360 - SWEEP_ANGLE) / 2 ? 0 : SWEEP_ANGLE;
		// Example: 135 / 270 * 100 = 50, rounded to the nearest whole progress.
		return (int) Math.round(angle / SWEEP_ANGLE * max);
	}
}
