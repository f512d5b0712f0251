// Replacement for the maker's Android toolkit (no registry serves it), written from its callers.
package cn.drabevex.easyandroid;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base fragment of the toolkit: the host EasyActivity, the fragment's root view, string arguments
 * and a data hook that runs once the view is set up.
 */
public class EasyFragment extends Fragment {
    protected EasyActivity activity;
    protected View view;

    private boolean dataInitialized;

    /**
     * Stores a string argument; safe to call from a constructor.
     */
    public void put(String key, String value) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            setArguments(arguments);
        }
        arguments.putString(key, value);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof EasyActivity) {
            activity = (EasyActivity) context;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after the subclass's onViewCreated and before onStart
        if (!dataInitialized) {
            dataInitialized = true;
            onInitData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view gets its own onInitData
        dataInitialized = false;
    }

    /**
     * Called once per created view, after onViewCreated.
     */
    public void onInitData() {
    }
}
