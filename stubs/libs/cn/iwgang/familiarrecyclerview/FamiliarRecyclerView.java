/*
 * Replacement of the FamiliarRecyclerView library (not served): a RecyclerView with a vertical list
 * layout by default and a row click listener. Only the members the app calls.
 */
package cn.iwgang.familiarrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class FamiliarRecyclerView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    public FamiliarRecyclerView(Context context) {
        this(context, null);
    }

    public FamiliarRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                listenTo(view);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /**
     * Rows get the click listener only once one is set, so a row's own listener stays otherwise.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            listenTo(getChildAt(i));
        }
    }

    private void listenTo(View row) {
        if (onItemClickListener == null) {
            return;
        }
        row.setOnClickListener(v -> {
            int position = getChildAdapterPosition(v);
            if (position != NO_POSITION) {
                onItemClickListener.onItemClick(FamiliarRecyclerView.this, v, position);
            }
        });
    }
}
