/*
 * An expandable category tree shown as a single flat RecyclerView list, where flatList holds the
 * visible rows in display order and each row's level sets its indent. The constructor builds the
 * first rows on a background thread (the path down to a preselected category plus its children, or
 * the top-level list) and swaps them in on the main thread. Clicking a row makes it the selected
 * one, drops every deeper row shown, and inserts its children under it; clicking the selected row
 * again collapses its children. Binding works out the tick, indent and arrow from selected and
 * from whether a category's first child is currently in flatList.
 */
package my.lorlelin.app.search;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import my.lorlelin.app.R;
import my.lorlelin.app.util.Common;
import my.lorlelin.app.util.FontHelper;
import my.lorlelin.app.view.PostfixedEditText;

public class CategoryAdapter
    extends RecyclerView.Adapter
{
  private static final String TAG = CategoryAdapter.class.getSimpleName();

  public final class ViewHolder
      extends RecyclerView.ViewHolder
  {

    /**
     * Shows the category name with the product count appended as a grey postfix.
     */
    PostfixedEditText textView;
    ImageView imgTick;
    /**
     * Set on each bind, so the click listener always acts on the category currently shown in this
     * row.
     */
    ICategoryInterface category = null;
    ImageView imgState;

    public ViewHolder(View itemView)
    {
      super(itemView);
      textView = (PostfixedEditText) itemView.findViewById(R.id.txt);
      imgTick = (ImageView) itemView.findViewById(R.id.img_tick);
      imgState = (ImageView) itemView.findViewById(R.id.img_state);

      itemView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          if(category != null)
          {
            if(selected == category)
            {
              // A selected category with a null id ignores repeat clicks; bind also hides the
              // arrow for such rows.
              if(category.getId() == null)
                return;

              List<ICategoryInterface> subCats = category.getSubCategories();

              // collapse the selected category if its children are shown
              if(!subCats.isEmpty())
              {
                // The category counts as expanded when its first child is among the shown rows.
                // Each child's index is taken before it is removed so the removal notice matches
                // the list at that moment.
                if(flatList.contains(subCats.get(0)))
                {
                  for(ICategoryInterface subCat : subCats)
                  {
                    final int index = flatList.indexOf(subCat);
                    flatList.remove(subCat);
                    notifyItemRemoved(index);
                  }

                  notifyItemChanged(flatList.indexOf(category));
                  return;
                }
              }

            }

            ListIterator<ICategoryInterface> flatListIterator = flatList.listIterator();
            while(flatListIterator.hasNext())
            {
              // The index is read before next(), and after a remove the iterator's indices shift
              // down, so each notice uses the row's current position. Example: rows [A(1), A1(2),
              // B(1)] and a click on B: A1 is removed at index 1, then B, now at index 1, is
              // rebound.
              int nextIndex = flatListIterator.nextIndex();
              ICategoryInterface fl = flatListIterator.next();
              if((fl != category) && (fl.getLevel() > category.getLevel()))
              {
                flatListIterator.remove();
                notifyItemRemoved(nextIndex);
              }
              // The old selection loses its tick and rows at the clicked level may flip their
              // arrow, so they are rebound.
              if((fl == selected) || (fl.getLevel() == category.getLevel()))
                notifyItemChanged(nextIndex);
            }

            // Updated before the rebinds below so bind moves the tick to the clicked row.
            selected = category;

            int fi = flatList.indexOf(selected);
            notifyItemChanged(fi);

            int indexInFlat = flatList.indexOf(category);

            List<ICategoryInterface> subCategories = category.getSubCategories();

            // The clicked row's children go directly under it; any deeper rows were already
            // removed by the loop above, so none are shown twice.
            flatList.addAll(indexInFlat + 1, subCategories);
            notifyItemRangeInserted(indexInFlat + 1, subCategories.size());

            Iterator<ICategoryInterface> flatListIterator2 = flatList.iterator();
            while(flatListIterator2.hasNext())
            {
              ICategoryInterface subCat = flatListIterator2.next();
              // Siblings with children are rebound so their arrows show them as collapsed.
              if(subCat != selected)
                if(subCat.getLevel() == selected.getLevel())
                  if(!subCat.getSubCategories().isEmpty())
                    notifyItemChanged(flatList.indexOf(subCat));
            }

          }

        }
      });

    }

  }

  /**
   * Replaced wholesale by the background build in the constructor; it is empty until that result
   * is posted.
   */
  public List<ICategoryInterface> flatList = new ArrayList<>();
  List<ICategoryInterface> categoryList;
  /**
   * The ticked category; null until a click or the constructor's fallback to rootCategory.
   */
  public ICategoryInterface selected = null;

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {

    final ViewHolder viewHolder = (ViewHolder) holder;

    ICategoryInterface ici = flatList.get(position);

    viewHolder.category = ici;
    // Levels 1 and 2 get no indent; level 3 is indented 32dp and level 4 64dp.
    int level = ici.getLevel() - 2;
    if(level < 0)
      level = 0;
    viewHolder.textView.setText(ici.getName());
    viewHolder.textView.setPostfix("(" + ici.getProductCount() + ")");
    int paddingLeft = level * Common.dpToPx(32);
    viewHolder.itemView.setPadding(paddingLeft, viewHolder.itemView.getPaddingTop(), 0, viewHolder.itemView.getPaddingTop());

    if(ici.equals(selected))
    {
      viewHolder.imgTick.setImageResource(R.drawable.ic_check_blue);
      viewHolder.textView.setTextColor(Color.parseColor("#4d6ccd"));
    }
    else
    {
      viewHolder.imgTick.setImageDrawable(null);
      viewHolder.textView.setTextColor(Color.parseColor("#222222"));
    }

    List<ICategoryInterface> subCategories = ici.getSubCategories();
    if(subCategories.isEmpty() || (ici.getId() == null))
    {
      viewHolder.imgState.setVisibility(View.GONE);
      viewHolder.imgState.setImageDrawable(null);
    }
    else
    {
      ICategoryInterface child = subCategories.get(0);
      // Up arrow when the first child is shown (expanded), down arrow otherwise.
      viewHolder.imgState.setImageResource(flatList.contains(child) ? R.drawable.vop_up : R.drawable.vop_down);
      viewHolder.imgState.setVisibility(View.VISIBLE);
    }

  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.category_item, parent, false);

    ViewHolder vh = new ViewHolder(view);

    FontHelper.setRobotoRegularFont(vh.textView);
    vh.textView.setPostfixTextColor(Color.parseColor("#757575"));

    return vh;
  }

  public CategoryAdapter(List<ICategoryInterface> categoryList, final ICategoryInterface selected, final ICategoryInterface rootCategory)
  {
    this.categoryList = categoryList;
    this.selected = selected;
    // The rows are built on a separate thread and handed to flatList on the main thread, so the
    // item count stays 0 until notifyDataSetChanged.
    new Thread(
        new Runnable()
        {
          @Override
          public void run()
          {
            final List<ICategoryInterface> newFlat;
            if(CategoryAdapter.this.selected != null)
            {
              // The head entry is kept out while the path to the selection is flattened, then put
              // back at the front of the rows. categoryList must not be empty here.
              List<ICategoryInterface> rest = new ArrayList<>(CategoryAdapter.this.categoryList);
              ICategoryInterface top = rest.remove(0);

              newFlat = getFullFlat(rest);

              List<ICategoryInterface> subCategories = CategoryAdapter.this.selected.getSubCategories();

              // If the selection was not found, indexOf gives -1 and its children are inserted at
              // the front.
              int indexInFlat = newFlat.indexOf(CategoryAdapter.this.selected);

              newFlat.addAll(indexInFlat + 1, subCategories);

              newFlat.add(0, top);

            }
            else
            {
              // Without a preselection only the top-level categories are shown.
              newFlat = new ArrayList<>();
              for(ICategoryInterface categoryInterface : CategoryAdapter.this.categoryList)
              {
                newFlat.add(categoryInterface);
              }

            }

            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
              @Override
              public void run()
              {
                flatList = newFlat;
                // rootCategory is ticked only when nothing was preselected.
                if(CategoryAdapter.this.selected == null)
                  CategoryAdapter.this.selected = rootCategory;
                notifyDataSetChanged();
              }
            });

          }
        }
    ).start();

  }

  /**
   * Walks down the tree to the level that holds selected. If the given list contains selected, the
   * list itself is returned; otherwise the first entry whose subtree yields rows gets those rows
   * inserted right after it, and an empty result means selected is not in this subtree. Example:
   * [A, B] where B has [B1, B2] and B2 is selected: A's subtree gives nothing, B's gives [B1, B2],
   * so the result is [A, B, B1, B2].
   */
  final List<ICategoryInterface> getFullFlat(List<ICategoryInterface> categoryInterfaces)
  {

    final List<ICategoryInterface> ret = new ArrayList<>();

    if(categoryInterfaces == null)
      return ret;

    if(categoryInterfaces.contains(selected))
    {
      ret.addAll(categoryInterfaces);
    }
    else
    {
      for(final ICategoryInterface top : categoryInterfaces)
      {
        List<ICategoryInterface> subcats = top.getSubCategories();
        List<ICategoryInterface> subCatFlat = getFullFlat(subcats);
        if(subCatFlat.isEmpty())
          continue;

        ret.addAll(categoryInterfaces);

        int indexOf = ret.indexOf(top);
        ret.addAll(indexOf + 1, subCatFlat);
        break;

      }

    }

    return ret;
  }

  @Override
  public final int getItemCount()
  {
    return flatList.size();
  }

}
