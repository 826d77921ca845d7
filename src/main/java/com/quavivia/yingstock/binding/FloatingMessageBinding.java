/*
 * Inflates or wraps the floating_message layout and exposes its FrameLayout root with six
 * children: a Space and five TextViews. Five IDs come from the app's R and one comes from a shared
 * module's R, but all six must be found under the same root. Inflating always ends in bind, which
 * either returns a complete holder or throws a NullPointerException naming the first ID that is
 * missing.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

@SuppressWarnings("unchecked")
public final class FloatingMessageBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView extraTag;

  @NonNull
  public final TextView title;

  private FloatingMessageBinding(@NonNull FrameLayout rootView, @NonNull Space space,
      @NonNull TextView content, @NonNull TextView extraText, @NonNull TextView tag,
      @NonNull TextView extraTag, @NonNull TextView title) {
    this.rootView = rootView;
    this.space = space;
    this.content = content;
    this.extraText = extraText;
    this.tag = tag;
    this.extraTag = extraTag;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and parent only supplies layout params. The optional attach
    // follows and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.floating_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and the first null ends the block. If both tv_tag and tv_title
      // are missing, for example, the message names tv_tag.
      id = R.id.s_r_tag;
      // findViewById's result is cast to the declared type, so a view of another class under this
      // ID throws ClassCastException instead of reaching the missing-ID path.
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_extra_text;
      TextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_extra_tag;
      TextView extraTag = rootView.findViewById(id);
      if (extraTag == null) {
        break missingId;
      }

      // This ID is taken from com.alrevel.share.R rather than the app's R. The view still has to sit
      // under this root.
      id = com.alrevel.share.R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six lookups succeed, so a root of another
      // type that holds every ID fails at this point.
      return new FloatingMessageBinding((FrameLayout) rootView, space, content, extraText, tag,
          extraTag, title);
    }
    // Reached only by a break, with id set to the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
