/*
 * Shows macros grouped into folders as one flat list, in which an expanded folder's macros sit
 * right after it. data holds the top-level entries built once from the constructor's macros.
 * filteredData holds the rows on screen and changes through taps and filter. Tapping an expanded
 * folder collapses it, tapping a collapsed folder expands it, and tapping a macro calls
 * onMacroSelected. filter rebuilds the list with every folder expanded, then removes macros that
 * don't match and folders left with no matching macros.
 */
package com.melretix.android.presentation.ui.adapters;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melretix.android.R;
import com.melretix.android.databinding.ListItemMacroBinding;
import com.melretix.android.presentation.mvp.model.MacroViewModel;
import com.melretix.android.presentation.util.StringUtils;
import com.melretix.android.presentation.util.VectorUtils;
import com.melretix.java.apiclient.model.Macro;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MacroListAdapter extends RecyclerView.Adapter<MacroListAdapter.ViewHolder> {

  private List<MacroViewModel> data;
  /**
   * The indices of this list are the adapter positions used by the click handler and the notify
   * calls.
   */
  private List<MacroViewModel> filteredData;

  public MacroListAdapter(List<Macro> macros) {
    data = MacroViewModel.create(macros);
    // A separate list, so inserting and removing rows leaves data unchanged.
    filteredData = new ArrayList<>(data);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ViewHolder vh = new ViewHolder(ListItemMacroBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    // The listener is set once per holder and reads the position at tap time. NO_POSITION is
    // skipped, which can happen while the layout is being updated.
    vh.itemView.setOnClickListener((View v) -> {
      int adapterPosition = vh.getAdapterPosition();
      if (adapterPosition != RecyclerView.NO_POSITION) {
        MacroViewModel macroViewModel = getItem(adapterPosition);
        if (macroViewModel.isFolder && macroViewModel.isExpanded) {
          macroViewModel.isExpanded = false;

          // Collapsing assumes the folder's children sit right after it. For example, a folder at
          // 2 with 3 visible macros removes indices 5, 4, 3, going downward so earlier indices
          // don't shift.
          int numOfMacros = 0;
          // Counts the child rows that follow the folder and stops at the next folder, at a macro
          // that is not in this folder, or at the end of the list.
          for (int j = adapterPosition + 1; j < filteredData.size(); j++) {
            MacroViewModel child = filteredData.get(j);
            if (child.isFolder || !macroViewModel.macros.contains(child.macros.get(0))) { break; }
            numOfMacros++;
          }
          int end = adapterPosition + numOfMacros;

          for (int i = end; i > adapterPosition; i--) {
            filteredData.remove(i);
          }

          // The folder row is redrawn so its indicator icon changes, and then the removed range is
          // reported.
          notifyItemChanged(adapterPosition);
          notifyItemRangeRemoved(adapterPosition + 1, numOfMacros);
        } else if (macroViewModel.isFolder) {
          macroViewModel.isExpanded = true;

          // Expanding inserts every macro in the folder, even if a filter had left only some of
          // them. For example, a folder at 1 with two macros inserts rows at 2 and 3 and reports
          // the range starting at 2 with a count of 2.
          int start = adapterPosition + 1;
          int numOfMacros = macroViewModel.macros.size();
          for (int i = start; i < numOfMacros + start; i++) {
            Macro macro = macroViewModel.macros.get(i - start);
            // Every child gets the name of the folder's last macro, which is the same value that
            // filter passes.
            filteredData.add(i, new MacroViewModel(macro.getName(),
                                                   macro,
                                                   macroViewModel.macros.get(macroViewModel
                                                                                 .macros.size() - 1)
                                                       .getName()));
          }

          notifyItemChanged(adapterPosition);
          notifyItemRangeInserted(start, numOfMacros);
        } else {
          // A non-folder row wraps a single macro at index 0.
          onMacroSelected(macroViewModel.macros.get(0));
        }
      }
    });
    return vh;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.binding.setMacroViewModel(getItem(position));
    holder.binding.executePendingBindings();
  }

  @Override
  public int getItemCount() {
    return filteredData.size();
  }

  /**
   * Layouts that use the expandCollapseIcon attribute call this method. An expanded folder gets
   * the collapse icon and a collapsed folder gets the expand icon. A macro row passes icon 0, the
   * same value used for the other three positions.
   */
  @BindingAdapter("expandCollapseIcon")
  public static void getFolderIndicator(TextView textView, MacroViewModel macroViewModel) {
    int icon = 0;
    if (macroViewModel.isFolder) {
      if (macroViewModel.isExpanded) {
        icon = R.drawable.svg_collapse;
      } else {
        icon = R.drawable.svg_expand;
      }
    }
    VectorUtils.setCompoundVectorDrawables(textView, 0, 0, icon, 0);
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    ListItemMacroBinding binding;

    ViewHolder(ListItemMacroBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  public MacroViewModel getItem(int position) {
    return filteredData.get(position);
  }

  public abstract void onMacroSelected(Macro macro);

  public void filter(String text) {
    // Null or empty data returns without changing the list or sending a notification.
    if (data == null || data.isEmpty()) { return; }

    filteredData.clear();

    for (MacroViewModel macroViewModel : data) {
      filteredData.add(macroViewModel);

      if (macroViewModel.isFolder) {
        // Every folder is marked expanded and followed by all its macros, so even empty text
        // leaves the list fully expanded.
        macroViewModel.isExpanded = true;
        String lastMacroInFolderName =
            macroViewModel.macros.get(macroViewModel.macros.size() - 1).getName();
        for (Macro macro : macroViewModel.macros) {
          filteredData.add(new MacroViewModel(macro.getName(), macro, lastMacroInFolderName));
        }
      }
    }
    // Macro names are matched case-insensitively as substrings. Folders are kept in this pass and
    // pruned below.
    if (!StringUtils.isEmpty(text)) {
      Iterator<MacroViewModel> iterator = filteredData.iterator();
      while (iterator.hasNext()) {
        MacroViewModel macroViewModel = iterator.next();
        if (!macroViewModel.isFolder &&
            !macroViewModel.name.toUpperCase().contains(text.toUpperCase())) {
          iterator.remove();
        }
      }
      // Drop folders left without any matching macro
      for (int i = filteredData.size() - 1; i >= 0; i--) {
        // The loop walks backwards. A folder at the last index has no macros after it, and a
        // folder directly followed by another folder is empty. For example, [F1, F2, m] drops F1
        // and [F1, m, F2] drops F2.
        if (i == filteredData.size() - 1) {
          if (filteredData.get(i).isFolder) {
            filteredData.remove(i);
          }
        } else {
          if (filteredData.get(i).isFolder && filteredData.get(i + 1).isFolder) {
            filteredData.remove(i);
          }
        }
      }
    }
    // The whole list may have changed, so everything is refreshed instead of reporting ranges.
    notifyDataSetChanged();
  }
}
