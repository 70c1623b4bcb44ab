// Stand-in for com.alespero's ExpandableCardView (not served): a card with a title row that
// opens and closes the inner view given by the inner_view attribute. It keeps what the code sets:
// l marks a card that opens by itself, and an OnExpandedListener hears each change.
package com.alespero.expandablecardview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dalrenex.R;

public class ExpandableCardView extends LinearLayout {

    public interface OnExpandedListener {
        void onExpandChanged(boolean expanded);
    }

    private boolean expanded = false;
    public boolean l = false;
    private final TextView titleView;
    private final View innerView;
    private OnExpandedListener listener;

    public ExpandableCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableCardView);
        int inner = a.getResourceId(R.styleable.ExpandableCardView_inner_view, 0);
        CharSequence title = a.getText(R.styleable.ExpandableCardView_card_title);
        a.recycle();
        CardView card = new CardView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setPadding(24, 24, 24, 24);
        titleView.setText(title);
        column.addView(titleView);
        innerView = inner != 0 ? LayoutInflater.from(context).inflate(inner, column, false) : new LinearLayout(context);
        innerView.setVisibility(GONE);
        column.addView(innerView);
        card.addView(column);
        addView(card);
        titleView.setOnClickListener(v -> {
            if (expanded) collapse();
            else expand();
        });
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setOnExpandedListener(OnExpandedListener listener) {
        this.listener = listener;
    }

    public void expand() {
        set(true);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void collapse() {
        set(false);
    }

    private void set(boolean open) {
        expanded = open;
        innerView.setVisibility(open ? VISIBLE : GONE);
        if (listener != null) listener.onExpandChanged(open);
    }
}
