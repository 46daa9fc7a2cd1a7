// Stand-in for Android-PickerView (com.bigkoo.pickerview), which can't be had here: a bottom panel (cancel,
// title, submit) with one wheel per field the type array turns on, starting at now; submit reports the time.
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.lxj.xpopup.core.BottomPopupView;
import java.util.Calendar;

public class TimePickerView extends BottomPopupView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
    private final TimePickerBuilder b;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context);
        b = builder;
        popupInfo.dismissOnTouchOutside = b.outSideCancelable;
    }

    @Override
    protected View createContentView() {
        LinearLayout panel = new LinearLayout(getContext()), bar = new LinearLayout(getContext()), row = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xffffffff);
        panel.setLayoutParams(new LayoutParams(-1, -2));
        bar.addView(text(b.cancelText, v -> dismiss()));
        bar.addView(text(b.titleText, null), new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(text(b.submitText, this::submit));
        row.setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            if (!b.type[i]) continue;
            wheels[i] = new NumberPicker(getContext());
            wheels[i].setMinValue(RANGES[i][0]);
            wheels[i].setMaxValue(RANGES[i][1]);
            wheels[i].setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            row.addView(wheels[i]);
            row.addView(text(b.labels[i], null));
        }
        panel.addView(bar);
        panel.addView(row);
        return panel;
    }

    private TextView text(String s, View.OnClickListener click) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setGravity(Gravity.CENTER);
        t.setPadding(24, 24, 24, 24);
        if (click != null) t.setOnClickListener(click);
        return t;
    }

    private void submit(View v) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 6; i++) if (wheels[i] != null) c.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
        if (b.listener != null) b.listener.onTimeSelect(c.getTime(), v);
        dismiss();
    }
}
