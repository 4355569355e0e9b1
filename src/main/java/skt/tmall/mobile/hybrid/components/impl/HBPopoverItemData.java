/*
 * Holds one popover row: the link to open, its label and optional icon.
 */
package skt.tmall.mobile.hybrid.components.impl;

public final class HBPopoverItemData {
	String request = "";
	String text = "";
	HBIconData icon = null;

	public HBPopoverItemData() {
		super();
	}
}
