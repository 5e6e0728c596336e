package fenletor.newringtones2021.popularringtones2022;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import binding.util.ViewFinder;

import butterknife.Unbinder;

/**
 * Links PrivacyActivity's field to its layout. Running the constructor once is the whole job.
 */
public class PrivacyActivity_ViewBinding implements Unbinder {
  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    // R.id.tv_desc must exist in activity_privacy as an AppCompatTextView, or this lookup does not
    // produce the field.
    target.tv_desc = ViewFinder.findViewAsType(source, R.id.tv_desc, "field 'tv_desc'", AppCompatTextView.class);
  }
}
