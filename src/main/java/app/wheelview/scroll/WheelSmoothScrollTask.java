/*
 * Timer tick that eases a picker wheel toward a target offset. Each run moves a tenth of the
 * distance still left, at least one pixel, posts a redraw and subtracts the step. It stops and
 * posts message 3000 once one pixel or less remains. It also stops when a non-looping wheel would
 * reach an end, undoing that step first.
 */
package app.wheelview.scroll;

import com.obbeza.presto.deals.utils.wheelview.view.PickerWheelView;

import java.util.TimerTask;

public final class WheelSmoothScrollTask extends TimerTask {

  private final PickerWheelView wheelView;

  private final int initialDistance;

  private int remainingDistance;

  // distance scrolled per tick toward the destination
  private int step;

  /**
   * Instantiates a new instance of {@code WheelSmoothScrollTask}.
   *
   * @param wheelView          the WheelView
   * @param remainingScrollPos the remaining y to scroll
   */
  public WheelSmoothScrollTask(final PickerWheelView wheelView, final int remainingScrollPos) {
    this.wheelView = wheelView;
    this.initialDistance = remainingScrollPos;
    this.remainingDistance = Integer.MAX_VALUE; // initial
    this.step = 0;
  }

  @Override
  public final void run() {
    if (remainingDistance == Integer.MAX_VALUE) {
      remainingDistance = initialDistance;
    }

    // For example, 57 remaining gives a step of 5, then 5 from 52, then 4 from 47. Once a tenth
    // truncates to zero, the step becomes plus or minus one.
    step = (int) (remainingDistance * 0.1F);
    if (step == 0) {
      if (remainingDistance < 0) {
        step = -1;
      } else {
        step = 1;
      }
    }

    if (Math.abs(remainingDistance) <= 1) {
      wheelView.cancelFuture();
      wheelView.getHandler().sendEmptyMessage(3000); // item selected
    } else {
      wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);
      if (!wheelView.isLoop()) {
        float itemHeight = wheelView.getItemHeight();
        float top = (-wheelView.getInitPosition()) * itemHeight;
        float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
        // An offset equal to either end also triggers the undo and stop.
        if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
          wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step); // cancel step
          wheelView.cancelFuture();
          wheelView.getHandler().sendEmptyMessage(3000); // item selected
          return;
        }
      }
      wheelView.getHandler().sendEmptyMessage(1000); // invalidate
      remainingDistance = remainingDistance - step;
    }
  }
}
