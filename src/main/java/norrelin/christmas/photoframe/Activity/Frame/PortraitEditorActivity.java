/*
 * Lets the user pick a gallery photo, show it beneath a portrait frame chosen from a swipeable
 * pager, and lay text and emoji stickers over both before capturing the composed card as one
 * bitmap. onCreate sets up ads, screen size, colours, fonts and the emoji list, then launches the
 * image picker, binds the UI, builds the frame pager and configures the sticker view, in that
 * order. The text dialog keeps its text, font, colour and alignment in fields, several of them
 * static, so they carry over from one opening to the next. The done action stores the captured
 * bitmap in the Load_Constant singleton, then opens FilterMainActivity.
 */
package norrelin.christmas.photoframe.Activity.Frame;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import norrelin.christmas.photoframe.Activity.Filter.FilterMainActivity;
import norrelin.christmas.photoframe.Activity.lans_portFragmentActivity;
import norrelin.christmas.photoframe.Adapter.ColorAdapter;
import norrelin.christmas.photoframe.Adapter.FontListAdapter;
import norrelin.christmas.photoframe.Adapter.FragmentAdapter;
import norrelin.christmas.photoframe.Adapter.SnapRecyclerAdapter;
import norrelin.christmas.photoframe.Data.CustomViewPager;
import norrelin.christmas.photoframe.Data.Load_Constant;
import norrelin.christmas.photoframe.Fragment.FragmentViewImage;
import norrelin.christmas.photoframe.Model.ColorModel;
import norrelin.christmas.photoframe.MyApplication;
import norrelin.christmas.photoframe.R;
import norrelin.christmas.photoframe.Utils.MultiTouchListener;
import norrelin.christmas.photoframe.Utils.PrefManager;
import norrelin.christmas.photoframe.Utils.UtilityAdClass;

