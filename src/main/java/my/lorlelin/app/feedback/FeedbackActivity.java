/*
 * Hosts the feedback form and serves as the FeedbackFragmentCallback for its fragments. It picks
 * the visitor or member form from the Intent's FORM_TYPE extra. It also handles keyboard hiding,
 * text styles and underlines, opening the subject list, keeping the selected subject, and sending
 * through FeedbackController with a progress view and a result alert. The subject list goes on the
 * back stack above the form, and onBackPressed plus posted runnables flip user-visible hints so
 * that the top fragment is the one marked visible.
 */
package my.lorlelin.app.feedback;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.feedback.data.FeedbackData;
import my.lorlelin.app.feedback.data.FeedbackSubject;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.view.ProgressView;

import skt.tmall.mobile.hybrid.activity.HBBaseActivity;
import skt.tmall.mobile.util.AlertUtil;

public class FeedbackActivity extends HBBaseActivity implements FeedbackFragmentCallback
{
	private static final String TAG = FeedbackActivity.class.getSimpleName();

	private FeedbackController mController;
	private ProgressView mIvProgressBar;

	private FeedbackSubject mSelectedFeedbackSubject;
	private Handler mMessageHandler;

	private int mFormType = FEEDBACK_VISITOR;
	private Fragment mFeedbackFragment;

	private FeedbackActivityCallback mFragmentCallback;
	private static final String FORM_TYPE = "FORM_TYPE";

	// 피드백 화면 형태 구분
	private static final int FEEDBACK_VISITOR = 0;
	private static final int FEEDBACK_MEMBER = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate( savedInstanceState );

		setContentView( R.layout.feedback_form_layout );

		// Runs on the main looper and overrides nothing. It is used only to post runnables, which
		// then run after the fragment work already queued by commit().
		mMessageHandler = new Handler( Looper.getMainLooper() )
		{
		};

		try
		{
			// A missing extra gives the visitor form. An unknown value is logged and leaves the
			// fragment null, so nothing is added to content_frame.
			mFormType = getIntent().getIntExtra( FORM_TYPE ,
												 FEEDBACK_VISITOR );

			switch( mFormType )
			{
				case FEEDBACK_VISITOR:
					mFeedbackFragment = FeedbackVisitorFragment.newInstance();
					break;

				case FEEDBACK_MEMBER:
					mFeedbackFragment = FeedbackMemberFragment.newInstance();
					break;

				default:
					CrashlyticsTraceHelper.logException( new RuntimeException( "Invalid feedback form type" ) );
					break;
			}

			if( mFeedbackFragment != null )
			{
				// 피드백 작성 화면 추가
				FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
				transaction.replace( R.id.content_frame ,
									 mFeedbackFragment );
				transaction.commit();
			}
		}
		catch( NullPointerException e )
		{
			CrashlyticsTraceHelper.logException( e );
		}

		mController = new FeedbackController( this );

