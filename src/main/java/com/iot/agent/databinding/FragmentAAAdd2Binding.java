/*
 * Gives typed access to the fragment_a_a_add2 layout, which binds no child views: bind only checks
 * the root for null and casts it to LinearLayout, and both inflate overloads end in bind.
 */
package com.iot.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.iot.agent.R;

public final class FragmentAAAdd2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentAAAdd2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAAAdd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAAAdd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout parameters while attachment is left to the flag
    // below, so the value returned is the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_a_a_add2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAAAdd2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(
          "rootView");
    }

    return new FragmentAAAdd2Binding((LinearLayout) rootView);
  }
}
