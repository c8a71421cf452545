/*
 * Lists twenty landscape frame drawables in a vertical RecyclerView beneath a banner ad and opens
 * the landscape editor for the frame tapped. onCreateView builds a UtilityAdClass from the
 * application's ad flags, shows the banner, then fills the shared Load_Constant.framelist_lanscap
 * and attaches an adapter over it. The adapter starts loading an interstitial when it is
 * constructed, binds each row's image by drawable name, and sends the tapped row's index as the
 * position extra.
 */
package norrelin.christmas.photoframe.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import norrelin.christmas.photoframe.Activity.Frame.LanscapeEditorActivity;
import norrelin.christmas.photoframe.Data.Load_Constant;
import norrelin.christmas.photoframe.Data.ModelCake;
import norrelin.christmas.photoframe.MyApplication;
import norrelin.christmas.photoframe.R;
import norrelin.christmas.photoframe.Utils.UtilityAdClass;

public class LanscapeFragment extends Fragment {
    private View view;
    RecyclerView Rvframelist;
    ArrayList<ModelCake> FrameList;
    RelativeLayout adViewContainer, adlayout;
    MyApplication myApplication;
    UtilityAdClass utilityAdClass;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_selectframe, container, false);
        Rvframelist = view.findViewById(R.id.Rvframelist);
        adViewContainer = view.findViewById(R.id.adViewContainer);
        adlayout = view.findViewById(R.id.adlayout);
        // The cast needs the app's Application class to be MyApplication; any other class throws
        // ClassCastException here.
        myApplication = (MyApplication) getActivity().getApplicationContext();
        // Passes the application-wide isGoogle and isThird flags, together with this view's two ad
        // layouts, to the ad helper.
        utilityAdClass = new UtilityAdClass(getActivity(), myApplication.chrismasPhotoFrameAdClass.isGoogle, myApplication.chrismasPhotoFrameAdClass.isThird, adViewContainer, adlayout);
        // Uses the gbanner3 and fbanner3 string resources; the adapter's interstitial uses the
        // matching gInterstitial3 and fInterstitial3.
        utilityAdClass.showBanner(getResources().getString(R.string.gbanner3), getResources().getString(R.string.fbanner3));
        // Must run after utilityAdClass is assigned: the adapter constructor calls setAd, which
        // uses the helper, and a null helper would throw there.
        setlist();

        return view;
    }

    /**
     * Assigns a new list instead of clearing the old one, so rebuilding the view never appends a
     * second set of twenty frames; anything still holding the previous list keeps that old object.
     */
    void setlist() {
        Load_Constant.framelist_lanscap = new ArrayList<>();
        // Both constructor arguments carry the same name, l1 to l20; the adapter reads getImgurl
        // as a drawable name, so each name must match a drawable in this package for its row to
        // show an image.
        Load_Constant.framelist_lanscap.add(new ModelCake("l1", "l1"));
        Load_Constant.framelist_lanscap.add(new ModelCake("l2", "l2"));
        Load_Constant.framelist_lanscap.add(new ModelCake("l3", "l3"));
        Load_Constant.framelist_lanscap.add(new ModelCake("l4", "l4"));
        Load_Constant.framelist_lanscap.add(new ModelCake("l5", "l5"));
        Load_Constant.framelist_lanscap.add(new ModelCake("l6", "l6"));
        Load_Constant.framelist_lanscap.add(new ModelCake("l7", "l7"));
        Load_Constant.framelist_lanscap.add(new ModelCake("l8", "l8"));
        Load_Constant.framelist_lanscap.add(new ModelCake("l9", "l9"));
        Load_Constant.framelist_lanscap.add(new ModelCake("l10", "l10"));
        Load_Constant.framelist_lanscap.add(new ModelCake("l11", "l11"));
        Load_Constant.framelist_lanscap.add(new ModelCake("l12", "l12"));
        Load_Constant.framelist_lanscap.add(new ModelCake("l13", "l13"));
        Load_Constant.framelist_lanscap.add(new ModelCake("l14", "l14"));
        Load_Constant.framelist_lanscap.add(new ModelCake("l15", "l15"));
        Load_Constant.framelist_lanscap.add(new ModelCake("l16", "l16"));
        Load_Constant.framelist_lanscap.add(new ModelCake("l17", "l17"));
        Load_Constant.framelist_lanscap.add(new ModelCake("l18", "l18"));
        Load_Constant.framelist_lanscap.add(new ModelCake("l19", "l19"));
        Load_Constant.framelist_lanscap.add(new ModelCake("l20", "l20"));

        FrameList = Load_Constant.framelist_lanscap;
        // The list just filled has 20 entries, so this check passes and the adapter is attached.
        if (FrameList != null && FrameList.size() > 0) {
            // Fixed size tells RecyclerView that changes to the items do not alter its own
            // dimensions, so it can skip a full layout pass.
            Rvframelist.setHasFixedSize(true);
            Rvframelist.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // The adapter receives the static list object itself, so it and
            // Load_Constant.framelist_lanscap share the same data.
            Rvframelist.setAdapter(new LanscapeFragmentAdapter(getActivity(), Load_Constant.framelist_lanscap, utilityAdClass));
        }
    }

    public static class LanscapeFragmentAdapter extends RecyclerView.Adapter<LanscapeFragmentAdapter.SingleItemRowHolder> {
        Activity context;
        private LayoutInflater inflater = null;
        ArrayList<ModelCake> List = new ArrayList<>();
        /**
         * Overwritten on every bind, so it holds the model of the most recently bound row.
         */
        ModelCake mi;
        UtilityAdClass utilityAdClass;
        /**
         * The editor a tapped frame opens; PortraitFragment sets PortraitEditorActivity.
         */
        Class<?> editor = LanscapeEditorActivity.class;

        /**
         * Starts the interstitial load once per adapter, and only when context is non-null.
         */
        public LanscapeFragmentAdapter(Activity context, ArrayList<ModelCake> productlist, UtilityAdClass utilityAdClass) {
            this.context = context;
            this.List = productlist;
            this.utilityAdClass = utilityAdClass;
            setAd();
        }

        @Override
        public int getItemCount() {
            // A null list yields an empty RecyclerView instead of an exception.
            return (List != null ? List.size() : 0);
        }

        @Override
        public void onBindViewHolder(SingleItemRowHolder holder, final int i) {
            try {
                holder.rl_base.setVisibility(View.VISIBLE);
                mi = List.get(i);
                // The listener captures the final index i of this bind; each rebind replaces it
                // with a listener for the new index.
                holder.Imgcake.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, editor);
                        // Passes the bound row index, which matches the order of the
                        // list it shows.
                        intent.putExtra("position", i);
                        intent.putExtra("name", "");
                        ActivityCompat.startActivity(context, intent, null);
                    }
                });

                // The progress bar is hidden before the load starts, and nothing in this adapter
                // shows it.
                holder.Pbimage.setVisibility(View.GONE);

                holder.Imgcake.setImageResource(0);
                holder.Imgcake.setImageDrawable(null);
                holder.Imgcake.setImageBitmap(null);

                // Resolves the model's imgurl, for example l3, as a drawable name in this app's
                // package and loads that id with Glide.
                Glide.with(context)
                        .load(context.getResources().getIdentifier("@drawable/" + mi.getImgurl(), null, context.getPackageName()))
                        .into(holder.Imgcake);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated from the parent's context with no root, so each holder gets a
            // detached view.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_row_item, null);
            return new SingleItemRowHolder(view);
        }

        /**
         * Looks up the row's image, progress bar and card once, so later binds reuse them without
         * calling findViewById again.
         */
        public class SingleItemRowHolder extends RecyclerView.ViewHolder {

            ImageView Imgcake;
            ProgressBar Pbimage;
            CardView rl_base;

            public SingleItemRowHolder(View itemView) {
                super(itemView);
                this.Imgcake = itemView.findViewById(R.id.Imgcake);
                this.Pbimage = itemView.findViewById(R.id.Pbimage);
                this.rl_base = itemView.findViewById(R.id.card_view);
            }
        }

        public void setAd() {
            if (context != null) {
                utilityAdClass.loadInterstitial(context.getResources().getString(R.string.gInterstitial3), context.getResources().getString(R.string.fInterstitial3));
            }
        }
    }
}
