package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Base for data-bound fragments: onCreateView binds layoutId(), then once the view exists the
 * effects are loaded and observing starts, in that order.
 */
public abstract class BaseFragment<VB extends ViewDataBinding> extends Fragment {
    public VB binding;

    public abstract int layoutId();

    public abstract void loadAllEffects();

    public abstract void observeData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, layoutId(), container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadAllEffects();
        observeData();
    }
}
