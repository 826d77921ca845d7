/*
 * Binds the item_customer_service layout, whose only looked-up child is a customer service
 * entrance component. inflate builds the layout and passes the root to bind. bind looks up that
 * one component by id and returns a holder pairing it with the root, or throws when the id is
 * absent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CustomerServiceEntranceComponent;

public final class ItemCustomerServiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CustomerServiceEntranceComponent customerServiceEntrance;
    /**
     * Only bind calls this, and only once the component lookup has returned non-null.
     */
    private ItemCustomerServiceBinding(@NonNull LinearLayout rootView,
            @NonNull CustomerServiceEntranceComponent customerServiceEntrance) {
        this.rootView = rootView;
        this.customerServiceEntrance = customerServiceEntrance;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the returned view is the layout root, not the parent;
        // attaching, when asked for, is done on the next line.
        View root = inflater.inflate(R.layout.item_customer_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemCustomerServiceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The field is named customerServiceEntrance but is found under cp_customer_service,
            // so renaming the id in the layout means changing this line, not the field.
            id = R.id.cp_customer_service;
            CustomerServiceEntranceComponent customerServiceEntrance = rootView.findViewById(id);
            if (customerServiceEntrance == null) {
                break missingId;
            }
            // The root must be a LinearLayout or this cast throws ClassCastException after the
            // lookup has already succeeded.
            return new ItemCustomerServiceBinding((LinearLayout) rootView, customerServiceEntrance);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
