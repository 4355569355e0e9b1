/*
 * Timer tick that animates a fling on a picker wheel. Each run moves the scroll offset by a
 * hundredth of the current velocity, bounces off the ends when the wheel does not loop, moves the
 * velocity 20 toward zero and posts message 1000. Once the speed is within 20, it cancels the
 * future and posts 2000 instead.
 */
package app.wheelview.scroll;

import com.obbeza.presto.deals.utils.wheelview.view.PickerWheelView;

import java.util.TimerTask;

public final class WheelFlingTask extends TimerTask {

  private final PickerWheelView wheelView;

  private final float velocity;

  private float currentVelocity;


  /**
   * Instantiates a new instance of {@code WheelFlingTask}.
   *
   * @param wheelView the wheelview
   * @param velocityY the velocity of the fling
   */
  public WheelFlingTask(final PickerWheelView wheelView, final float velocityY) {
    this.wheelView = wheelView;
    this.velocity = velocityY;
    // Integer.MAX_VALUE marks that the first run has not yet clamped the starting velocity.
    this.currentVelocity = Integer.MAX_VALUE; // initial
  }

  @Override
  public final void run() {

    if (currentVelocity == Integer.MAX_VALUE) {
      // For example, a velocity of 3500 starts at 2000, -5000 starts at -2000, and 800 stays 800.
      if (Math.abs(velocity) > 2000F) {
        if (velocity > 0.0F) {
          currentVelocity = 2000F;
        } else {
          currentVelocity = -2000F;
        }
      } else {
        currentVelocity = velocity;
      }
    }

    if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20F) {
      wheelView.cancelFuture();
      wheelView.getHandler().sendEmptyMessage(2000); // smooth scroll
      return;
    }

    // At 2000 the first step is 20 pixels. The cast truncates, so speeds between 20 and 100 move
    // nothing while still decaying.
    final int dy = (int) (currentVelocity / 100F);
    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - dy);
    if (!wheelView.isLoop()) {
      float itemHeight = wheelView.getItemHeight();
      float top = (-wheelView.getInitPosition()) * itemHeight;
      float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
      if (wheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
        top = wheelView.getTotalScrollY() + dy;
      } else if (wheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
        bottom = wheelView.getTotalScrollY() + dy;
      }

      if (wheelView.getTotalScrollY() <= top) {
        // Hitting an end pins the offset there and sets a speed of 40 away from it. The decay
        // below cuts that to 20, so the next run stops the fling.
        currentVelocity = 40F;
        wheelView.setTotalScrollY((int) top);
      } else if (wheelView.getTotalScrollY() >= bottom) {
        wheelView.setTotalScrollY((int) bottom);
        currentVelocity = -40F;
      }
    }

    if (currentVelocity < 0.0F) {
      currentVelocity = currentVelocity + 20F;
    } else {
      currentVelocity = currentVelocity - 20F;
    }

    wheelView.getHandler().sendEmptyMessage(1000); // invalidate
  }
}
