/*
 * A plain RecyclerView view holder that carries a typed ViewBinding; the field stays null until
 * setViewBinding() is called, and getViewBind() returns it as set.
 */
package com.ixlevia.management.may.coco.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class TViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {

    private T binding;

    public TViewHolder(View itemView) {
        super(itemView);
    }

    public T getViewBind() {
        return binding;
    }

    public void setViewBinding(T binding) {
        this.binding = binding;
    }
}
