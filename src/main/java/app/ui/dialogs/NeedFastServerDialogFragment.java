/*
 * A dialog pointing the user to the offers screen. Its three message lines come from the config
 * via NeedFastServerTextObserver, and its subscribe button is handled by ActionClickListener code
 * 0. Tapping the backdrop closes it, and taps on the inner panel are absorbed by
 * SimpleClickListener. A once-per-second timer, created in onResume and cancelled in onPause,
 * counts secondsLeft down without changing anything on screen. onStart and onStop adjust
 * retryCount and notify the nav-host screen.
 */
package app.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import base.BaseDialogFragment;
import base.NavHostChild;

import com.dalrenex.Application;
import com.dalrenex.R;

import java.util.Timer;
import java.util.TimerTask;

public class NeedFastServerDialogFragment extends BaseDialogFragment {
	public static final int PLACEHOLDER_ID = 0;
	public Timer countdownTimer;
	/**
	 * Not reset on resume, so a resumed instance continues counting from its last value.
	 */
	public int secondsLeft = com.dalrenex.AppViewModel.fastServerSeconds;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View rv = inflater.inflate(R.layout.need_fast_server_subscription, container, false);
		rv.findViewById(R.id.outer_outer_layout).setOnClickListener(v -> mainActivity.dismissFastServerDialog());
		final TextView messageView0 = rv.findViewById(R.id.txt_message_0);
		final TextView messageView1 = rv.findViewById(R.id.txt_message_1);
		final TextView messageView2 = rv.findViewById(R.id.txt_message_2);
		Application.appConfig.configLiveData.observe(getViewLifecycleOwner(), new NeedFastServerTextObserver(messageView0, messageView1, messageView2));
		rv.findViewById(R.id.outer_layout).setOnClickListener(new SimpleClickListener(0));
		final Button subscribeSave = rv.findViewById(R.id.subscribe);
		subscribeSave.setOnClickListener(new ActionClickListener(0, this));
		// Unlike the auto-renew dialog, this one is always cancelled by a touch outside it.
		dialog.setCanceledOnTouchOutside(true);
		return rv;
	}

	@Override
	public final void onResume() {
		super.onResume();

		countdownTimer = new Timer();
		TimerTask countdownTask = new TimerTask() {
			@Override
			public final void run() {
				// The decrement runs on the timer thread. Starting from 2, the ticks give 1, 0 and
				// then -1, and at -1 the task cancels itself on the UI thread.
				if (0 > --secondsLeft) {
					mainActivity.runOnUiThread(() -> {
						cancel();
					});
				}
			}
		};

		countdownTimer.scheduleAtFixedRate(countdownTask, 0L, 1000L);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle();
	}

	@Override
	public final void onPause() {
		// Closes the dialog and stops the timer. Clearing the timer relies on onResume running
		// before the next onPause.
		mainActivity.dismissFastServerDialog();
		countdownTimer.cancel();
		countdownTimer = null;
		super.onPause();
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Raised while the dialog is started; onStop lowers it again.
		mainActivity.retryCount++;

		Fragment o = mainActivity.fragmentManager.findFragmentById(R.id.nav_host_fragment_content_main);
		if (null != o && o instanceof NavHostChild) {
			((NavHostChild) o).onHostResumed();
		}
	}

	@Override
	public final void onStop() {
		super.onStop();
		mainActivity.retryCount--;
		Fragment o = mainActivity.fragmentManager.findFragmentById(R.id.nav_host_fragment_content_main);
		// When the dialog stops, the nav-host screen is put into state 2.
		if (null != o && o instanceof NavHostChild) {
			((NavHostChild) o).setHostState(2);
		}
	}
}
