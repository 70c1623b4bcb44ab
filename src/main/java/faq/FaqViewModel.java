/*
 * A ViewModel that rebuilds the FAQ list each time the app config changes.
 */
package faq;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.dalrenex.AppViewModel;
import com.dalrenex.Application;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The questions and answers: the built-in AppViewModel.faqs, then the "faqs" entries
 * (question, answer) of the app config when it carries them.
 */
public class FaqViewModel extends ViewModel {
    public final MediatorLiveData<ArrayList<Map.Entry<String, String>>> faqs = new MediatorLiveData<>();

    public FaqViewModel() {
        faqs.addSource(Application.appConfig.configLiveData, config -> {
            // Building a fresh copy each time leaves AppViewModel.faqs unchanged and keeps entries
            // from piling up across config updates.
            ArrayList<Map.Entry<String, String>> list = new ArrayList<>(AppViewModel.faqs);
            // A null config, or one without a faqs array, leaves only the built-in entries.
            JSONArray extra = config == null ? null : config.optJSONArray("faqs");
            for (int i = 0; extra != null && i < extra.length(); i++) {
                JSONObject entry = extra.optJSONObject(i);
                // Elements that are not objects are skipped, and missing question or answer keys
                // become empty strings through optString. For example, 3 built-in entries plus a
                // faqs array holding two objects and one number give 5 entries.
                if (entry != null)
                    list.add(new AbstractMap.SimpleImmutableEntry<>(entry.optString("question"), entry.optString("answer")));
            }
            faqs.setValue(list);
        });
    }
}
