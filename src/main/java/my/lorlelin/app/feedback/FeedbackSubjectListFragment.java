/*
 * Shows the host activity's feedback subjects in a vertical RecyclerView and passes user actions
 * back to that host. onAttach stores the host as FeedbackFragmentCallback, and onCreateView then
 * reads the subject list and current selection from it. Tapping the back box or a subject both end
 * in onSubjectListBack. The adapter's selection reaches the host through onSubjectSelected only
 * when the page is hidden, and style requests from the adapter are forwarded to the host.
 */
package my.lorlelin.app.feedback;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import my.lorlelin.app.R;
import my.lorlelin.app.util.FontHelper;

public class FeedbackSubjectListFragment
        extends Fragment
        implements FeedbackSubjectAdapter.FeedbackSubjectAdapterCallback{
    private static final String TAG = FeedbackSubjectListFragment.class.getSimpleName();
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not attached
     * to a host.
     */
    private FeedbackFragmentCallback mListener;
    private FeedbackSubjectAdapter mAdapter;
    private View mRootView;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState){
        mRootView = inflater.inflate(
                R.layout.fragment_feedback_subject_list,
                container,
                false);

        TextView subjectHeader = (TextView)mRootView.findViewById(R.id.text_subject_header);
        if(mListener != null){
            FontHelper.setRobotoRegularBoldFont(subjectHeader);
        }

        FrameLayout backBox = (FrameLayout)mRootView.findViewById(R.id.framelayout_backbox);
        backBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick_Back();
            }
        });

        // The fragment passes itself as the adapter callback, so subject taps and style requests
        // come back through onClick_Subject and changeTextStyle.
        mAdapter = new FeedbackSubjectAdapter(this);
        mAdapter.setFeedbackSubjects(mListener.getSubjectList());
        final RecyclerView subjectRecyclerView = (RecyclerView)mRootView.findViewById(R.id.recyclerview_subject);
        subjectRecyclerView.setHasFixedSize(false);
        subjectRecyclerView.setAdapter(mAdapter);
        subjectRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Set after the list is loaded so the host's current choice is marked when the page opens.
        mAdapter.setSelectedSubject(mListener.getSelectedSubject());

        return mRootView;
    }

    private void onClick_Back(){
        mListener.onSubjectListBack();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the callback fails at once instead of later
        // in onCreateView.
        if (context instanceof FeedbackFragmentCallback) {
            mListener = (FeedbackFragmentCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, "onDetach: ");
        // Dropping the reference keeps a detached fragment from holding on to the activity.
        mListener  = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Report the chosen subject when this page is hidden
        if(isVisibleToUser==false && mListener != null && mAdapter != null){
            mListener.onSubjectSelected(mAdapter.getSelectedSubject());
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public final void onClick_Subject() {
        // Picking a subject closes the list like back does; the pick itself is reported once this
        // page becomes hidden.
        onClick_Back();
    }

    @Override
    public final void changeTextStyle(TextView textView, int style) {
        if(mListener!=null) {
            mListener.updateTextViewStyle(textView, style);
        }
    }
}
