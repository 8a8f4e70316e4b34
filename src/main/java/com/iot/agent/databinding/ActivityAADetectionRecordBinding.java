/*
 * Gives typed access to the views of the activity_a_a_detection_record layout. inflate builds the
 * tree and passes its root to bind, which looks up six required views by ID, among them a
 * ViewPager2 and a MagicIndicator, and keeps them with the root in final public fields. A missing
 * view makes bind throw a NullPointerException naming its ID, so callers either get every view or
 * no instance.
 */
package com.iot.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.iot.agent.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAADetectionRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CardView layoutList;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityAADetectionRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull CardView layoutList, @NonNull LinearLayout layoutLoading,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutList = layoutList;
    this.layoutLoading = layoutLoading;
    this.magicIndicator = magicIndicator;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAADetectionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root, leaving the caller to add it to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAADetectionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent is used only for layout
    // parameters and the attach step below runs exactly once.
    View root = inflater.inflate(R.layout.activity_a_a_detection_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAADetectionRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this fixed order and stop at the first failure. For example, if
    // magic_indicator and view_pager are both absent, only magic_indicator is reported, because
    // the checks end before view_pager.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_list;
      CardView layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every argument here passed a null check, so each public field annotated @NonNull really
      // receives a non-null view.
      return new ActivityAADetectionRecordBinding((LinearLayout) rootView, ivBack, layoutList,
          layoutLoading, magicIndicator, tvTitle, viewPager);
    }
    // id was last set just before the failed lookup, so the name built from it is the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
