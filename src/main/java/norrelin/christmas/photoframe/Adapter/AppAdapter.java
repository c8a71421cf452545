/*
 * Shows a list of apps, each described by a JSONObject, as cards in a RecyclerView, and opens an
 * app's store link when its card is tapped. onCreateViewHolder inflates ad_griditem into a
 * MyViewHolder. onBindViewHolder fills the logo through Picasso and the text from the "name" and
 * "description" keys. The adapter keeps the caller's list itself, so item count and click targets
 * follow later changes to that list.
 */
package norrelin.christmas.photoframe.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.LinkedList;

import org.json.JSONObject;

import norrelin.christmas.photoframe.R;

public class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * The caller's list, not a copy. It is read by index on every bind and every click.
     */
    private LinkedList<JSONObject> appList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        protected ImageView delete;
        TextView tvName, tvDescription;
        ImageView ivInstall, ivLogo;
        CardView cardview;

        public MyViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tvDescription = view.findViewById(R.id.tvDescription);
            ivInstall = view.findViewById(R.id.ivInstall);
            ivLogo = view.findViewById(R.id.ivLogo);
            cardview = view.findViewById(R.id.cardview);
        }
    }

    public AppAdapter(Context context, LinkedList<JSONObject> list) {
        mContext = context;
        appList = list;
    }

    public int getItemCount() {
        return this.appList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only at the position it was
        // created for. onCreateViewHolder ignores the type, so every row still uses the same
        // layout.
        return position;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // optString returns an empty string for a missing key instead of throwing. An entry
        // without "logo", "name" or "description" is still bound.
        Picasso.get().load(appList.get(position).optString("logo")).into(myViewHolder.ivLogo);
        myViewHolder.tvName.setText(appList.get(position).optString("name"));
        myViewHolder.tvDescription.setText(appList.get(position).optString("description"));

        // The listener captures the bound position. A holder rebound elsewhere replaces it with a
        // new listener.
        myViewHolder.cardview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // An ACTION_VIEW intent on the "store_link" URI lets the system pick whichever
                    // installed app handles that URI.
                    Uri uri = Uri.parse(appList.get(position).optString("store_link"));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        // If no activity can handle the URI, the ActivityNotFoundException is
                        // swallowed and the tap has no visible effect.
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                } catch (NumberFormatException e) {
                    // The parse and launch errors caught here and below only have their stack
                    // traces printed. None of them reaches the RecyclerView.
                    e.printStackTrace();
                } catch (NoSuchMethodError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned item view to the parent
        // itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_griditem, viewGroup, false);
        return new MyViewHolder(view);
    }

}
