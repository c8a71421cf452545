/*
 * Shows one image page and reacts to a tap on it. An empty imgurl means the picture is the
 * drawable named by getQuotesimage; any other imgurl goes to setImg, which fetches .gif values
 * with Glide and treats the rest as drawable names. newInstance writes the model, callback and
 * options straight into fields, and setRetainInstance keeps this instance, with those fields,
 * across activity re-creation. Tapping a page with an empty imgurl puts what is on screen into the
 * Load_Constant singleton's bitmap and opens ActivityOutput. Tapping any other page passes the
 * imgurl to the Callback.
 */
package norrelin.christmas.photoframe.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import norrelin.christmas.photoframe.Activity.ActivityOutput;
import norrelin.christmas.photoframe.Data.Load_Constant;
import norrelin.christmas.photoframe.Data.ModelCake;
import norrelin.christmas.photoframe.R;

public final class FragmentViewImage extends Fragment {

    ImageView Img;
    ImageView Imggif;
    Callback callback;
    RelativeLayout card;
    int position = 0;
    boolean isgoogleads;


    public static FragmentViewImage newInstance(ModelCake content, Context context, Callback callback, int position, boolean isgoogleads) {
        FragmentViewImage fragment = new FragmentViewImage();
        fragment.mContent = content;
        fragment.callback = callback;
        fragment.position = position;
        fragment.isgoogleads = isgoogleads;
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps this object, and with it mContent and callback, when the host activity is
        // re-created on a configuration change.
        setRetainInstance(true);

    }

    private ModelCake mContent;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.item, container, false);
        Img = rootView.findViewById(R.id.Img);
        Imggif = rootView.findViewById(R.id.Imggif);
        card = rootView.findViewById(R.id.card);
        card.setVisibility(View.VISIBLE);


        try {
            if (mContent.getImgurl().equals("")) {
                // Clears whatever the view showed before the asynchronous Glide load replaces it.
                Img.setImageResource(0);
                Img.setImageDrawable(null);
                Img.setImageBitmap(null);

                // getIdentifier resolves the name to a resource id in this package, returning 0
                // when no drawable has that name.
                Glide.with(getActivity())
                        .load(getResources().getIdentifier("@drawable/" + mContent.getQuotesimage(), null, getActivity().getPackageName()))
                        .into(Img);

            } else {
                setImg(mContent.getImgurl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    if (mContent.getImgurl().equals("")) {
                        // Snapshot the displayed drawable for the output screen
                        Img.setDrawingCacheEnabled(true);
                        // Reads the drawing cache, which is only built while caching is enabled,
                        // and stores the result in the shared singleton.
                        Load_Constant.getInstance().bitmap = Bitmap.createBitmap(Img.getDrawingCache());

                        // Caching is switched off one second later on the main thread, not right
                        // after the snapshot.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Img.setDrawingCacheEnabled(false);
                            }
                        }, 1000);

                        Intent i = new Intent(getActivity(), ActivityOutput.class);
                        i.putExtra("name", "PubG Quotes Image");
                        // The intent carries only the name and from = "4"; the image itself
                        // travels through Load_Constant.getInstance().bitmap.
                        i.putExtra("from", "4");
                        startActivity(i);
                    } else {
                        callback.onItemClicked(mContent.getImgurl());
                    }

                }catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        return rootView;
    }

    /**
     * Implemented by the host that creates the pages; onItemClicked receives the page's non-empty
     * imgurl.
     */
    public interface Callback {
        void onItemClicked(String uri);
    }


    void setImg(String img) {
        try {
            if (img.contains(".gif")) {
                Img.setImageResource(0);
                Img.setImageDrawable(null);
                Img.setImageBitmap(null);

                // Tiny placeholder in Img, the animated gif is shown in Imggif
                DrawableRequestBuilder<String> thumbnailRequest = Glide
                        .with(getActivity())
                        .load(img)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .override(1, 1)
                        .centerCrop();

                // override(1, 1) decodes the image at 1×1 pixels, which the target then scales to
                // fit Img.
                Target<GlideDrawable> target = new GlideDrawableImageViewTarget(Img);
                thumbnailRequest.into(target);


                Imggif.setImageResource(0);
                Imggif.setImageDrawable(null);
                Imggif.setImageBitmap(null);
                Imggif.setVisibility(View.VISIBLE);

                // Both requests use DiskCacheStrategy.SOURCE, which keeps the downloaded original
                // on disk, so the same URL can be served from disk for either view.
                DrawableRequestBuilder<String> thumbnailRequest2 = Glide
                        .with(getActivity())
                        .load(img)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE);

                Target<GlideDrawable> target2 = new GlideDrawableImageViewTarget(Imggif);
                thumbnailRequest2.into(target2);

            } else {
                Img.setImageResource(0);
                Img.setImageDrawable(null);
                Img.setImageBitmap(null);

                // Same lookup as for a page with an empty imgurl, but the name comes from imgurl
                // instead of getQuotesimage.
                Glide.with(getActivity())
                        .load(getResources().getIdentifier("@drawable/" + img, null, getActivity().getPackageName()))
                        .into(Img);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
