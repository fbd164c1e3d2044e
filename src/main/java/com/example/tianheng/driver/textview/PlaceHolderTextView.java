/*
 * A TextView that keeps a format string from its first styled attribute. setTxt fills that string
 * with String.format and shows the result, so the template has to be set in XML before setTxt is
 * called. placeholderEnabled is fixed at false in the constructor.
 */
package com.example.tianheng.driver.textview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.example.tianheng.driver.R;

@SuppressLint("AppCompatCustomView")
public class PlaceHolderTextView extends TextView {
    private String template;
    private final boolean placeholderEnabled;

    public PlaceHolderTextView(Context context) {
        this(context, null);
    }

    public PlaceHolderTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceHolderTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.placeholderEnabled = false;
        TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.PlaceHolderTextView, defStyleAttr, 0);
        try {
            // Null when the attribute is absent, in which case String.format in setTxt throws
            // NullPointerException.
            this.template = styles.getString(0);
        } finally {
            styles.recycle();
        }

    }

    public void setTxt(Object... args) {
        // Uses the default locale. Arguments must match the template's specifiers, or
        // String.format throws an IllegalFormatException.
        setText(String.format(this.template, args));
    }
}
