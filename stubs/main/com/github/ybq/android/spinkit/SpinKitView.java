/*
 * Stand-in for the SpinKit library's loading spinner, which no registry here serves: a plain
 * indeterminate ProgressBar under the same name, so that layouts and code that use it run.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
