// Stand-in for the native-ads template style (ad rendering, not rebuilt): the background that the
// template view is drawn on.
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

public class NativeTemplateStyle {
    public ColorDrawable mainBackgroundColor;
}
