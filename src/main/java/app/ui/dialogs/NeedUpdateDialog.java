/*
 * Shows the update pop-up and shapes it by the static AppViewModel.updateMode. Mode 1 sets the
 * optional-update title, lets an outside touch or back close the dialog, and puts a
 * DialogClickListener on the outer frame. Mode 2 sets the required-update title and blocks both
 * ways of closing. When the VPN connection state is anything but NOT_CONNECTED, it also sends a
 * stop action to ToyVpnService and may call reconnect. Any other mode leaves the title and dismiss
 * settings untouched, and in every mode the update-now button gets an ActionClickListener bound to
 * this dialog.
 */
package app.ui.dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import base.BaseDialogFragment;
import base.NavHostChild;
import common.DialogClickListener;
import flags.AdFlags;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.dalrenex.AppViewModel;
import com.dalrenex.MainActivity;
import com.dalrenex.R;
import com.dalrenex.tun.ToyVpnService;

public final class NeedUpdateDialog extends BaseDialogFragment {

    public static final int defaultCode = 0;

    /**
     * The update info passed in by the creating code; it is null when the system recreates the
     * dialog through the empty constructor.
     */
    public final AppUpdateInfo updateState;

    public NeedUpdateDialog(AppUpdateInfo updateState) {
        this.updateState = updateState;
    }

    /** The empty constructor that the system calls when it restores the dialog. */
    public NeedUpdateDialog() {
        this(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.need_update_pop_up, container, false);
        View outerOuterLayout = view.findViewById(R.id.outer_outer_layout);
        View outerLayout = view.findViewById(R.id.outer_layout);
        TextView dialogTitle = view.findViewById(R.id.dialog_title);

        outerLayout.setOnClickListener(new SimpleClickListener(1));

        //set title according optional or requiredness of update
        int updateMode = AppViewModel.updateMode;
        // Only modes 1 and 2 change the dialog; any other value keeps the layout's default title.
        if(updateMode == 1){
            dialogTitle.setText(R.string.OPTIONAL_UPDATE_TITLE);

            outerOuterLayout.setOnClickListener(
                    new DialogClickListener(2, this));

            // onBackPress NeedUpdateDialog window dissmiss
            dialog.setCanceledOnTouchOutside(true);
            setBackDismissible(true);

        }
        else if(updateMode == 2){
            dialogTitle.setText(R.string.NEW_UPDATE_TITLE);

            // onBackPress NeedUpdateDialog won't window dissmiss
            dialog.setCanceledOnTouchOutside(false);
            setBackDismissible(false);

            // if dalrenex connected to any server, disconnect before proceed update
            if(mainActivity.viewModel.connectionStateLiveData.getValue() != MainActivity.ConnectionState.NOT_CONNECTED){
                // ask the VPN service to stop
                Context context = mainActivity;
                // Explicit intent to the service class; the "TOY.STOP" action is what marks this
                // start request as a stop.
                Intent intent = new Intent(context, ToyVpnService.class);
                intent.setAction("TOY.STOP");
                context.startService(intent);
                // Runs right after the stop request is sent, without waiting for the service to
                // stop, and only when AdFlags.reconnectOnUpdate is set.
                if(AdFlags.reconnectOnUpdate)
                    mainActivity.reconnect();
            }
        }

        //update now button
        ((Button) view.findViewById(R.id.update_now_btn)).setOnClickListener(
                new ActionClickListener(1, this));

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before the view is created, as in the other dialogs here.
        setStyle();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Raised here and lowered in onStop, so the two must stay paired or retryCount drifts.
        mainActivity.retryCount++;
        Fragment navHostFragment = mainActivity.fragmentManager.findFragmentById(R.id.nav_host_fragment_content_main);
        if (navHostFragment != null && navHostFragment instanceof NavHostChild) ((NavHostChild) navHostFragment).onHostResumed();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes the onStart increment and puts the nav host child into state 2.
        mainActivity.retryCount--;
        Fragment navHostFragment = mainActivity.fragmentManager.findFragmentById(R.id.nav_host_fragment_content_main);
        if (navHostFragment != null && navHostFragment instanceof NavHostChild) ((NavHostChild) navHostFragment).setHostState(2);
    }
}
