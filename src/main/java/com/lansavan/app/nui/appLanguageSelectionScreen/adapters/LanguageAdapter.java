/*
 * Binds a list of strings into rows with a checkbox and a background, keeping at most one row
 * marked and reporting the choice to a listener. A preselected position is used once. When that
 * row is first bound it is reported to the listener, copied into checkedPosition and reset to -1,
 * so later binds go by checkedPosition alone. A row click sets checkedPosition, reports the row's
 * string and calls notifyDataSetChanged, so every row is rebound and the old one unmarked.
 */
package com.lansavan.app.nui.appLanguageSelectionScreen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lansavan.app.R;
import com.lansavan.app.databinding.LanguageItemBaseBinding;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    private ArrayList<String> languages;
    private Context context;
    /**
     * -1 means no preselection; the activity passes -1 when the current code is not in its list.
     */
    int preselectedPosition = -1;
    /**
     * Row currently marked; -1 until a preselection is consumed or a row is clicked.
     */
    int checkedPosition = -1;
    private OnLanguageSelectedListener listener;

    public interface OnLanguageSelectedListener {
        void onLanguageSelected(String language);
    }

    public LanguageAdapter(ArrayList<String> languages, int preselectedPosition, OnLanguageSelectedListener listener) {
        this.languages = languages;
        this.preselectedPosition = preselectedPosition;

        this.listener = listener;
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context is taken from the parent on each holder creation and used only for inflating the
        // row layout.
        context = parent.getContext();
        LanguageItemBaseBinding baseBinding = (LanguageItemBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_layout_for_single_language_layout, parent, false);
        return new LanguageViewHolder(baseBinding);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        holder.binding.languageText.setText(languages.get(position));
        // While a preselection is pending, checkedPosition is ignored and only the preselected row
        // is marked.
        if (preselectedPosition < 0)// no preselection
        {
            if (position == checkedPosition) {
                // Check the current item
                holder.binding.checkBox.setChecked(true);
                holder.binding.rowContainer.setBackgroundResource(R.drawable.background_for_single_language_selected);
            } else {
                // Uncheck other items
                holder.binding.checkBox.setChecked(false);
                holder.binding.rowContainer.setBackgroundResource(R.drawable.background_for_single_language_default);
            }
        } else {
            if (position == preselectedPosition) {
                // Reports the preselected row as if it were clicked, so the activity holds a code
                // before any tap.
                listener.onLanguageSelected(languages.get(position));
                checkedPosition = position;
                preselectedPosition = -1;
                holder.binding.checkBox.setChecked(true);
                holder.binding.rowContainer.setBackgroundResource(R.drawable.background_for_single_language_selected);
            } else {
                holder.binding.checkBox.setChecked(false);
                holder.binding.rowContainer.setBackgroundResource(R.drawable.background_for_single_language_default);
            }
        }


        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition reads the holder's position at click time, not the position
                // captured at bind.
                checkedPosition = holder.getAdapterPosition();
                preselectedPosition = -1;
                holder.binding.checkBox.setChecked(true);
                holder.binding.rowContainer.setBackgroundResource(R.drawable.background_for_single_language_selected);
                listener.onLanguageSelected(languages.get(position));

                // A full rebind unmarks the previously checked row and marks the new one through
                // the branch above.
                notifyDataSetChanged(); // Update the RecyclerView
            }

        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        LanguageItemBaseBinding binding;

        public LanguageViewHolder(LanguageItemBaseBinding baseBinding) {
            super(baseBinding.getRoot());
            this.binding = baseBinding;
        }


    }
}