public class PortraitEditorActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Becomes true only when onActivityResult receives a picked image, and stays true from then
     * on; the done action refuses to capture until it is set.
     */
    boolean ispick=false;
    private static final String TAG = "Portrait";
    public CardView Cvscreenshot;
    @BindView(R.id.Imgpick)
    ImageView Imgpick;
    @BindView(R.id.pager)
    CustomViewPager mPager;
    @BindView(R.id.sticker_view)
    public StickerView stickerView;
    @BindView(R.id.ImgText)
    TextView ImgText;
    @BindView(R.id.Imgsticker)
    TextView Imgsticker;
    @BindView(R.id.Imgframe)
    TextView Imgframe;
    @BindView(R.id.Imgflip)
    TextView Imgflip;
    @BindView(R.id.RLsticker_list)
    public RelativeLayout RLsticker_list;
    @BindView(R.id.sticker_list)
    public RecyclerView sticker_list;
    @BindView(R.id.imgclosesticker)
    ImageView imgclosesticker;
    @BindView(R.id.Imgcreate)
    ImageView Imgcreate;


    /**
     * Static, and rebound to the new dialog's field on every addTextDialog call; the add button
     * reads its text.
     */
    public static EditText etName;
    /**
     * Text for the next text sticker. The add button overwrites it with what was typed, so the
     * next dialog opens with the last entered text.
     */
    public static String defaultText = "Double tap";
     /**
      * Handed to FragmentAdapter in setViewPager; choosing a frame loads it into Imgcreate and
      * hides the pager.
      */
     FragmentViewImage.Callback callback;
    boolean issingle = false;
    public static RecyclerView mRecyclerView;
    FontListAdapter fontAdapter;
    RecyclerView.LayoutManager fontLayoutManager;
    ArrayList<Integer> font_list;
    ArrayList<String> fontpath;
    private TextSticker sticker;
    /**
     * Emoji drawables from Load_Constant, passed to a fresh SnapRecyclerAdapter each time the
     * sticker panel opens.
     */
    int[] stickerlist;

    private Typeface tf;

    /**
     * Request code that onActivityResult matches to tell the picker's result apart from others.
     */
    private int PICK_IMAGE_REQUEST = 12;
    MyApplication myApplication;
    PrefManager prefManager;
    UtilityAdClass utilityAdClass;
    /**
     * 0 means the next tap of the caps button upper-cases the text, 1 means it lower-cases it. As
     * an instance field it starts at 0 and keeps its value between dialog openings.
     */
    private int capitalFlage;
    int height;
    /**
     * URI of the picked photo; the flip action reloads the full image from it on every tap.
     */
    Uri uri_img;
    int width;
    /**
     * True while Imgpick shows the photo as picked, false while it shows the mirrored copy.
     */
    boolean unflipped = true;
    private LinearLayout text_effect_layout;
    private RelativeLayout color_effect_layout;
    private GridView gridView;
    private ColorAdapter adapter;
    /**
     * Loaded from R.array.colors in onCreate; addTextDialog builds colorList from it, so it must
     * be set before the dialog can open.
     */
    int[] COLORS;
    public static ArrayList<ColorModel> colorList;
    /**
     * Starts as white in setUI and is passed to addTextSticker when the add button is pressed.
     */
    public static int textcolor;
    public static Typeface defaultFont;

    /**
     * Starts centred; the alignment buttons change it and addTextSticker applies it to the new
     * sticker. It keeps its value across dialog openings.
     */
    private Layout.Alignment defaultAlignment = Layout.Alignment.ALIGN_CENTER;


    /**
     * Builds a new dialog on every call, both from the text button and from a sticker double tap.
     * Pressing add replaces every sticker on the view with a single text sticker made from the
     * typed text and the current font, colour and alignment.
     */
    private void addTextDialog() {
        final Dialog addtext_dialog = new Dialog(PortraitEditorActivity.this);
        addtext_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addtext_dialog.setContentView(R.layout.input_text_dialog);
        // With both cancel flags off, neither the back key nor a tap outside closes the dialog;
        // only the add and cancel buttons dismiss it.
        addtext_dialog.setCancelable(false);
        addtext_dialog.setCanceledOnTouchOutside(false);

        text_effect_layout = addtext_dialog.findViewById(R.id.text_effect_layout);
        // The dialog opens on the text panel; the colour button and the done button switch between
        // it and the colour panel.
        text_effect_layout.setVisibility(View.VISIBLE);
        color_effect_layout = addtext_dialog.findViewById(R.id.color_effect_layout);

        TextView txt_toolbr_title = addtext_dialog.findViewById(R.id.txt_toolbar_title_dialog);
        txt_toolbr_title.setText("Input Text");
        txt_toolbr_title.setTypeface(tf);


        etName = addtext_dialog.findViewById(R.id.et_save);
        etName.setTypeface(defaultFont);
        etName.setText(defaultText);
        // Puts the caret after the prefilled text, so typing continues the existing text.
        etName.setSelection(etName.getText().length());
        etName.requestFocus();

        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Forces the keyboard open; add and cancel hide it explicitly with the field's window
        // token before dismissing.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        font_list = new ArrayList<>();
        mRecyclerView = addtext_dialog.findViewById(R.id.font_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        fontLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(fontLayoutManager);
        // The adapter gets the asset font names that onCreate read from the font folder, plus
        // font_list, which is always new and empty here.
        fontAdapter = new FontListAdapter(this, fontpath, font_list);
        mRecyclerView.setAdapter(fontAdapter);



        // Rebuilt on every opening with each colour unselected, one ColorModel per entry of
        // COLORS, in the same order.
        colorList = new ArrayList<>();
        for (int color : COLORS) {
            ColorModel colorModel = new ColorModel();
            colorModel.setColor(color);
            colorModel.setSelected(false);
            colorList.add(colorModel);
        }

        gridView = addtext_dialog.findViewById(R.id.grid_view_color);
        adapter = null;
        if (adapter == null) {
            adapter = new ColorAdapter(this, colorList);
            gridView.setAdapter(adapter);
            gridView.setVisibility(View.VISIBLE);
            // Runs after the adapter is attached because it sizes the adapter's cells as well as
            // setting the grid's column count.
            orientationBasedUI(getResources().getConfiguration().orientation);
        } else {
            adapter.notifyDataSetChanged();
        }


        Button btn_add = addtext_dialog.findViewById(R.id.btn_add_text_dialog);
        btn_add.setTypeface(tf);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Whitespace-only input is rejected with a toast, but the stored text keeps any
                // leading or trailing spaces.
                if (etName.getText().toString().trim().length() >= 1) {
                    imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);
                    defaultText = etName.getText().toString();
                    addtext_dialog.dismiss();
                    // Clears emoji stickers as well as older text, so after this the view holds
                    // only the new text sticker.
                    stickerView.removeAllStickers();
                    // Uses textcolor, so the sticker gets whatever colour is stored in that field
                    // when add is pressed.
                    addTextSticker(textcolor);
                } else {
                    Toast.makeText(PortraitEditorActivity.this, "Please Enter Text", Toast.LENGTH_SHORT).show();
                }
            }
        });

        Button btn_cancel = addtext_dialog.findViewById(R.id.btn_cancel_text_dialog);
        btn_cancel.setTypeface(tf);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);
                addtext_dialog.dismiss();
            }
        });

        ImageView btn_cap = addtext_dialog.findViewById(R.id.btn_cap);
        btn_cap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Converts the whole current text each tap and flips the flag, so taps alternate
                // upper case and lower case.
                if (capitalFlage == 0) {
                    capitalFlage = 1;
                    etName.setText(etName.getText().toString().toUpperCase());

                } else {
                    capitalFlage = 0;
                    etName.setText(etName.getText().toString().toLowerCase());
                }
            }
        });

        ImageView btn_left = addtext_dialog.findViewById(R.id.btn_left_text);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gravity and defaultAlignment are set together so the edit field previews the
                // alignment the sticker will get. LEFT gravity pairs with ALIGN_NORMAL for
                // left-to-right text.
                etName.setGravity(Gravity.LEFT);
                defaultAlignment = Layout.Alignment.ALIGN_NORMAL;

            }
        });

        ImageView btn_center = addtext_dialog.findViewById(R.id.btn_center_text);
        btn_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etName.setGravity(Gravity.CENTER);
                defaultAlignment = Layout.Alignment.ALIGN_CENTER;

            }
        });

        ImageView btn_right = addtext_dialog.findViewById(R.id.btn_right_text);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etName.setGravity(Gravity.RIGHT);
                defaultAlignment = Layout.Alignment.ALIGN_OPPOSITE;

            }
        });

        ImageView btn_color = addtext_dialog.findViewById(R.id.btn_color);
        btn_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only one of the two panels is visible at a time; done reverses this swap.
                text_effect_layout.setVisibility(View.GONE);
                color_effect_layout.setVisibility(View.VISIBLE);
            }
        });

        Button done = addtext_dialog.findViewById(R.id.btn_set_color);
        done.setTypeface(tf);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                color_effect_layout.setVisibility(View.GONE);
                text_effect_layout.setVisibility(View.VISIBLE);
            }
        });


        addtext_dialog.show();

    }

    /**
     * Sizes colour cells so one row fills the screen width. For example, in portrait a 1080 px
     * wide screen gives 8 columns of 1080 / 8 = 135 px, and in landscape a 1920 px wide screen
     * gives 15 columns of 128 px. Integer division drops any remainder.
     */
    private void orientationBasedUI(int orientation) {
        final WindowManager window = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        window.getDefaultDisplay().getMetrics(metrics);

        // When adapter is null, only the column count changes; gridView must already be found, as
        // addTextDialog ensures before calling here.
        if (adapter != null) {
            int size = orientation == Configuration.ORIENTATION_PORTRAIT ? metrics.widthPixels / 8 : metrics.widthPixels / 15;
            adapter.setLayoutParams(size);
        }

        gridView.setNumColumns(orientation == Configuration.ORIENTATION_PORTRAIT ? 8 : 15);
    }

    /**
     * Fills the pager with the portrait frame list and opens it on the intent's "position" extra
     * (default 0), the same index setUI uses for the first frame shown.
     */
    private void setViewPager() {

        callback = new FragmentViewImage.Callback() {
            @Override
            public void onItemClicked(String str) {
                if (!issingle) {
                    issingle = true;
                }
                setImg(str);
                // Hidden once a frame is chosen; the frame button shows it again.
                mPager.setVisibility(View.GONE);

            }
        };
        FragmentAdapter adapter1 = new FragmentAdapter(getSupportFragmentManager(), this, Load_Constant.framelist_portrait, callback, false);
        mPager.setAdapter(adapter1);
        mPager.setAnimationEnabled(true);
        mPager.setFadeEnabled(true);
        mPager.setFadeFactor(1.0f);
        mPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }


    /**
     * preScale(-1, 1) mirrors across the vertical axis. createBitmap applies the matrix with
     * filtering and returns a new bitmap of the same width and height, leaving the source
     * unchanged.
     */
    public Bitmap FlipHorizontally(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen flags are set before setContentView so the layout is built without the status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.portrait_frame_editor_layout);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must follow setContentView so the @BindView fields can be found in the inflated layout.
        ButterKnife.bind(this);
        myApplication = (MyApplication) getApplicationContext();
        prefManager = new PrefManager(this);
        // setAd reads myApplication, so it has to come after that field is assigned.
        setAd();
        final DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
        Load_Constant.getInstance();
        COLORS = getResources().getIntArray(R.array.colors);
        fontpath = new ArrayList<>(getAssetFile("font"));
        // Calling getInstance here makes sure the Load_Constant singleton exists before its emoji
        // array is read.
        stickerlist = Load_Constant.getInstance().emoji;

        // The picker result comes back later through onActivityResult, after setUI and the pager
        // have been built. setUI also sets tf and defaultFont, which the text dialog needs.
        pickimage();
        setUI();
        setViewPager();
        setstickerview();
    }

    /**
     * Returns the bare entry names directly inside the given asset folder, not full paths, logging
     * each one. It returns null both when the folder is empty and when listing throws IOException.
     */
    public ArrayList<String> getAssetFile(String fontPath) {
        try {
            String[] fontList = getAssets().list(fontPath);
            if (fontList.length == 0) {
                return null;
            }
            ArrayList<String> fontPathList = new ArrayList<String>();
            for (int i = 0; i < fontList.length; ++i) {
                Log.e(TAG, "getAllFont: " + fontList[i]);
                fontPathList.add(fontList[i]);
            }
            return fontPathList;
        } catch (final IOException e) {
            Log.e("tag", "I/O Exception", e);
            return null;
        }
    }

    /**
     * addSticker is the last step, so if any earlier step throws, the error is logged and nothing
     * is added to the view.
     */
    public void addTextSticker(int color) {
        try {
            TextSticker sticker = new TextSticker(this);
            sticker.setText(defaultText);
            sticker.setTextColor(color);
            sticker.setTextAlign(defaultAlignment);
            sticker.resizeText();
            sticker.setTypeface(defaultFont);
            stickerView.addSticker(sticker);
        } catch (Exception e) {
            Log.e(TAG, "addTextSticker: " + e);

            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or a result with no URI leaves the current image and ispick as they
        // were.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            uri_img = data.getData();
            Imgpick.setImageURI(uri_img);
            ispick=true;
        }
    }

    /**
     * After the default back handling, starts lans_portFragmentActivity and finishes this one; the
     * toolbar home button goes through the same path.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, lans_portFragmentActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each tap reloads the full picture from uri_img instead of flipping the current
            // bitmap, so the mirror is applied at most once. unflipped changes only when loading
            // succeeds; on an IOException the view and unflipped stay as they were.
            case R.id.Imgflip:
                // nothing to flip until an image has been picked
                if (uri_img == null) {
                    break;
                }
                if (unflipped) {
                    try {
                        Bitmap bmp = FlipHorizontally(MediaStore.Images.Media.getBitmap(getContentResolver(), uri_img));
                        Imgpick.setImageBitmap(bmp);

                        unflipped = false;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Bitmap bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), uri_img);
                        Imgpick.setImageBitmap(bmp);
                        unflipped = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                break;
            // Shows the frame pager again so another frame can be chosen.
            case R.id.Imgframe:
                mPager.setVisibility(View.VISIBLE);
                break;
            case R.id.Imgsticker:
                RLsticker_list.setVisibility(View.VISIBLE);
                RLsticker_list.startAnimation(AnimationUtils.loadAnimation(PortraitEditorActivity.this, R.anim.slideup));
                // The adapter is cleared and rebuilt each time the panel opens, so the list starts
                // again from the full emoji array.
                sticker_list.setAdapter(null);
                sticker_list.setAdapter(new SnapRecyclerAdapter(this, PortraitEditorActivity.this, stickerlist));
                break;
            case R.id.imgclosesticker:
                RLsticker_list.setVisibility(View.GONE);
                RLsticker_list.startAnimation(AnimationUtils.loadAnimation(PortraitEditorActivity.this, R.anim.slidedown));
                break;
            // The operation listener is only registered once this button has been tapped; from
            // then on, double-tapping any sticker reopens the text dialog. Each tap replaces the
            // previous listener with an equivalent one.
            case R.id.ImgText:
                addTextDialog();
                TextSticker sticker = new TextSticker(this);
                sticker.setText(defaultText);
                sticker.setTextColor(Color.BLUE);
                sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                sticker.resizeText();

                stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
                    @Override
                    public void onStickerAdded(@NonNull Sticker sticker) {
                        Log.d(TAG, "onStickerAdded");
                    }

                    @Override
                    public void onStickerClicked(@NonNull Sticker sticker) {
                        Log.d(TAG, "onStickerClicked");
                    }

                    @Override
                    public void onStickerDeleted(@NonNull Sticker sticker) {
                        Log.d(TAG, "onStickerDeleted");
                    }

                    @Override
                    public void onStickerDragFinished(@NonNull Sticker sticker) {
                        Log.d(TAG, "onStickerDragFinished");
                    }

                    @Override
                    public void onStickerDoubleTapped(@NonNull Sticker sticker) {

                        Log.d(TAG, "onDoubleTapped: double tap will be with two click");
                        // Builds the dialog on the UI thread, where dialogs and views must be
                        // created.
                        PortraitEditorActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addTextDialog();
                            }
                        });
                    }

                    @Override
                    public void onStickerZoomFinished(@NonNull Sticker sticker) {
                        Log.d(TAG, "onStickerZoomFinished");
                    }

                    @Override
                    public void onStickerFlipped(@NonNull Sticker sticker) {
                        Log.d(TAG, "onStickerFlipped");
                    }
                });
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_done:
                try {

                    // Capture goes ahead only once a photo has been picked; otherwise
                    // Load_Constant shows a popup with the add-image error message.
                    if (ispick) {
                        // Locks the stickers so they cannot be moved while leaving; onResume
                        // unlocks them on return.
                        stickerView.setLocked(true);
                        Cvscreenshot.setDrawingCacheEnabled(true);
                        // Keeps a bitmap made from the drawing cache in the shared Load_Constant
                        // instance, since the cache itself is switched off later.
                        Load_Constant.getInstance().bitmap = Bitmap.createBitmap(Cvscreenshot.getDrawingCache());
                        // The cache is turned off 1000 ms later on the main thread, after the
                        // bitmap has been made from it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Cvscreenshot.setDrawingCacheEnabled(false);
                            }
                        }, 1000);
                        startActivity(new Intent(this, FilterMainActivity.class));
                         // The interstitial, loaded earlier in setAd, is shown right after the
                         // filter screen is started.
                         utilityAdClass.showInterstitial();

                    } else {
                        Load_Constant.getInstance().ShowConnection_PopUp(this, getString(R.string.error_add_image));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;

            case R.id.action_share:
                Intent shareintent = new Intent(Intent.ACTION_SEND);
                shareintent.setType("text/plain");
                // The message is built from string resources, with the package name added at the
                // end of the store link.
                shareintent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_msg1) + " " +
                        getResources().getString(R.string.app_name) + " " + getString(R.string.share_msg2) +
                        getResources().getString(R.string.Click_the_link)
                        + getString(R.string.play_store_link) + getPackageName());
                startActivity(Intent.createChooser(shareintent, "Share App via"));
                return true;

            case R.id.action_rate:
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

                alertDialog.setTitle(getResources().getString(R.string.rate_our_app));
                alertDialog.setMessage(getResources().getString(R.string.rate_our_app_message));

                // Rate now stores "TRUE" under the pref_name key and tries the market URI; if no
                // app can open it, the link resource string is opened instead.
                alertDialog.setPositiveButton(getResources().getString(R.string.rate_now), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        prefManager.setString(getString(R.string.pref_name), "TRUE");
                        String packageName = getApplication().getPackageName();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.market) + packageName)));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((getString(R.string.play_store_link) + packageName))));
                        }
                    }
                });

                // Later stores "FALSE" and closes this screen. Cancelling the dialog does the
                // same, while the never-again button only stores "TRUE".
                alertDialog.setNeutralButton(getResources().getString(R.string.later), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefManager.setString(getString(R.string.pref_name), "FALSE");
                        finish();
                    }
                });

                alertDialog.setNegativeButton(getResources().getString(R.string.no_again), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefManager.setString(getString(R.string.pref_name), "TRUE");
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        prefManager.setString(getString(R.string.pref_name), "FALSE");
                        finish();
                    }
                }).setIcon(R.mipmap.ic_launcher);

                alertDialog.create().show();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }

    }


    /**
     * Unlocks the stickers locked by the done action, so editing works again after returning from
     * the filter screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        stickerView.setLocked(false);

    }

    /**
     * Asks for any image type through ACTION_GET_CONTENT, wrapped in a chooser; the result is
     * matched by PICK_IMAGE_REQUEST.
     */
    void pickimage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);

    }

    /**
     * Builds the ad helper from flags on the application's ad object and two layout containers,
     * then loads the interstitial ahead of time so the done action can show it and displays the
     * banner at once.
     */
    public void setAd() {
        utilityAdClass = new UtilityAdClass(this,
                myApplication.chrismasPhotoFrameAdClass.isGoogle,
                myApplication.chrismasPhotoFrameAdClass.isFourth, findViewById(R.id.adViewContainer),
                findViewById(R.id.adlayout));
        utilityAdClass.loadInterstitial(getResources().getString(R.string.gInterstitial4),
                getResources().getString(R.string.fInterstitial4));
        utilityAdClass.showBanner(getResources().getString(R.string.gbanner4), getResources().getString(R.string.fbanner4));
    }


    /**
     * Finds the drawable by name at runtime; getIdentifier returns 0 when no drawable has that
     * name. The old image is cleared first so the previous frame does not stay on screen while
     * Glide loads the new one.
     */
    public void setImg(String imageName) {
        Imgcreate.setImageResource(0);
        Imgcreate.setImageDrawable(null);
        Glide.with(this).load(getResources().getIdentifier("@drawable/" + imageName, null, getPackageName())).into(Imgcreate);
    }

    void setUI() {
        // tf styles the dialog's title and buttons, and is also the starting sticker font through
        // defaultFont.
        tf = Typeface.createFromAsset(getAssets(), "font/b2.ttf");
        textcolor = Color.WHITE;

        defaultFont = tf;
        // If the position is out of range or the frame cannot be loaded, the exception is logged
        // and the screen starts with no frame.
        try {
            setImg(Load_Constant.framelist_portrait.get(getIntent().getIntExtra("position", 0)).getImgurl());
        } catch (Exception e) {
            e.printStackTrace();
        }

        Cvscreenshot = findViewById(R.id.Cvscreenshot);
        // Touch gestures on the picked photo are handled by MultiTouchListener, separately from
        // the sticker view.
        Imgpick.setOnTouchListener(new MultiTouchListener());
        Imgframe.setOnClickListener(this);
        Imgsticker.setOnClickListener(this);
        imgclosesticker.setOnClickListener(this);
        ImgText.setOnClickListener(this);
        Imgflip.setOnClickListener(this);
        sticker_list.setLayoutManager(new LinearLayoutManager(PortraitEditorActivity.this, LinearLayoutManager.HORIZONTAL, false));
        sticker_list.setHasFixedSize(true);
    }

    /**
     * Attaches delete, zoom and flip handles to every sticker, each tied to the library's matching
     * event, and makes the view's background fully transparent so the frame and photo below stay
     * visible. The view starts unlocked.
     */
    public void setstickerview() {
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp),
                1);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_scale_white_18dp),
                3);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp),
                0);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        stickerView.setBackgroundColor(Color.parseColor("#00000000"));
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
    }
}
