/*
 * Holds typed references to the children of the cpu_item_download layout, whose root is a
 * RelativeLayout holding several TextViews and one ImageView. Either inflate the layout through
 * inflate, which hands the new view to bind, or pass an inflated view straight to bind. bind looks
 * the children up by id in a fixed order and builds an instance only when every one is found;
 * otherwise it throws with the first missing id. The instance keeps no other state, and getRoot
 * returns the view that was bound.
 */
package app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.newsbd.R;

public final class CpuItemDownloadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVer;

  @NonNull
  public final TextView bottomContainerMislike2;

  @NonNull
  public final TextView download;

  /**
   * Same object as rootView, since bind casts the bound root itself rather than looking it up by
   * id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView mobAdIcon2x;

  @NonNull
  public final TextView permission;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView publisher;

  public CpuItemDownloadBinding(@NonNull RelativeLayout rootView, @NonNull TextView appName,
      @NonNull TextView appVer, @NonNull TextView bottomContainerMislike2,
      @NonNull TextView download, @NonNull RelativeLayout rootLayout,
      @NonNull ImageView mobAdIcon2x, @NonNull TextView permission, @NonNull TextView privacy,
      @NonNull TextView publisher) {
    this.rootView = rootView;
    this.appName = appName;
    this.appVer = appVer;
    this.bottomContainerMislike2 = bottomContainerMislike2;
    this.download = download;
    this.rootLayout = rootLayout;
    this.mobAdIcon2x = mobAdIcon2x;
    this.permission = permission;
    this.privacy = privacy;
    this.publisher = publisher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpuItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.cpu_item_download, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpuItemDownloadBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id for the error below.
    int id;
    missingId: {
      id = R.id.app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_ver;
      TextView appVer = rootView.findViewById(id);
      if (appVer == null) {
        break missingId;
      }

      id = R.id.bottom_container_mislike2;
      TextView bottomContainerMislike2 = rootView.findViewById(id);
      if (bottomContainerMislike2 == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      // Needs no lookup; if the given root is not a RelativeLayout this cast throws
      // ClassCastException before the ids after it are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.mob_adIcon_2x;
      ImageView mobAdIcon2x = rootView.findViewById(id);
      if (mobAdIcon2x == null) {
        break missingId;
      }

      id = R.id.permission;
      TextView permission = rootView.findViewById(id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.publisher;
      TextView publisher = rootView.findViewById(id);
      if (publisher == null) {
        break missingId;
      }

      return new CpuItemDownloadBinding((RelativeLayout) rootView, appName, appVer,
          bottomContainerMislike2, download, rootLayout, mobAdIcon2x, permission, privacy,
          publisher);
    }
    // Turns the numeric id into its full resource name, for example <package>:id/download when
    // that view is absent, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
