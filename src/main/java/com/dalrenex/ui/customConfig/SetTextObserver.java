/*
 * Observer that writes each value it receives into one TextView, casting it to String first.
 */
package com.dalrenex.ui.customConfig;

import android.widget.TextView;

import androidx.lifecycle.Observer;

/**
 * 修改布局文件的页面值响应器
 */
public final class SetTextObserver implements Observer {
    public final TextView textView;

    public SetTextObserver(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onChanged(Object txt) {
        textView.setText((String) txt);
    }
}