		mIvProgressBar = ( ProgressView ) this.findViewById( R.id.pb_progressbar );
	}

	@Override
	public void onBackPressed()
	{
		FragmentManager fragmentManager = getSupportFragmentManager();
		int backStackEntryCnt = fragmentManager.getBackStackEntryCount();
		Log.d( TAG ,
			   "backStackEntry=" + backStackEntryCnt );

		// When the subject list is on top, it is marked not visible, and after super.onBackPressed
		// pops it, the form fragment is marked visible again. The tag lookup works because
		// onShowSubjectList uses the same name for the tag and the back stack entry. With an empty
		// back stack, only super.onBackPressed runs.
		if( backStackEntryCnt > 0 )
		{
			FragmentManager.BackStackEntry be = fragmentManager.getBackStackEntryAt( backStackEntryCnt - 1 );

			Fragment f = fragmentManager.findFragmentByTag( be.getName() );
			f.setUserVisibleHint( false );

			mMessageHandler.post( new Runnable()
			{
				@Override
				public void run()
				{
					mFeedbackFragment.setUserVisibleHint( true );
				}
			} );
		}

		super.onBackPressed();
	}

	@Override
	public void hideSoftKeyboard()
	{
		try
		{
			View currentFocusedView = this.getCurrentFocus();

			if( currentFocusedView != null )
			{
				InputMethodManager imm = ( InputMethodManager ) this.getSystemService( Activity.INPUT_METHOD_SERVICE );
				imm.hideSoftInputFromWindow( currentFocusedView.getWindowToken() ,
											 0 );
			}
		}
		catch( Exception e )
		{
			CrashlyticsTraceHelper.logException( e );
		}
	}

	@Override
	public void updateTextViewStyle( TextView textView ,
									 int styleId )
	{
		try
		{
			// The two-argument setTextAppearance is used below API 23. From API 23 on, the
			// single-argument form is used.
			if( Build.VERSION.SDK_INT < Build.VERSION_CODES.M )
			{
				textView.setTextAppearance( this ,
											styleId );
			}
			else
			{
				textView.setTextAppearance( styleId );
			}
		}
		catch( Exception e )
		{
			CrashlyticsTraceHelper.logException( e );
		}
	}

	@Override
	public void setUnderline( View v ,
							  boolean hasFocus ,
							  boolean hasError )
	{
		// An error line takes precedence over focus. Otherwise the focus state picks the focus or
		// normal line.
		if( hasError )
		{
			v.setBackgroundResource( R.drawable.feedback_error_line );
		}
		else
		{
			if( hasFocus )
			{
				v.setBackgroundResource( R.drawable.feedback_focus_line );
			}
			else
			{
				v.setBackgroundResource( R.drawable.feedback_normal_line );
			}
		}
	}

	@Override
	public void setCallback( FeedbackActivityCallback fragmentCallback )
	{
		this.mFragmentCallback = fragmentCallback;
	}

	@Override
	public void onShowSubjectList()
	{
		try
		{
			Fragment fragment = new FeedbackSubjectListFragment();

			FragmentManager fragmentManager = getSupportFragmentManager();

			FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.add( R.id.content_frame ,
					fragment ,
					FeedbackSubject.class.getSimpleName() );
			ft.addToBackStack( FeedbackSubject.class.getSimpleName() );
			ft.commit();

			// Once the queued transaction has run, the top back stack entry is the subject list,
			// and it is marked visible.
			mMessageHandler.post( new Runnable()
			{
				@Override
				public void run()
				{
					int backStackEntryCnt = getSupportFragmentManager().getBackStackEntryCount();
					Log.d( TAG ,
						   "addFragment - backStackEntryCnt = " + backStackEntryCnt );

					if( backStackEntryCnt > 0 )
					{
						FragmentManager.BackStackEntry be = getSupportFragmentManager().getBackStackEntryAt( backStackEntryCnt - 1 );

						Fragment f = getSupportFragmentManager().findFragmentByTag( be.getName() );

						f.setUserVisibleHint( true );
					}
				}
			} );
		}
		catch( NullPointerException e )
		{
			CrashlyticsTraceHelper.logException( e );
		}
	}

	@Override
	public void onSubjectListBack()
	{
		onBackPressed();
	}

	@Override
	public void onFeedbackPressBack()
	{
		onBackPressed();
	}

	@Override
	public List<FeedbackSubject> getSubjectList()
	{
		return mController.getSubjectList();
	}

	@Override
	public void onSubjectSelected( FeedbackSubject feedbackSubject )
	{
		Log.d( TAG ,
			   "onSubjectSelected: " + feedbackSubject );
		// Kept until the form reads it through getSelectedSubject. It stays null until a subject
		// is chosen.
		mSelectedFeedbackSubject = feedbackSubject;
	}

	@Override
	public FeedbackSubject getSelectedSubject()
	{
		Log.d( TAG ,
			   "getSelectedSubject: " + mSelectedFeedbackSubject );
		return mSelectedFeedbackSubject;
	}

	@Override
	public void sendEmail( FeedbackData feedbackData )
	{
		Log.d( TAG ,
			   "sendEmail: send feedback data to controller" );

		try
		{
			// The progress view is shown before the send and hidden in the result callback
			// whatever the outcome.
			if( mIvProgressBar != null )
			{
				mIvProgressBar.show( true );
			}
		}
		catch( Exception e )
		{
			CrashlyticsTraceHelper.logException( e );
		}

		mController.sendEmail( feedbackData ,
							   new FeedbackTaskSendEmail.SendEmailResultCallback()
							   {
								   @Override
								   public void onSendResult( boolean success )
								   {
									   try
									   {
										   if( mIvProgressBar != null )
										   {
											   mIvProgressBar.show( false );
										   }
									   }
									   catch( Exception e )
									   {
										   CrashlyticsTraceHelper.logException( e );
									   }

									   try
									   {
										   // The success alert's button finishes the activity. The
										   // failure alert has no listener, so it only closes and
										   // the form stays open for another try.
										   if( success )
										   {
											   AlertUtil dialog = new AlertUtil( FeedbackActivity.this ,
																				 R.string.feedback_send_inquiry_done_title );
											   dialog.setPositiveButton( R.string.feedback_send_inquiry_done_comfirm_button_label ,
																		 new DialogInterface.OnClickListener()
																		 {
																			 @Override
																			 public void onClick( final DialogInterface dialog ,
																								  final int which )
																			 {
																				 try
																				 {
																					 finish();
																				 }
																				 catch( Exception e )
																				 {
																					 CrashlyticsTraceHelper.logException( e );
																				 }
																			 }
																		 } );
											   dialog.show( FeedbackActivity.this );
										   }
										   else
										   {
											   AlertUtil dialog = new AlertUtil( FeedbackActivity.this ,
																				 R.string.feedback_send_inquiry_fail_title );
											   dialog.setPositiveButton( R.string.feedback_send_inquiry_done_comfirm_button_label ,
																		 null );
											   dialog.show( FeedbackActivity.this );
										   }
									   }
									   catch( Exception e )
									   {
										   CrashlyticsTraceHelper.e( TAG ,
																	 "sendEmail Exception:%s" ,
																	 e.getMessage() );
										   CrashlyticsTraceHelper.logException( e );
									   }
								   }
							   } );
	}

	@Override
	public void getFeedbackData( FeedbackData feedbackData )
	{
		// Returns nothing. The given object is passed to FeedbackController.updateFeedbackData
		// together with this activity.
		FeedbackController.updateFeedbackData( this ,
											   feedbackData );
	}
}
