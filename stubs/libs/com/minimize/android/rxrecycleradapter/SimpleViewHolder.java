/*
 * Replacement of the rxrecycleradapter library (not served): the row holder RxDataSource emits,
 * holding the row's binding and its item.
 */
package com.minimize.android.rxrecycleradapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class SimpleViewHolder<T> extends RecyclerView.ViewHolder {
    private final ViewDataBinding viewDataBinding;
    private T item;

    public SimpleViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.viewDataBinding = viewDataBinding;
    }

    public ViewDataBinding getViewDataBinding() {
        return viewDataBinding;
    }

    public T getItem() {
        return item;
    }

    void setItem(T item) {
        this.item = item;
    }
}
