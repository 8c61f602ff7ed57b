package caltatro.petroldiesel.fuelprice.screens.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import k.x.d.h_2;

import caltatro.petroldiesel.fuelprice.R;
import caltatro.petroldiesel.fuelprice.binding.FilterBinding;

/**
 * Row identity is the city id, so a city's row is kept when only its checked flag or names change.
 */
public final class FilterAdapter extends ListAdapter<FilterItem,
		FilterAdapter.FilterViewHolder> {

	private final ItemClickHandler handler;

	public FilterAdapter(ItemClickHandler handler) {
		super(DIFF_CALLBACK);
		h_2.c(handler, "handler");
		this.handler = handler;
	}

	@Override
	public FilterViewHolder o(ViewGroup viewGroup, int viewType) {
		h_2.c(viewGroup, "viewGroup");
		// Attach is false because the RecyclerView adds the holder's view itself.
		ViewDataBinding binding = DataBindingUtil.inflate(
				LayoutInflater.from(viewGroup.getContext()),
				R.layout.item_filter,
				viewGroup,
				false);
		h_2.b(binding, "DataBindingUtil.inflate(\u2026filter, viewGroup, false)");
		// This cast holds only while item_filter generates a FilterBinding.
		FilterBinding filterBinding = (FilterBinding) binding;
		return new FilterViewHolder(filterBinding);
	}

	@Override
	public void m(FilterViewHolder holder, int position) {
		h_2.c(holder, "holder");
		Object item = w(position);
		h_2.b(item, "getItem(position)");
		holder.bind((FilterItem) item);
	}

	public final class FilterViewHolder extends RecyclerView.ViewHolder {

		private final FilterBinding binding;

		public FilterViewHolder(FilterBinding filterBinding) {
			super(filterBinding.t());
			h_2.c(filterBinding, "filterBinding");
			this.binding = filterBinding;
		}

		public final void bind(final FilterItem filterItem) {
			h_2.c(filterItem, "filterItem");
			this.binding.setViewModel(filterItem);
			this.binding.p();

			// The listener is reset on every bind so a recycled holder reports its current item,
			// not the one it showed before.
			this.binding.t()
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
		public boolean a(FilterItem p0, FilterItem p1) {
			// True only when the checked flag and the city's id, name and state name all match.
			return p0.getChecked() == p1.getChecked() && h_2.a(p0.getCity().getCityId(),
					p1.getCity().getCityId()) && h_2.a(p0.getCity().getCityName(),
					p1.getCity().getCityName()) && h_2.a(p0.getCity().getStateName(),
					p1.getCity().getStateName());
		}

		@Override
		public boolean b(FilterItem p0, FilterItem p1) {
			return h_2.a(p0.getCity().getCityId(), p1.getCity().getCityId());
		}

		@Override
		public Object c(FilterItem oldItem, FilterItem newItem) {
			h_2.c(oldItem, "oldItem");
			h_2.c(newItem, "newItem");
			// Only a change in checked yields a Bundle holding the new value under
			// PAYLOAD_CHECKED. Any other difference falls back to the superclass result.
			if (oldItem.getChecked() != newItem.getChecked()) {
				Bundle diff = new Bundle();
				diff.putBoolean("PAYLOAD_CHECKED", newItem.getChecked());
				return diff;
			}
			return super.c(oldItem, newItem);
		}
	};
}
