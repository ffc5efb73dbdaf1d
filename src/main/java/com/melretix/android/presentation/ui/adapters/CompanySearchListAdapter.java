/*
 * Shows companies in search results, one bound row per company. Each row shows the company name
 * and an avatar built from the company id and name. A tap on a row hands the company and its
 * holder to onItemSelected.
 */
package com.melretix.android.presentation.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melretix.android.databinding.ListItemCompanySearchBinding;
import com.melretix.android.presentation.ui.widget.AvatarView;
import com.melretix.java.apiclient.model.Company;
import com.jakewharton.rxbinding.view.RxView;

/** Adapter for companies in search results */
public abstract class CompanySearchListAdapter
    extends TypedListAdapter<Company, CompanySearchListAdapter.ViewHolder> {

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(ListItemCompanySearchBinding.inflate(LayoutInflater.from(
        parent.getContext()), parent, false));
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, int position) {
    holder.bind(getItem(position));
    // A click subscription is made on every bind. A tap looks up the item again using the position
    // this bind received.
    RxView.clicks(holder.itemView)
        .subscribe(o -> onItemSelected(getItem(position), holder));
  }

  /**
   * ViewHolder for a singular company view
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {

    private ListItemCompanySearchBinding binding;

    private AvatarView avatarView;

    public ViewHolder(ListItemCompanySearchBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // The avatar view is kept so getAvatarView can give it to callers without going through the
      // binding.
      this.avatarView = binding.avatar;
    }

    public AvatarView getAvatarView() {
      return avatarView;
    }

    /**
     * Bind values to view
     *
     * @param company Company object to bind
     */
    void bind(Company company) {
      binding.name.setText(company.getName());

      // Transition names for animations
      binding.avatar.updateTransitionNames(company.getId());

      // The company avatar is built from its id and name only; no stored image is passed here.
      binding.avatar.loadAvatar(company.getId(), company.getName());

      // Applies the binding changes now, so a recycled row does not keep the previous company's
      // values until a later frame.
      binding.executePendingBindings();
    }
  }
}
