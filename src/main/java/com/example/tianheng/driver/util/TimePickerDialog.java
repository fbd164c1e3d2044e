/*
 * A bottom-anchored dialog of five DatePickerView wheels that edits one Calendar, selected, and
 * keeps it between start and end. The constructor parses the range and wires each wheel to set its
 * own field on selected. show(String) positions and clamps selected, then fills the wheels from
 * it. 确定 clamps again, formats the result, dismisses the dialog and then calls the listener.
 * setLoop, setCyclic and setShowTime are only read inside show(String), so they must be called
 * before it.
 */
package com.example.tianheng.driver.util;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.example.tianheng.driver.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Wheels for year, month, day, hour and minute between a start and an end time
 * ("yyyy-MM-dd HH:mm"). 确定 hands back "yyyy-MM-dd HH:mm", or "yyyy-MM-dd" when the time wheels
 * are hidden with setShowTime(false); a choice outside the range is moved to its nearer end.
 */
public class TimePickerDialog extends Dialog {

    private static final String FULL = "yyyy-MM-dd HH:mm";
    private static final String DAY = "yyyy-MM-dd";

    private final OnTimeSelectListener listener;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private boolean showTime = true;
    private boolean loop = true;
    /**
     * The day the user last picked, kept apart from selected so a short month can cap the shown
     * day without forgetting it. Pick 31, move to a 30-day month and 30 is shown; move back to a
     * 31-day month and 31 returns.
     */
    private int selectedDay;

    private final DatePickerView yearView;
    private final DatePickerView monthView;
    private final DatePickerView dayView;
    private final DatePickerView hourView;
    private final DatePickerView minuteView;

