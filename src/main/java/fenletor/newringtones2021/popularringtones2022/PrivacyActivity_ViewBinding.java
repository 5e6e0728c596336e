package fenletor.newringtones2021.popularringtones2022;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Links PrivacyActivity's field to its layout. Running the constructor once is the whole job.
 */
public class PrivacyActivity_ViewBinding implements Unbinder {
  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    // R.id.tv_desc must exist in activity_privacy as an AppCompatTextView, or this lookup does not
    // produce the field.
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", AppCompatTextView.class);
  }

  // Nothing is released: the fields stay set for as long as their target lives.
  @Override
  public void unbind() {
  }
}
