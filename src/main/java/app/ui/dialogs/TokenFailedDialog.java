/*
 * Shows a pop-up that neither back, an outside touch nor taps on its frames can close. Its title
 * and nine message lines come from the config through TokenFailedTextObserver. onStart and onStop
 * pair retryCount and update the nav host child like the other dialogs here.
 */
package app.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import base.BaseDialogFragment;
import base.NavHostChild;

import com.dalrenex.Application;
import com.dalrenex.R;

public class TokenFailedDialog extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.token_failed_pop_up, container, false);
        final View outerOuterLayout = view.findViewById(R.id.outer_outer_layout);
        // onClick on outerOuter/Layouts does nothing
        view.findViewById(R.id.outer_layout)
                .setOnClickListener(new NoOpClickListener());
        // Both frames consume taps with a do-nothing listener, so a tap on them has no effect.
        outerOuterLayout
                .setOnClickListener(new NoOpClickListener());

        // un-understandable fragment dismiss behavior :)
        dialog.setCanceledOnTouchOutside(false);
        // With both outside touch and back turned off, nothing in this class closes the dialog.
        setBackDismissible(false);

        TextView title = view.findViewById(R.id.dialog_title);
        TextView message1 = view.findViewById(R.id.txt_message_1);
        TextView message2 = view.findViewById(R.id.txt_message_2);
        TextView message3 = view.findViewById(R.id.txt_message_3);
        TextView message4 = view.findViewById(R.id.txt_message_4);
        TextView message5 = view.findViewById(R.id.txt_message_5);
        TextView message6 = view.findViewById(R.id.txt_message_6);
        TextView message7 = view.findViewById(R.id.txt_message_7);
        TextView message8 = view.findViewById(R.id.txt_message_8);
        TextView message9 = view.findViewById(R.id.txt_message_9);

        // Tied to the view lifecycle, so LiveData drops the observer with the view and delivers
        // the current config right away if one is held.
        Application.appConfig.configLiveData.observe(getViewLifecycleOwner(),
                new TokenFailedTextObserver(title, message1, message2, message3, message4, message5, message6, message7, message8, message9));

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before the view is created.
        setStyle();
    }

    /**
     * retryCount rises here and falls by the same amount in onStop, so the two must stay paired. The
     * nav host child, if it is a NavHostChild, gets onHostResumed.
     */
    @Override
    public void onStart() {
        super.onStart();
        mainActivity.retryCount += 1;
        Fragment navHostFragment = mainActivity.fragmentManager.findFragmentById(R.id.nav_host_fragment_content_main);
        if (navHostFragment != null && navHostFragment instanceof NavHostChild) ((NavHostChild) navHostFragment).onHostResumed();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes the onStart increment and puts the nav host child into state 2.
        mainActivity.retryCount -= 1;
        Fragment navHostFragment = mainActivity.fragmentManager.findFragmentById(R.id.nav_host_fragment_content_main);
        if (navHostFragment != null && navHostFragment instanceof NavHostChild) ((NavHostChild) navHostFragment).setHostState(2);
    }
}
