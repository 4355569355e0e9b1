package app.wheelview.scroll;

import android.os.Handler;
import android.os.Message;

import com.obbeza.presto.deals.utils.wheelview.view.PickerWheelView;

/**
 * Carries out wheel updates posted by the timer tasks: 1000 invalidate, 2000 fling settle, 3000
 * item selected. These codes must match the tasks' sendEmptyMessage values. Other codes are
 * ignored.
 */
public final class WheelMessageHandler extends Handler {
  private final PickerWheelView wheelView;

  /**
   * Instantiates a new instance of {@code WheelMessageHandler}.
   *
   * @param wheelView the wheelview
   */
  public WheelMessageHandler(final PickerWheelView wheelView) {
    this.wheelView = wheelView;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {

      case 1000: // invalidate
        wheelView.invalidate();
        break;

      case 2000: // smooth scroll
        wheelView.smoothScroll(PickerWheelView.ACTION.FLING);
        break;

      case 3000: // item selected
        wheelView.onItemSelected();
        break;

      default:
        break;
    }


  }

}
