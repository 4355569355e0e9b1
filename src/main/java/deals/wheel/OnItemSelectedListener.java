/*
 * Single-method callback that receives the selected item's integer position.
 */
package deals.wheel;

public interface OnItemSelectedListener {
	void onItemSelected(int position);
}
