/*
 * Binds the fragment_authority layout to 36 typed view fields under a LinearLayout root: six
 * ImageViews, then six rows. Each row is a ConstraintLayout, a title TextView, a description
 * TextView, a status TextView (a text TextView for the microphone row) and a divider View. inflate
 * builds the tree and passes it to bind, which resolves every id before calling the private
 * constructor, so callers get either all views or an exception. The lookup order in bind differs
 * from the field order, and it decides which id is reported when several are missing.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * All view fields are final and set once by the private constructor, and getRoot meets the
 * ViewBinding contract with the stored LinearLayout.
 */
public final class FragmentAuthorityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * backImage1 to backImage6 are filled from iv_back1 to iv_back6 in matching number order.
     */
    @NonNull
    public final ImageView backImage1;

    @NonNull
    public final ImageView backImage2;

    @NonNull
    public final ImageView backImage3;

    @NonNull
    public final ImageView backImage4;

    @NonNull
    public final ImageView backImage5;

    @NonNull
    public final ImageView backImage6;

    /**
     * Each row uses five fields with the same suffixes, filled from ids named like layout_camera,
     * tv_camera, tv_camera_desc, tv_camera_status and v_camera, and likewise for the floating,
     * installation, read_phone and storage rows.
     */
    @NonNull
    public final ConstraintLayout cameraLayout;

    @NonNull
    public final TextView cameraTitle;

    @NonNull
    public final TextView cameraDesc;

    @NonNull
    public final TextView cameraStatus;

    /**
     * Looked up as a plain View, so the divider may be any view type in the layout; the same holds
     * for every Divider field.
     */
    @NonNull
    public final View cameraDivider;

    @NonNull
    public final ConstraintLayout floatingLayout;

    @NonNull
    public final TextView floatingTitle;

    @NonNull
    public final TextView floatingDesc;

    @NonNull
    public final TextView floatingStatus;

    @NonNull
    public final View floatingDivider;

    @NonNull
    public final ConstraintLayout installationLayout;

    @NonNull
    public final TextView installationTitle;

    @NonNull
    public final TextView installationDesc;

    @NonNull
    public final TextView installationStatus;

    @NonNull
    public final View installationDivider;

    @NonNull
    public final ConstraintLayout microphoneLayout;

    @NonNull
    public final TextView microphoneTitle;

    @NonNull
    public final TextView microphoneDesc;

    /**
     * The microphone row breaks the pattern: its third TextView is bound from tv_microphone_text
     * rather than a status id, so renaming either the layout id or this lookup on its own makes
     * bind fail.
     */
    @NonNull
    public final TextView microphoneText;

    @NonNull
    public final View microphoneDivider;

    @NonNull
    public final ConstraintLayout readPhoneLayout;

    @NonNull
    public final TextView readPhoneTitle;

    @NonNull
    public final TextView readPhoneDesc;

    @NonNull
    public final TextView readPhoneStatus;

    @NonNull
    public final View readPhoneDivider;

    @NonNull
    public final ConstraintLayout storageLayout;

    @NonNull
    public final TextView storageTitle;

    @NonNull
    public final TextView storageDesc;

    @NonNull
    public final TextView storageStatus;

    @NonNull
    public final View storageDivider;

    /**
     * Takes 37 positional views in field order. Many neighbours share a type, such as runs of
     * TextViews, so swapped arguments compile silently and put views into the wrong fields. Keep
     * this parameter list, the assignments and the call at the end of bind in the same order.
     */
    private FragmentAuthorityBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backImage1, @NonNull ImageView backImage2,
            @NonNull ImageView backImage3, @NonNull ImageView backImage4,
            @NonNull ImageView backImage5, @NonNull ImageView backImage6,
            @NonNull ConstraintLayout cameraLayout, @NonNull TextView cameraTitle,
            @NonNull TextView cameraDesc, @NonNull TextView cameraStatus, @NonNull View cameraDivider,
            @NonNull ConstraintLayout floatingLayout, @NonNull TextView floatingTitle,
            @NonNull TextView floatingDesc, @NonNull TextView floatingStatus,
            @NonNull View floatingDivider, @NonNull ConstraintLayout installationLayout,
            @NonNull TextView installationTitle, @NonNull TextView installationDesc,
            @NonNull TextView installationStatus, @NonNull View installationDivider,
            @NonNull ConstraintLayout microphoneLayout, @NonNull TextView microphoneTitle,
            @NonNull TextView microphoneDesc, @NonNull TextView microphoneText,
            @NonNull View microphoneDivider, @NonNull ConstraintLayout readPhoneLayout,
            @NonNull TextView readPhoneTitle, @NonNull TextView readPhoneDesc,
            @NonNull TextView readPhoneStatus, @NonNull View readPhoneDivider,
            @NonNull ConstraintLayout storageLayout, @NonNull TextView storageTitle,
            @NonNull TextView storageDesc, @NonNull TextView storageStatus,
            @NonNull View storageDivider) {
        this.rootView = rootView;
        this.backImage1 = backImage1;
        this.backImage2 = backImage2;
        this.backImage3 = backImage3;
        this.backImage4 = backImage4;
        this.backImage5 = backImage5;
        this.backImage6 = backImage6;
        this.cameraLayout = cameraLayout;
        this.cameraTitle = cameraTitle;
        this.cameraDesc = cameraDesc;
        this.cameraStatus = cameraStatus;
        this.cameraDivider = cameraDivider;
        this.floatingLayout = floatingLayout;
        this.floatingTitle = floatingTitle;
        this.floatingDesc = floatingDesc;
        this.floatingStatus = floatingStatus;
        this.floatingDivider = floatingDivider;
        this.installationLayout = installationLayout;
        this.installationTitle = installationTitle;
        this.installationDesc = installationDesc;
        this.installationStatus = installationStatus;
        this.installationDivider = installationDivider;
        this.microphoneLayout = microphoneLayout;
        this.microphoneTitle = microphoneTitle;
        this.microphoneDesc = microphoneDesc;
        this.microphoneText = microphoneText;
        this.microphoneDivider = microphoneDivider;
        this.readPhoneLayout = readPhoneLayout;
        this.readPhoneTitle = readPhoneTitle;
        this.readPhoneDesc = readPhoneDesc;
        this.readPhoneStatus = readPhoneStatus;
        this.readPhoneDivider = readPhoneDivider;
        this.storageLayout = storageLayout;
        this.storageTitle = storageTitle;
        this.storageDesc = storageDesc;
        this.storageStatus = storageStatus;
        this.storageDivider = storageDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthorityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand below, not by the inflater, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_authority, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthorityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // Lookups run in a fixed order: the six back images, the six row containers, then the
            // title, description and status texts row by row, then the six dividers. On failure,
            // id names the first missing view in that order.
            id = R.id.iv_back1;
            ImageView backImage1 = rootView.findViewById(id);
            if (backImage1 == null) {
                break missingId;
            }

            id = R.id.iv_back2;
            ImageView backImage2 = rootView.findViewById(id);
            if (backImage2 == null) {
                break missingId;
            }

            id = R.id.iv_back3;
            ImageView backImage3 = rootView.findViewById(id);
            if (backImage3 == null) {
                break missingId;
            }

            id = R.id.iv_back4;
            ImageView backImage4 = rootView.findViewById(id);
            if (backImage4 == null) {
                break missingId;
            }

            id = R.id.iv_back5;
            ImageView backImage5 = rootView.findViewById(id);
            if (backImage5 == null) {
                break missingId;
            }

            id = R.id.iv_back6;
            ImageView backImage6 = rootView.findViewById(id);
            if (backImage6 == null) {
                break missingId;
            }

            // All six row containers are checked before any text inside them. A layout missing
            // both layout_storage and tv_camera therefore reports layout_storage.
            id = R.id.layout_camera;
            ConstraintLayout cameraLayout = rootView.findViewById(id);
            if (cameraLayout == null) {
                break missingId;
            }

            id = R.id.layout_floating;
            ConstraintLayout floatingLayout = rootView.findViewById(id);
            if (floatingLayout == null) {
                break missingId;
            }

            id = R.id.layout_installation;
            ConstraintLayout installationLayout = rootView.findViewById(id);
            if (installationLayout == null) {
                break missingId;
            }

            id = R.id.layout_microphone;
            ConstraintLayout microphoneLayout = rootView.findViewById(id);
            if (microphoneLayout == null) {
                break missingId;
            }

            id = R.id.layout_read_phone;
            ConstraintLayout readPhoneLayout = rootView.findViewById(id);
            if (readPhoneLayout == null) {
                break missingId;
            }

            id = R.id.layout_storage;
            ConstraintLayout storageLayout = rootView.findViewById(id);
            if (storageLayout == null) {
                break missingId;
            }

            // Texts are fetched three per row, in the same row order as the containers: camera,
            // floating, installation, microphone, read_phone, storage.
            id = R.id.tv_camera;
            TextView cameraTitle = rootView.findViewById(id);
            if (cameraTitle == null) {
                break missingId;
            }

            id = R.id.tv_camera_desc;
            TextView cameraDesc = rootView.findViewById(id);
            if (cameraDesc == null) {
                break missingId;
            }

            id = R.id.tv_camera_status;
            TextView cameraStatus = rootView.findViewById(id);
            if (cameraStatus == null) {
                break missingId;
            }

            id = R.id.tv_floating;
            TextView floatingTitle = rootView.findViewById(id);
            if (floatingTitle == null) {
                break missingId;
            }

            id = R.id.tv_floating_desc;
            TextView floatingDesc = rootView.findViewById(id);
            if (floatingDesc == null) {
                break missingId;
            }

            id = R.id.tv_floating_status;
            TextView floatingStatus = rootView.findViewById(id);
            if (floatingStatus == null) {
                break missingId;
            }

            id = R.id.tv_installation;
            TextView installationTitle = rootView.findViewById(id);
            if (installationTitle == null) {
                break missingId;
            }

            id = R.id.tv_installation_desc;
            TextView installationDesc = rootView.findViewById(id);
            if (installationDesc == null) {
                break missingId;
            }

            id = R.id.tv_installation_status;
            TextView installationStatus = rootView.findViewById(id);
            if (installationStatus == null) {
                break missingId;
            }

            id = R.id.tv_microphone;
            TextView microphoneTitle = rootView.findViewById(id);
            if (microphoneTitle == null) {
                break missingId;
            }

            id = R.id.tv_microphone_desc;
            TextView microphoneDesc = rootView.findViewById(id);
            if (microphoneDesc == null) {
                break missingId;
            }

            id = R.id.tv_microphone_text;
            TextView microphoneText = rootView.findViewById(id);
            if (microphoneText == null) {
                break missingId;
            }

            id = R.id.tv_read_phone;
            TextView readPhoneTitle = rootView.findViewById(id);
            if (readPhoneTitle == null) {
                break missingId;
            }

            id = R.id.tv_read_phone_desc;
            TextView readPhoneDesc = rootView.findViewById(id);
            if (readPhoneDesc == null) {
                break missingId;
            }

            id = R.id.tv_read_phone_status;
            TextView readPhoneStatus = rootView.findViewById(id);
            if (readPhoneStatus == null) {
                break missingId;
            }

            id = R.id.tv_storage;
            TextView storageTitle = rootView.findViewById(id);
            if (storageTitle == null) {
                break missingId;
            }

            id = R.id.tv_storage_desc;
            TextView storageDesc = rootView.findViewById(id);
            if (storageDesc == null) {
                break missingId;
            }

            id = R.id.tv_storage_status;
            TextView storageStatus = rootView.findViewById(id);
            if (storageStatus == null) {
                break missingId;
            }

            // Dividers come last. If only v_storage is absent, all 35 earlier lookups succeed
            // before the break.
            id = R.id.v_camera;
            View cameraDivider = rootView.findViewById(id);
            if (cameraDivider == null) {
                break missingId;
            }

            id = R.id.v_floating;
            View floatingDivider = rootView.findViewById(id);
            if (floatingDivider == null) {
                break missingId;
            }

            id = R.id.v_installation;
            View installationDivider = rootView.findViewById(id);
            if (installationDivider == null) {
                break missingId;
            }

            id = R.id.v_microphone;
            View microphoneDivider = rootView.findViewById(id);
            if (microphoneDivider == null) {
                break missingId;
            }

            id = R.id.v_read_phone;
            View readPhoneDivider = rootView.findViewById(id);
            if (readPhoneDivider == null) {
                break missingId;
            }

            id = R.id.v_storage;
            View storageDivider = rootView.findViewById(id);
            if (storageDivider == null) {
                break missingId;
            }

            // Every local here is non-null, because each lookup breaks out on null. The root cast
            // requires a LinearLayout and throws ClassCastException otherwise, after all lookups
            // have run.
            return new FragmentAuthorityBinding((LinearLayout) rootView, backImage1, backImage2,
                    backImage3, backImage4, backImage5, backImage6, cameraLayout, cameraTitle,
                    cameraDesc, cameraStatus, cameraDivider, floatingLayout, floatingTitle,
                    floatingDesc, floatingStatus, floatingDivider, installationLayout,
                    installationTitle, installationDesc, installationStatus, installationDivider,
                    microphoneLayout, microphoneTitle, microphoneDesc, microphoneText,
                    microphoneDivider, readPhoneLayout, readPhoneTitle, readPhoneDesc,
                    readPhoneStatus, readPhoneDivider, storageLayout, storageTitle, storageDesc,
                    storageStatus, storageDivider);
        }
        // Runs only after a break, with id set to the failed lookup. getResourceName turns, for
        // example, R.id.tv_microphone_text into its package:id/tv_microphone_text name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
