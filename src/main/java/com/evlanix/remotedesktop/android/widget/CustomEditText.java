/*
 * An EditText that sets its typeface from the first CustomTextView styleable attribute, loading
 * the font through FontLoader.
 */
package com.evlanix.remotedesktop.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.evlanix.remotedesktop.android.R;

import app.view.common.text.font.FontLoader;

public class CustomEditText extends EditText {

    public int textStyle = 1;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);

        // textStyle is already 1 at this point because field initializers run once super returns,
        // so a layout without the attribute gets font type 1.
        int fontType = typedArray.getInt(0, textStyle);

        if (!isInEditMode()) {
            Typeface typeface = FontLoader.getTypeface(fontType, context);

            if (typeface != null) {
                setTypeface(typeface);
            }
        }

        typedArray.recycle();
    }
}
