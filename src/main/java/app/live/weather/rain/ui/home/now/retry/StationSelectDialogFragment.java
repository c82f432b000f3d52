/*
 * Shows a list dialog of the now view model's stations and keeps the highlighted row in picked.
 * picked starts from the static HomeActivity.selectedStationIndex when the fragment is
 * constructed. Row taps move the highlight by rebinding only the old and the new row. Submit
 * writes picked back to the static index and calls the host activity's onIndexChanged, so the host
 * must implement PageIndexListener. Close leaves both the index and the listener untouched.
 */
package app.live.weather.rain.ui.home.now.retry;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contact.PageIndexListener;
import app.home.now.NowHomeViewModel;
import app.ui.binding.StationSelectBaseBinding;
import app.ui.item.ItemViewHolder;

import com.live.weather.mumbai.R;
import com.live.weather.mumbai.model.StationDataItem;
import com.live.weather.mumbai.screens.home.HomeActivity;

import java.util.Collections;
import java.util.List;

/**
 * The station picker: one row per station of the view model. A tap on a row picks it; Submit
 * makes it HomeActivity.selectedStationIndex, tells the activity and closes; Close only closes.
 */
public final class StationSelectDialogFragment extends DialogFragment {
    /**
     * The station list is read once, in onViewCreated, so a new list assigned later is shown only
     * when the view is created again.
     */
    public final NowHomeViewModel viewModel;
    public StationSelectBaseBinding binding;
    /**
     * Read at construction, not at show time; an index outside the list highlights no row.
     */
    public int picked = HomeActivity.selectedStationIndex;

    public StationSelectDialogFragment(NowHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_select_station, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        List<StationDataItem> stations = viewModel.stations;
        binding.stationList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // A null list becomes an empty one, so the dialog opens with no rows and Submit passes on
        // the unchanged index.
        binding.stationList.setAdapter(new StationAdapter(stations == null ? Collections.emptyList() : stations));
        binding.submitButton.setOnClickListener(v -> {
            // The static index is set before the listener runs, so anything reading
            // selectedStationIndex from the listener sees the new value; the cast throws when the
            // host activity lacks PageIndexListener.
            HomeActivity.selectedStationIndex = picked;
            ((PageIndexListener) requireActivity()).onIndexChanged(picked);
            dismiss();
        });
        binding.closeButton.setOnClickListener(v -> dismiss());
    }

    private final class StationAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private final List<StationDataItem> stations;

        StationAdapter(List<StationDataItem> stations) {
            this.stations = stations;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            holder.textView.setText(stations.get(position).getStationName());
            // Non-picked rows are set to transparent explicitly, because recycled rows may still
            // carry an old grey highlight.
            holder.itemView.setBackgroundColor(position == picked ? getResources().getColor(R.color.light_grey, null) : Color.TRANSPARENT);
            holder.itemView.setOnClickListener(v -> {
                int previous = picked;
                // The position is read at tap time rather than taken from the bind call, since the
                // bound position can be stale by then. Example: moving from row 1 to row 3 leaves
                // previous at 1 and picked at 3, then rebinds both rows, clearing 1 and greying 3.
                picked = holder.getAdapterPosition();
                notifyItemChanged(previous);
                notifyItemChanged(picked);
            });
        }

        @Override
        public int getItemCount() {
            return stations.size();
        }
    }
}
