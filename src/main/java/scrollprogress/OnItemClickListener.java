/*
 * Callback that hands back the model of a clicked list item.
 */
package scrollprogress;

public interface OnItemClickListener<Model> {
    void onItemClick(Model model);
}
