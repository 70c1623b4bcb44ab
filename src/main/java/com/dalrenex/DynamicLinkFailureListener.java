package com.dalrenex;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs the failed dynamic link lookup with its stack trace under the package tag, and toasts.
 */
public class DynamicLinkFailureListener implements OnFailureListener
{
    private final MainActivity activity;

    public DynamicLinkFailureListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e)
    {
        Log.w("com.dalrenex", "getDynamicLink:onFailure", e);
        Toast.makeText(activity.getApplicationContext(), "tttt", Toast.LENGTH_LONG).show();
    }
}
