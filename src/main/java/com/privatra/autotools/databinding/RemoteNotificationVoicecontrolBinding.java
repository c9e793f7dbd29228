/*
 * Binds a small layout whose LinearLayout root holds two text views, exposed as fields. Inflating
 * goes through bind, which looks each view up by id and throws NullPointerException naming the
 * first absent one.
 */
package com.privatra.autotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privatra.autotools.R;

public final class RemoteNotificationVoicecontrolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRecog;

  @NonNull
  public final TextView tvWakeup;

  private RemoteNotificationVoicecontrolBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRecog, @NonNull TextView tvWakeup) {
    this.rootView = rootView;
    this.tvRecog = tvRecog;
    this.tvWakeup = tvWakeup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteNotificationVoicecontrolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteNotificationVoicecontrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; when asked, attaching happens afterwards
    // through addView.
    View root = inflater.inflate(R.layout.remote_notification_voicecontrol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteNotificationVoicecontrolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_recog;
      TextView tvRecog = rootView.findViewById(id);
      if (tvRecog == null) {
        break missingId;
      }

      id = R.id.tv_wakeup;
      TextView tvWakeup = rootView.findViewById(id);
      if (tvWakeup == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast needs a LinearLayout.
      return new RemoteNotificationVoicecontrolBinding((LinearLayout) rootView, tvRecog, tvWakeup);
    }
    // id still holds the lookup that failed, for example tv_wakeup if only the second view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
