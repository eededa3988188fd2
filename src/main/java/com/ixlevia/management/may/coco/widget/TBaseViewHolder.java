/*
 * A BaseViewHolder that also carries a typed ViewBinding; the binding stays null until
 * setViewBinding() stores one, and getViewBind() returns the last value stored.
 */
package com.ixlevia.management.may.coco.widget;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TBaseViewHolder<T extends ViewBinding> extends BaseViewHolder {

    private T binding;

    public TBaseViewHolder(View itemView) {
        super(itemView);
    }

    public T getViewBind() {
        return binding;
    }

    public void setViewBinding(T binding) {
        this.binding = binding;
    }
}
