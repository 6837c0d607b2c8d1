/*
 * Stand-in for SpinKitView of the Android-SpinKit library, which no registry here serves: an
 * indeterminate progress view that layouts can name.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ignores the library's style attributes: the platform spinner shows, not a SpinKit
        // animation.
        setIndeterminate(true);
    }
}
