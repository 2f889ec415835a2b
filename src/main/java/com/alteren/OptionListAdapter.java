package com.alteren;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A list of choosable options (option_item rows): binder draws an option on its row, and a tap
 * goes to onOptionClick, after which the row is drawn again. spacingTask is the layout pass the
 * screen runs over the list (kept with the adapter).
 */
public final class OptionListAdapter extends RecyclerView.Adapter<OptionListAdapter.Holder> {
    public final ArrayList<FormOption> options;
    public final FragmentCallback onOptionClick;
    public final PairMapper binder;
    public final Runnable spacingTask;

    public OptionListAdapter(ArrayList<FormOption> options, FragmentCallback onOptionClick, PairMapper binder, Runnable spacingTask) {
        this.options = options;
        this.onOptionClick = onOptionClick;
        this.binder = binder;
        this.spacingTask = spacingTask;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(OptionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FormOption option = options.get(position);
        binder.apply(holder.binding, option);
        holder.binding.root.setOnClickListener(v -> {
            onOptionClick.invoke(option);
            notifyItemChanged(holder.getBindingAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final OptionItemBinding binding;

        public Holder(OptionItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
