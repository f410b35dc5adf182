/*
 * Replacement of the rxrecycleradapter library (not served): a small RecyclerView adapter over a
 * list whose rows are data-binding layouts, handed to the caller as an Observable of view holders
 * to fill. Only the members the app calls.
 */
package com.minimize.android.rxrecycleradapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class RxDataSource<T> {
    private List<T> dataSet;
    private Adapter adapter;

    public RxDataSource(List<T> dataSet) {
        this.dataSet = dataSet;
    }

    /**
     * The data set repeated count times over.
     */
    public RxDataSource<T> repeat(long count) {
        List<T> repeated = new ArrayList<>();
        for (long i = 0; i < count; i++) {
            repeated.addAll(dataSet);
        }
        dataSet = repeated;
        return this;
    }

    /**
     * Keeps only the first item the predicate accepts (none if it accepts none). The predicate is
     * not called for the items after that one.
     */
    public RxDataSource<T> first(Func1<? super T, Boolean> predicate) {
        List<T> first = new ArrayList<>();
        for (T item : dataSet) {
            if (predicate.call(item)) {
                first.add(item);
                break;
            }
        }
        dataSet = first;
        return this;
    }

    public RxDataSource<T> updateDataSet(List<T> dataSet) {
        this.dataSet = dataSet;
        return this;
    }

    public RxDataSource<T> updateAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return this;
    }

    /**
     * Sets an adapter on the list whose rows inflate the layout; each bound row is emitted.
     */
    public Observable<SimpleViewHolder<T>> bindRecyclerView(RecyclerView recyclerView, int layout) {
        adapter = new Adapter(layout);
        recyclerView.setAdapter(adapter);
        return adapter.rows.asObservable();
    }

    private class Adapter extends RecyclerView.Adapter<SimpleViewHolder<T>> {
        private final int layout;
        private final PublishSubject<SimpleViewHolder<T>> rows = PublishSubject.create();

        Adapter(int layout) {
            this.layout = layout;
        }

        @Override
        public SimpleViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false);
            return new SimpleViewHolder<>(binding);
        }

        @Override
        public void onBindViewHolder(SimpleViewHolder<T> holder, int position) {
            holder.setItem(dataSet.get(position));
            rows.onNext(holder);
        }

        @Override
        public int getItemCount() {
            return dataSet == null ? 0 : dataSet.size();
        }
    }
}
