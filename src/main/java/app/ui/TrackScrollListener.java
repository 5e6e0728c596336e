/*
 * Links a DiscreteScrollView scroll listener to the RTDtlsActivity, which it keeps in a final
 * field.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import fenletor.newringtones2021.popularringtones2022.RTDtlsActivity;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class TrackScrollListener implements DiscreteScrollView.ScrollListener<RecyclerView.ViewHolder> {
    public final RTDtlsActivity activity;

    public TrackScrollListener(RTDtlsActivity activity) {
        this.activity = activity;
    }
}
