/*
 * Receives the result of MainActivity's dynamic link lookup. When the link's path is "/offers", it
 * posts UiStepRunnable with 2 to the UI thread.
 */
package com.dalrenex;

import android.net.Uri;

import app.tasks.UiStepRunnable;

import com.google.android.gms.tasks.OnSuccessListener;

import linkdata.LinkInfo;

import links.LinkResult;

class DynamicLinkSuccessListener implements OnSuccessListener<LinkResult>
{

    private final MainActivity activity;

    @Override
    public final void onSuccess(LinkResult pendingDynamicLinkData)
    {
        // A null at any step of the chain (result, info, uriString) leaves uri null, and then
        // nothing is run.
        Uri uri = null;
        if (pendingDynamicLinkData != null)
        {
            LinkInfo info = pendingDynamicLinkData.info;
            if (info != null)
            {
                String link = info.uriString;
                if (link != null)
                {
                    uri = Uri.parse(link);
                }
            }
        }
        // Only the path is compared, so the host and query are ignored; a path of "/offers/" or
        // "/Offers" does not match.
        if (uri != null && "/offers".equals(uri.getPath()))
        {
            activity.runOnUiThread(new UiStepRunnable(2, this));
        }
    }

    public DynamicLinkSuccessListener(MainActivity activity)
    {
        this.activity = activity;
    }
}
