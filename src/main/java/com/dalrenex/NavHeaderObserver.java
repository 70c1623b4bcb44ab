/*
 * Observes AppViewModel.supportEmail, as registered in MainActivity.onCreate, and writes the value
 * into the navigation header's email text. It first checks that the first header view contains the
 * image, email and name views. If any is absent, it throws a NullPointerException naming the first
 * one missing.
 */
package com.dalrenex;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;


import binding.ViewBinder;

class NavHeaderObserver implements Observer
{


    @Override
    public final void onChanged(Object val)
    {
        String email = (String) val;
        View header = activity.binding.navigationView.getHeaderView(0);
        // checks the header views one by one so a missing one can be reported by name
        int missingId = R.id.imageView;
        // Each passed check advances missingId to the next view. For example, if the image is
        // found but user_email is not, the exception names user_email.
        if ((ImageView) ViewBinder.findChildViewById(header, R.id.imageView) != null)
        {
            missingId = R.id.user_email;
            TextView emailView = (TextView) ViewBinder.findChildViewById(header, R.id.user_email);
            if (emailView != null)
            {
                missingId = R.id.user_name;
                if ((TextView) ViewBinder.findChildViewById(header, R.id.user_name) != null)
                {
                    // The cast requires the header's root to be a LinearLayout; any other root
                    // throws ClassCastException.
                    LinearLayout root = (LinearLayout) header;
                    // A null value leaves the email text as it was.
                    if (email != null)
                    {
                        emailView.setText(email);
                    }
                    return;
                }
            }
        }
        String resourceName = header.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private final MainActivity activity;

    public NavHeaderObserver(MainActivity activity)
    {
        this.activity = activity;
    }
}
