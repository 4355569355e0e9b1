/*
 * Adapter for a RecyclerView list of feedback subjects that tracks a selected subject in two
 * places kept in step: each FeedbackSubject's selected flag, and the adapter's mSelectedSubject
 * and mSelectedPos. onBindViewHolder tags each row view with its subject and position, shows or
 * hides a check mark, and asks the callback to apply a blue or black text style. One click
 * listener, shared by all rows, reads those tags to move the selection, redraw the old and new
 * rows, and call onClick_Subject.
 */
package my.lorlelin.app.feedback;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.adapter.HViewHolder;
import my.lorlelin.app.feedback.data.FeedbackSubject;
import my.lorlelin.app.util.FontHelper;
import my.lorlelin.app.util.LogHelper;

public class FeedbackSubjectAdapter extends RecyclerView.Adapter<FeedbackSubjectAdapter.ViewHolder> {
    private static final String TAG = FeedbackSubjectAdapter.class.getSimpleName();

    final List<FeedbackSubject> mFeedbackSubjects;
    /**
     * Null means nothing is selected. When set, it is passed to notifyItemChanged, so it must hold
     * the selected row's current position.
     */
    Integer mSelectedPos = null;
    public FeedbackSubject mSelectedSubject = null;

    private final OnSubjectClickListener mSubjectClickListener;
    private final FeedbackSubjectAdapterCallback mCallback;

    public interface FeedbackSubjectAdapterCallback {
        void changeTextStyle(TextView tv, int newStyleResourceId);
        void onClick_Subject();
    }

    private final class OnSubjectClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                // The tag is set in onBindViewHolder, so a null tag means the row was never bound.
                FeedbackSubject fs = (FeedbackSubject) v.getTag();
                if (fs == null) {
                    Log.e(TAG, "View object tag is not setup properly");
                } else if (fs == mSelectedSubject) {
                    // is already selected
                    mCallback.onClick_Subject();
                } else {
                    // The old row is unflagged and redrawn at its stored position before the new
                    // row is flagged.
                    if (mSelectedSubject != null) {
                        mSelectedSubject.selected = false;
                        notifyItemChanged(mSelectedPos);
                    }

                    fs.selected = true;
                    // The position tag is also written in onBindViewHolder, so it matches the
                    // row's position at its last bind.
                    Integer pos = (Integer) v.getTag(R.id.tag_integer_key);
                    mSelectedSubject = fs;
                    mSelectedPos = pos;
                    notifyItemChanged(pos);

                    mCallback.onClick_Subject();
                }
            } catch (Exception e) {
                // Any failure here is logged and printed, not rethrown, so a bad tag only skips
                // that click.
                Log.e(TAG, "Exception: onClick: ");
                e.printStackTrace();
            }
        }
    }

    /** Shows these subjects from now on; a selected one among them stays selected. */
    public void setFeedbackSubjects(List<FeedbackSubject> subjects) {
        // mSelectedSubject and mSelectedPos are left unchanged; rows render from each subject's
        // own selected flag.
        mFeedbackSubjects.clear();
        mFeedbackSubjects.addAll(subjects);
        notifyDataSetChanged();
    }

    /** Marks the subject (the same number and name) as the selected row, or none for null. */
    public void setSelectedSubject(FeedbackSubject subject) {
        // The previous selection is unflagged first, so if no match is found, no subject ends up
        // flagged.
        if (mSelectedSubject != null) {
            mSelectedSubject.selected = false;
        }
        mSelectedSubject = null;
        mSelectedPos = null;
        if (subject != null) {
            for (int i = 0; i < mFeedbackSubjects.size(); i++) {
                FeedbackSubject fs = mFeedbackSubjects.get(i);
                // A match is either the same instance or one with an equal toString(). The list's
                // own instance then receives the flag, so a copy passed in is never marked itself.
                if (fs == subject || fs.toString().equals(subject.toString())) {
                    fs.selected = true;
                    mSelectedSubject = fs;
                    mSelectedPos = i;
                    break;
                }
            }
        }
        // A full rebind is used because both the old and the new row may change.
        notifyDataSetChanged();
    }

    public FeedbackSubject getSelectedSubject() {
        return mSelectedSubject;
    }

    public FeedbackSubjectAdapter(FeedbackSubjectAdapterCallback callback) {
        mCallback = callback;
        mSubjectClickListener = new OnSubjectClickListener();
        mFeedbackSubjects = new ArrayList<>();
    }

    @Override
    public @NonNull ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feedback_subject_item,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mSubject = mFeedbackSubjects.get(position);
        holder.mParent.setTag(holder.mSubject);
        holder.mParent.setTag(R.id.tag_integer_key, position);
        // Hide the divider below the last item
        View divider = holder.get(R.id.v_subject_divider);

        // For example, with 3 subjects, only position 2 hides its divider.
        if (position == getItemCount() - 1) {
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        TextView subjectView = (TextView) holder.get(R.id.tv_subject_name);
        subjectView.setText(holder.mSubject.name);

        int newStyleResId;
        // A selected subject gets the blue style and a visible check mark; the others get black
        // and a hidden check mark.
        if (holder.mSubject.selected) {
            newStyleResId = R.style.dialogTextStyleBlue;
            View chkView = holder.get(R.id.iv_selected);
            chkView.setVisibility(View.VISIBLE);
        } else {
            newStyleResId = R.style.dialogTextStyleBlack;

            View chkView = holder.get(R.id.iv_selected);
            chkView.setVisibility(View.INVISIBLE);
        }

        if (mCallback != null) {
            mCallback.changeTextStyle(subjectView, newStyleResId);
        }
    }

    @Override
    public int getItemCount() {
        return mFeedbackSubjects.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final String TAG = ViewHolder.class.getSimpleName();
        public final View mParent;
        FeedbackSubject mSubject;
        /**
         * Caches this row's child views by id, so binding does not search the layout again.
         */
        private final HViewHolder mViewHolder = new HViewHolder();

        public ViewHolder(View parent) {
            super(parent);
            mParent = parent;

            // HViewHolder put views
            putView(R.id.tv_subject_name);
            putView(R.id.iv_selected);
            putView(R.id.v_subject_divider);

            // apply custom font
            TextView tvTitle = (TextView) mViewHolder.get(R.id.tv_subject_name);
            if (tvTitle != null)
                FontHelper.setRobotoRegularFont(tvTitle);

            // Add click listener
            parent.setOnClickListener(mSubjectClickListener);
        }

        private void putView(int viewId) {
            View v = mParent.findViewById(viewId);
            // An id missing from the layout is skipped, so get() can return null for it, and it
            // logs when that happens.
            if (v != null) {
                mViewHolder.set(v);
            }
        }

        public final View get(int resId) {
            View res = mViewHolder.get(resId);
            if (res == null) {
                LogHelper.d(TAG, "get(" + resId + "), View res == NULL");
            }
            return res;
        }
    }
}
