/*
 * Click handler that dismisses the current popover through SPopoverManager and deselects the
 * sender view of the given HBPopover.
 */
package skt.tmall.mobile.hybrid.components.impl;

import android.view.View;

import skt.tmall.mobile.manager.SPopoverManager;

public final class PopoverCloseListener implements View.OnClickListener {
	private final HBPopover popover;

	public PopoverCloseListener(final HBPopover popover) {
		this.popover = popover;
	}

	@Override
	public void onClick(final View v) {
		SPopoverManager.getInstance().clearPopover();
		this.popover.sender.setSelected(false);
	}
}
