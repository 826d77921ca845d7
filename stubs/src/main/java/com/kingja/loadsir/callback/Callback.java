// Stand-in for LoadSir (com.kingja.loadsir, not on Maven Central): a status page made from a layout, clickable to reload.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Pages here lack the onViewCreate, onAttach, onDetach and getSuccessVisible hooks that LoadSir's
 * Callback gives subclasses, so a page's code cannot react to being shown or hidden.
 */
public abstract class Callback implements Serializable {
    private transient View rootView;
    private transient Context context;
    private OnReloadListener onReloadListener;

    public Callback() {
    }

    public Callback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    public Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    public View getRootView() {
        if (rootView == null) {
            rootView = onBuildView(context);
            if (rootView == null) {
                rootView = LayoutInflater.from(context).inflate(onCreateView(), null);
            }
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReloadEvent(context, rootView)) {
                        return;
                    }
                    if (onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
        }
        return rootView;
    }

    protected View onBuildView(Context context) {
        return null;
    }

    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    protected abstract int onCreateView();

    /** A fresh page of the same kind, for one more layout. */
    public Callback copy() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(this);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            Callback copy = (Callback) in.readObject();
            in.close();
            return copy;
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface OnReloadListener extends Serializable {
        void onReload(View v);
    }
}
