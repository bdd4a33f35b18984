/*
 * Adapts the tools list to a RecyclerView, one TextView per entry, bound by position.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's tool strip: one label for each tool in {@link #tools}.
 */
public class ToolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ToolListener listener;
    public final List<String> tools = new ArrayList<>();

    public ToolAdapter(ToolListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps a bare TextView created
        // without layout params.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(tools.get(position));
    }

    @Override
    public int getItemCount() {
        // Follows the list's current size, so edits to tools show once the adapter is notified.
        return tools.size();
    }

    public interface ToolListener {
    }
}
