package com.dalrenex.ui.customConfig;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import base.NavHostChild;

import binding.ViewBinder;

import com.dalrenex.R;

import config.ConfigViewModel;

/**
 * Shows the String held by ConfigViewModel.configLiveData in one TextView and updates it on every
 * change.
 */
public class CustomConfigFragment extends NavHostChild {

    public ConfigViewModel viewModel;

    /**
     * Inflates the "fragment_custom_config.xml" file into a view hierarchy
     *
     * @param inflater           Is used to instantiate the layout XML file into its corresponding viewgroups
     * @param container          The parent of this view or null
     * @param savedInstanceState Any bundled data being passed back to the fragment by the system
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes but not the fragment itself.
        viewModel = new ViewModelProvider(this).get(ConfigViewModel.class);
        View view = inflater.inflate(R.layout.fragment_custom_config, container, false);
        TextView textCustomConfig = (TextView) ViewBinder.findChildViewById(view, R.id.text_custom_config);
        // The layout must contain text_custom_config. Without it, inflation fails here with the
        // resource name rather than later on a null view.
        if (textCustomConfig == null) {
            String resourceName = view.getResources().getResourceName(R.id.text_custom_config);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout root must be a ConstraintLayout, or this cast throws.
        ConstraintLayout root = (ConstraintLayout) view;

        // Observe the config text LiveData
        viewModel.configLiveData.observe(
                getViewLifecycleOwner(),
                new SetTextObserver(textCustomConfig));
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
