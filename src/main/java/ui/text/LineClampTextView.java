package ui.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows displayedLines lines (MaxLinesWatcher keeps it between 1 and
 * maxLines). With a layout height of LINE_SIZED its height is exactly that many lines.
 */
public class LineClampTextView extends AppCompatTextView {
    /** Layout height that sizes the view to displayedLines lines. */
    public static final int LINE_SIZED = -3;

    public int displayedLines = 1;

    public LineClampTextView(Context context) {
        super(context);
    }

    public LineClampTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && params.height == LINE_SIZED) {
            int height = displayedLines * getLineHeight() + getCompoundPaddingTop() + getCompoundPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
