/*
 * Shows customers in search results, one bound row per customer. Each row shows the display name
 * and an avatar. A tap on a row hands the customer and its holder to onItemSelected.
 */
package com.melretix.android.presentation.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melretix.android.databinding.ListItemCustomerSearchBinding;
import com.melretix.android.presentation.ui.widget.AvatarView;
import com.melretix.java.apiclient.model.Customer;
import com.jakewharton.rxbinding.view.RxView;

/** Adapter for customers in search results */
public abstract class CustomerSearchListAdapter
    extends TypedListAdapter<Customer, CustomerSearchListAdapter.ViewHolder> {

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(ListItemCustomerSearchBinding.inflate(LayoutInflater.from(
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
   * ViewHolder for a singular customer view
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {

    private ListItemCustomerSearchBinding binding;

    private AvatarView avatarView;

    public ViewHolder(ListItemCustomerSearchBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // The avatar view is kept so getAvatarView can give it to callers without going through the
      // binding.
      this.avatarView = binding.customerAvatar;
    }

    public AvatarView getAvatarView() {
      return avatarView;
    }

    /**
     * Bind values to view
     *
     * @param customer Customer object to bind
     */
    void bind(Customer customer) {
      binding.customerName.setText(customer.getDisplayName());

      // Transition names for animations
      binding.customerAvatar.updateTransitionNames(customer.getId());

      // Unlike the company row, this avatar also receives the customer's own avatar value,
      // together with the id and display name.
      binding.customerAvatar.loadAvatar(customer.getAvatar(), customer.getId(), customer
          .getDisplayName());

      // Applies the binding changes now, so a recycled row does not keep the previous customer's
      // values.
      binding.executePendingBindings();
    }
  }
}
