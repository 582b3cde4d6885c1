package de.solnovik.easystart.core;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.solnovik.easystart.core.baselayout.BaseLayoutBehaviour;

/**
 * Base screen: the behaviour B sets up the frame around the screen (toolbar, tabs or none) and the
 * screen's own layout is inflated into it as binding T.
 */
public abstract class BaseActivity<B extends BaseLayoutBehaviour, T extends ViewDataBinding> extends AppCompatActivity {

    protected B baseLayoutManager;

    protected T binding;

    protected abstract Class<B> getBaseLayoutBehaviour();

    protected abstract int getLayoutResourceId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            baseLayoutManager = getBaseLayoutBehaviour().newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        ViewGroup contentFrame = baseLayoutManager.setContentView(this);
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutResourceId(), contentFrame, true);
    }
}
