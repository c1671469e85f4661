package com.biz.adlibs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A fragment that builds its view with createView and then wires it in initView.
 */
public abstract class BaseFragment2 extends Fragment {

    public abstract View createView(LayoutInflater inflater, ViewGroup parent);

    public abstract void initView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container);
        initView(view);
        return view;
    }
}
