/*
 * Gives subclasses a bound view and RxBus delivery for exactly the life of the fragment's view.
 * Registration starts in onViewCreated and ends in onDestroyView, so a fragment kept on the back
 * stack gets no events while its view is gone and registers again when the view returns.
 */
package com.weltazo.stars.library.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weltazo.stars.library.rxbus.RxBus;

/**
 * Base fragment: inflates getLayoutId(), binds views, registers on RxBus, then calls initUI.
 */
public abstract class BaseCompatFragment extends Fragment {

    protected Context mContext;
    protected Activity mActivity;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set on attach so subclasses can use them before any view exists.
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs before registering and initUI, so bound views exist when either one touches
        // them.
        unbinder = ButterKnife.bind(this, view);
        RxBus.get().register(this);
        initUI(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unRegister(this);
        unbinder.unbind();
    }

    public abstract int getLayoutId();

    public abstract void initUI(View view, @Nullable Bundle savedInstanceState);
}