    public TimePickerDialog(Context context, OnTimeSelectListener listener, String startTime, String endTime) {
        super(context, R.style.CommonDialog);
        this.listener = listener;
        // start and end are parsed only with the full pattern. A null or unreadable start becomes
        // the epoch, and an unreadable end becomes the moment the dialog is built.
        start.setTime(parse(startTime, new Date(0)));
        end.setTime(parse(endTime, new Date()));
        setContentView(R.layout.dialog_time_picker);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        yearView = (DatePickerView) findViewById(R.id.dlg_picker_year);
        monthView = (DatePickerView) findViewById(R.id.dlg_picker_month);
        dayView = (DatePickerView) findViewById(R.id.dlg_picker_day);
        hourView = (DatePickerView) findViewById(R.id.dlg_picker_hour);
        minuteView = (DatePickerView) findViewById(R.id.dlg_picker_minute);

        yearView.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                // The day is set to 1 before the year changes so the calendar cannot roll over;
                // otherwise 29 February would turn into 1 March in a non-leap year. fillDays then
                // restores the remembered day.
                selected.set(Calendar.DAY_OF_MONTH, 1);
                selected.set(Calendar.YEAR, Integer.parseInt(text));
                fillDays(selectedDay);
            }
        });
        monthView.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                // Same reason as for the year: with day 31, moving to month 02 would otherwise
                // spill into March before fillDays could cap the day.
                selected.set(Calendar.DAY_OF_MONTH, 1);
                // The wheel shows months 01 to 12, while Calendar counts months from 0.
                selected.set(Calendar.MONTH, Integer.parseInt(text) - 1);
                fillDays(selectedDay);
            }
        });
        dayView.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                selectedDay = Integer.parseInt(text);
                selected.set(Calendar.DAY_OF_MONTH, selectedDay);
            }
        });
        hourView.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                selected.set(Calendar.HOUR_OF_DAY, Integer.parseInt(text));
            }
        });
        minuteView.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                selected.set(Calendar.MINUTE, Integer.parseInt(text));
            }
        });
        findViewById(R.id.dlg_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dlg_picker_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            // The window is widened to the full screen width each time the dialog starts, and its
            // height follows the content.
            window.setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setCyclic(boolean cyclic) {
        this.loop = cyclic;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    /**
     * Opens with the wheels on the given time ("yyyy-MM-dd HH:mm" or "yyyy-MM-dd"); now when it
     * cannot be read.
     */
    public void show(String time) {
        Date date = parse(time, null);
        if (date == null) {
            // The full pattern failed, so a date-only string is tried next. When that fails as
            // well, the wheels open on the current time.
            date = parse(time, DAY, new Date());
        }
        selected.setTime(date);
        // Clamped before the wheels are filled, so an initial time outside the range opens on the
        // nearer end.
        clamp();
        // Seconds and milliseconds are zeroed because no wheel can set them; a time taken from the
        // current moment would otherwise keep its seconds.
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        selectedDay = selected.get(Calendar.DAY_OF_MONTH);

        for (DatePickerView view : new DatePickerView[]{yearView, monthView, dayView, hourView, minuteView}) {
            view.setIsLoop(loop);
        }
        // The year wheel spans only start to end, but the other wheels always show their full
        // ranges. So a month, day or time outside the range can be chosen, and it is moved into
        // the range only on confirm.
        fill(yearView, start.get(Calendar.YEAR), end.get(Calendar.YEAR), selected.get(Calendar.YEAR), false);
        fill(monthView, 1, 12, selected.get(Calendar.MONTH) + 1, true);
        fillDays(selectedDay);
        fill(hourView, 0, 23, selected.get(Calendar.HOUR_OF_DAY), true);
        fill(minuteView, 0, 59, selected.get(Calendar.MINUTE), true);
        int timeVisibility = showTime ? View.VISIBLE : View.GONE;
        hourView.setVisibility(timeVisibility);
        minuteView.setVisibility(timeVisibility);
        show();
    }

    private void fillDays(int wantedDay) {
        // Uses selected's current year and month, so callers set those, together with day 1,
        // before calling.
        int max = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
        // wantedDay is squeezed into 1 to max, so 31 in a leap February gives 29. selectedDay
        // itself is left as it was.
        int day = Math.max(1, Math.min(wantedDay, max));
        selected.set(Calendar.DAY_OF_MONTH, day);
        fill(dayView, 1, max, day, true);
    }

    private void fill(DatePickerView view, int from, int to, int current, boolean twoDigits) {
        List<String> values = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Two-digit wheels are zero-padded, so 5 becomes "05". The selection string below is
            // built with the same formatting, so it names one of these entries.
            values.add(twoDigits ? String.format(Locale.CHINA, "%02d", i) : String.valueOf(i));
        }
        view.setData(values);
        view.setSelected(twoDigits ? String.format(Locale.CHINA, "%02d", current) : String.valueOf(current));
    }

    private void confirm() {
        if (!showTime) {
            // Hidden time wheels are forced to midnight before clamping. With a start of
            // 2020-03-01 08:00, choosing 2020-03-01 clamps to 08:00, yet only "2020-03-01" is
            // printed.
            selected.set(Calendar.HOUR_OF_DAY, 0);
            selected.set(Calendar.MINUTE, 0);
        }
        clamp();
        // A new formatter is made on each call, with the pattern chosen by showTime, giving for
        // example "2020-03-01 08:30" or "2020-03-01".
        String result = new SimpleDateFormat(showTime ? FULL : DAY, Locale.CHINA).format(selected.getTime());
        // The dialog closes before the listener is told the result.
        dismiss();
        if (listener != null) {
            listener.onTimeSelected(result);
        }
    }

    private void clamp() {
        // At most one end can apply, and a selection between them stays unchanged. With a range of
        // 2020-03-01 00:00 to 2024-06-30 23:59, a choice of 2020-01-15 becomes 2020-03-01 00:00.
        if (selected.before(start)) {
            selected.setTime(start.getTime());
        } else if (selected.after(end)) {
            selected.setTime(end.getTime());
        }
    }

    private static Date parse(String text, Date fallback) {
        return parse(text, FULL, fallback);
    }

    private static Date parse(String text, String pattern, Date fallback) {
        if (text == null) {
            // Null text goes straight to the fallback, which may itself be null.
            return fallback;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Non-lenient parsing rejects impossible values, such as month 13, instead of rolling
            // them forward. Text after the pattern is still accepted, so "2020-03-01 08:00" also
            // reads under the date-only pattern.
            format.setLenient(false);
            return format.parse(text.trim());
        } catch (ParseException e) {
            return fallback;
        }
    }

    /**
     * Receives the formatted result, full or date-only depending on setShowTime.
     */
    public interface OnTimeSelectListener {
        void onTimeSelected(String time);
    }
}
