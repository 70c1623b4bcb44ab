/*
 * A dialog showing one loading message taken from the config through LoaderTextObserver. It asks
 * the activity to close the ad dialog whenever it pauses.
 */
package app.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import base.BaseDialogFragment;

import com.dalrenex.Application;
import com.dalrenex.R;

public class LoaderDialogFragment extends BaseDialogFragment {
  @Override
  public final void onPause() {
    super.onPause();
    // Pausing, for example when the app goes to the background, always triggers this dismissal.
    mainActivity.dismissAdDialog();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    final View rv = inflater.inflate(R.layout.loader_dialog, container, false);
    TextView messageView0 = rv.findViewById(R.id.txt_message_0);

    // Because the observer is bound to the view lifecycle, updates stop with the view, and the
    // latest config value is delivered once the view is active.
    Application.appConfig.configLiveData.observe(getViewLifecycleOwner(), new LoaderTextObserver(messageView0));

    return rv;
  }
}
