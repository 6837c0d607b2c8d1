/*
 * A TextView that picks its typeface from the first CustomTextView styleable attribute and loads
 * it through FontLoader.
 */
package com.evlanix.remotedesktop.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.evlanix.remotedesktop.android.R;

import app.view.common.text.font.FontLoader;

public class CustomTextView extends TextView {

    public int textStyle = 1;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);

        int fontType = typedArray.getInt(0, textStyle);

        // Fonts are not loaded in the layout editor preview, and a null typeface leaves the view's
        // default font unchanged.
        if (!isInEditMode()) {
            Typeface typeface = FontLoader.getTypeface(fontType, context);

            if (typeface != null) {
                setTypeface(typeface);
            }
        }

        typedArray.recycle();
    }

}
