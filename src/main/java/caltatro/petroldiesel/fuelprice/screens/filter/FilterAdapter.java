/*
 * RecyclerView adapter that shows FilterItem rows through data binding and reports taps to an
 * ItemClickHandler. ListAdapter diffs each submitted list with DIFF_CALLBACK. That callback keys
 * rows by city id and compares the checked state and the city's id, name and state name. When only
 * the checked flag differs, it supplies a Bundle payload.
 */
package caltatro.petroldiesel.fuelprice.screens.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import caltatro.petroldiesel.fuelprice.R;
import caltatro.petroldiesel.fuelprice.binding.FilterBinding;

public final class FilterAdapter extends ListAdapter<FilterItem,
		FilterAdapter.FilterViewHolder> {

	/**
	 * Shared by every holder, since the holders are inner classes that read it directly.
	 */
	private final ItemClickHandler handler;

	public FilterAdapter(ItemClickHandler handler) {
		super(DIFF_CALLBACK);
		Intrinsics.checkParameterIsNotNull(handler, "handler");
		this.handler = handler;
	}

	@Override
	public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
		// Attach is false because the RecyclerView adds the holder's view itself. The binding is a
		// FilterBinding only while item_filter generates one.
		FilterBinding binding = DataBindingUtil.inflate(
				LayoutInflater.from(viewGroup.getContext()),
				R.layout.item_filter,
				viewGroup,
				false);
		Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(\u2026filter, viewGroup, false)");
		return new FilterViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(FilterViewHolder holder, int position) {
		Intrinsics.checkParameterIsNotNull(holder, "holder");
		// getItem reads from the list last submitted to ListAdapter.
		FilterItem item = getItem(position);
		Intrinsics.checkExpressionValueIsNotNull(item, "getItem(position)");
		holder.bind(item);
	}

	/**
	 * Non-static so that its click listener can reach the adapter's handler.
	 */
	public final class FilterViewHolder extends RecyclerView.ViewHolder {

		private final FilterBinding binding;

		public FilterViewHolder(FilterBinding filterBinding) {
			super(filterBinding.getRoot());
			Intrinsics.checkParameterIsNotNull(filterBinding, "filterBinding");
			this.binding = filterBinding;
		}

		public final void bind(final FilterItem filterItem) {
			Intrinsics.checkParameterIsNotNull(filterItem, "filterItem");
			// executePendingBindings applies the new item immediately rather than on the next
			// frame, so a recycled row does not briefly show the previous item's values.
			this.binding.setViewModel(filterItem);
			this.binding.executePendingBindings();

			// The listener is replaced on every bind and captures this filterItem, so a tap
			// reports the item bound most recently.
			this.binding.getRoot()
					.setOnClickListener(
							new View.OnClickListener() {
								@Override
								public final void onClick(View view) {
									handler.onItemClick(filterItem);
								}
							});
		}
	}

	public interface ItemClickHandler {

		void onItemClick(FilterItem filterItem);
	}

	private static final DiffUtil.ItemCallback<FilterItem> DIFF_CALLBACK =
			new DiffUtil.ItemCallback<FilterItem>() {
		@Override
		public boolean areContentsTheSame(FilterItem oldItem, FilterItem newItem) {
			// All four values must match. For example, a renamed city under the same id counts as
			// changed and is rebound.
			return oldItem.getChecked() == newItem.getChecked() && Intrinsics.areEqual(oldItem.getCity().getCityId(),
					newItem.getCity().getCityId()) && Intrinsics.areEqual(oldItem.getCity().getCityName(),
					newItem.getCity().getCityName()) && Intrinsics.areEqual(oldItem.getCity().getStateName(),
					newItem.getCity().getStateName());
		}

		@Override
		public boolean areItemsTheSame(FilterItem oldItem, FilterItem newItem) {
			// Rows are identified only by city id, so two entries with the same id are treated as
			// the same row.
			return Intrinsics.areEqual(oldItem.getCity().getCityId(), newItem.getCity().getCityId());
		}

		@Override
		public Object getChangePayload(FilterItem oldItem, FilterItem newItem) {
			Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
			Intrinsics.checkParameterIsNotNull(newItem, "newItem");
			// For example, checked going from false to true yields a Bundle with PAYLOAD_CHECKED
			// set to true. Any other change falls back to the default, which returns null. Since
			// only the two-argument onBindViewHolder is overridden here, a payload still leads to
			// a full bind.
			if (oldItem.getChecked() != newItem.getChecked()) {
				Bundle diff = new Bundle();
				diff.putBoolean("PAYLOAD_CHECKED", newItem.getChecked());
				return diff;
			}
			return super.getChangePayload(oldItem, newItem);
		}
	};
}
