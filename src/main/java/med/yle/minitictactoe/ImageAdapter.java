package med.yle.minitictactoe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The nine cells of the 3x3 board, in position order 0..8. Each is the grid_item layout, whose
 * grid_item_label starts on casez1; the games set its image from then on.
 */
public class ImageAdapter extends BaseAdapter {
    private final Context context;

    public ImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return 9;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A cell that is handed back keeps the image a game gave it.
        if (convertView != null) return convertView;
        return LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
    }
}
