/*
 * Renders a list of detail items as rows, each with a label, a value and an optional section
 * header above it. Subclasses fill the protected items list, and the order of that list is the
 * order on screen. This class sends no change notifications itself, so the subclasses shown fill
 * items in their constructors.
 */
package com.melretix.android.presentation.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melretix.android.databinding.ListItemDetailBinding;
import com.melretix.android.presentation.mvp.model.IDetailItem;
import com.melretix.android.presentation.util.StringUtils;
import com.melretix.android.presentation.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailItemListAdapter extends RecyclerView.Adapter<DetailItemListAdapter.ViewHolder> {

  /**
   * The list is read directly on every count and bind.
   */
  protected List<IDetailItem> items = new ArrayList<>();

  static class ViewHolder extends RecyclerView.ViewHolder {
    ListItemDetailBinding binding;

    ViewHolder(ListItemDetailBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    private void bind(IDetailItem detailItem) {
      // Labels and headers are title-cased here, so callers may pass them in any case.
      binding.text1.setText(StringUtils.toTitleCase(detailItem.getLabel()));
      binding.text2.setText(detailItem.getValue());

      // The else branch hides the header again, so a recycled row does not show a header left from
      // another item.
      if (!TextUtils.isEmpty(detailItem.getHeader())) {
        binding.header.setText(StringUtils.toTitleCase(detailItem.getHeader()));
        binding.header.setVisibility(View.VISIBLE);
      } else {
        binding.header.setVisibility(View.GONE);
      }

      // Only items that ask for linking get UiUtils link processing on their value text.
      if (detailItem.shouldLinkify()) {
        UiUtils.addLinksAndStripUnderlines(binding.text2);
      }

      binding.executePendingBindings();
    }
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(ListItemDetailBinding.inflate(LayoutInflater.from(parent.getContext()),
                                                        parent,
                                                        false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.bind(getItem(position));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  private IDetailItem getItem(int position) {
    return items.get(position);
  }
}
