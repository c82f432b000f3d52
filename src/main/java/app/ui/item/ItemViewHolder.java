/*
 * Holds one list row, finding its text_view and separator children once at construction; either
 * field is null if the inflated layout lacks that id.
 */
package app.ui.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.weather.mumbai.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public View itemView;
    public TextView textView;
    public View separator;

    public ItemViewHolder(View view) {
        super(view);
        itemView = view;
        textView = view.findViewById(R.id.text_view);
        separator = view.findViewById(R.id.separator);
    }
}
