// Stand-in for the AndroidToggleSwitch library, written for this app's callers.
package belka.us.androidtoggleswitch.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of labels from android:entries; exactly one of them is checked. */
public class ToggleSwitch extends LinearLayout {
    public interface OnToggleSwitchChangeListener {
        void onToggleSwitchChangeListener(int position, boolean isChecked);
    }

    /**
     * Colours are fixed in this stub, whereas the AndroidToggleSwitch library lets XML attributes
     * set the active and inactive background and text colours.
     */
    private static final int CHECKED_BACKGROUND = 0xFF1565C0;
    private static final int UNCHECKED_BACKGROUND = 0xFFE0E0E0;
    private static final int UNCHECKED_TEXT = 0xFF424242;

    private OnToggleSwitchChangeListener listener;

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.entries});
        CharSequence[] labels = a.getTextArray(0);
        a.recycle();
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; labels != null && i < labels.length; i++) {
            TextView label = new TextView(context);
            label.setText(labels[i]);
            label.setGravity(Gravity.CENTER);
            label.setPadding(2 * pad, pad, 2 * pad, pad);
            int position = i;
            label.setOnClickListener(v -> {
                setCheckedTogglePosition(position);
                if (listener != null) {
                    listener.onToggleSwitchChangeListener(position, true);
                }
            });
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        setCheckedTogglePosition(0);
    }

    /** Checks this label without calling the listener; invalid positions are ignored. */
    public void setCheckedTogglePosition(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            TextView label = (TextView) getChildAt(i);
            boolean checked = i == position;
            label.setSelected(checked);
            label.setBackgroundColor(checked ? CHECKED_BACKGROUND : UNCHECKED_BACKGROUND);
            label.setTextColor(checked ? Color.WHITE : UNCHECKED_TEXT);
        }
    }

    public void setOnToggleSwitchChangeListener(OnToggleSwitchChangeListener listener) {
        this.listener = listener;
    }
}
