/*
 * Composes a card from a picked photo (Imgpick), a drawable overlay from
 * Load_Constant.framelist_lanscap (Imgcreate) and stickers, then captures the card for the filter
 * screen. onCreate either opens the image chooser or, if Load_Constant.uri_load already holds a
 * URI, shows it at once. Both paths then run setUI, setViewPager and setstickerview in that order,
 * so listeners, the overlay pager and the sticker icons are wired only once a photo exists. State
 * crosses screens through Load_Constant statics: uri_load carries the photo and bitmap carries the
 * capture. Every bottom-bar tap goes through onClick, which first hides both pop-up panels.
 */
package norrelin.christmas.photoframe.Activity.Frame;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import norrelin.christmas.photoframe.Adapter.FragmentAdapter;
import norrelin.christmas.photoframe.Adapter.LanscapColorAdapter;
import norrelin.christmas.photoframe.Adapter.LanscapFontlistAdapter;
import norrelin.christmas.photoframe.Adapter.LanscapeSnapRecyclerAdapter;
import norrelin.christmas.photoframe.Data.CustomViewPager;
import norrelin.christmas.photoframe.Data.Load_Constant;
import norrelin.christmas.photoframe.Fragment.FragmentViewImage;
import norrelin.christmas.photoframe.Model.ColorModel;
import norrelin.christmas.photoframe.R;
import norrelin.christmas.photoframe.Utils.MultiTouchListener;

/**
 * Acts as the click listener for the five bottom-bar views registered in setUI.
 */
public class LanscapeEditorActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Typeface for new text stickers and the dialog's input field. setUI sets it to font/b2.ttf.
     * Being static, it is shared by every instance of this activity.
     */
    public static Typeface defaultFont;
    /**
     * Text last confirmed in the dialog. Each new dialog is prefilled with it, and addTextSticker
     * uses it. Being static, it keeps its value after this activity closes.
     */
    public static String defaultText = "Double tap";
    private static final String TAG = "Portrait";
    /**
     * Color passed to addTextSticker when the dialog's Add button is pressed. setUI resets it to
     * white.
     */
    public static int textcolor;
    /**
     * Reassigned by each call to addTextDialog, so it points at the field of the most recently
     * built dialog.
     */
    public static EditText etName;
    public static RecyclerView mRecyclerView;
    /**
     * Rebuilt from COLORS for each dialog, with every entry unselected.
     */
    public static ArrayList<ColorModel> colorList;

    LanscapFontlistAdapter fontAdapter;
    RecyclerView.LayoutManager fontLayoutManager;

    @BindView(R.id.ImgText)
    TextView ImgText;
    @BindView(R.id.Imgcreate)
    ImageView Imgcreate;
    @BindView(R.id.Imgframe)
    TextView Imgframe;
    @BindView(R.id.Imgpick)
    ImageView Imgpick;
    @BindView(R.id.Imgsticker)
    TextView Imgsticker;
    @BindView(R.id.Savebtn)
    TextView Savebtn;
    public CardView Cvscreenshot;
    @BindView(R.id.sticker_list)
    public RecyclerView sticker_list;

    @BindView(R.id.sticker_view)
    public StickerView stickerView;

    /**
     * Built in setViewPager and handed to FragmentAdapter. It is invoked with a drawable name when
     * a page is tapped.
     */
    FragmentViewImage.Callback callback;

    /**
     * Set once an image shows: the one returned by the picker, or a URI already present in
     * Load_Constant.uri_load at onCreate. Until then Save shows the "add image" popup.
     */
    boolean ispick = false;
    private Typeface tf;
    /**
     * Becomes true after the first overlay is chosen from the pager.
     */
    boolean issingle = false;
    private GridView gridView;
    private LanscapColorAdapter adapter;
    /**
     * 0 means the next tap of btn_cap upper-cases the input, and 1 means it lower-cases it. It
     * starts at 0 and persists across dialogs.
     */
    private int capitalFlage;
    private LinearLayout text_effect_layout;
    private RelativeLayout color_effect_layout;
    /**
     * Request code matched in onActivityResult to recognise the chooser's reply.
     */
    private int PICK_IMAGE_REQUEST = 11;
    /**
     * Screen size in pixels, read in onCreate and used by setUI for the card-width adjustment.
     */
    int height;
    int width;
    /**
     * True while Imgpick shows the photo unmirrored. The Imgflip branch of onClick toggles it.
     */
    boolean unflipped = true;
    /**
     * Bare file names under assets/font, handed to the font adapter in each dialog.
     */
    ArrayList<String> fontpath;
    /**
     * Alignment applied by addTextSticker. The dialog's alignment buttons change it even if the
     * dialog is then cancelled.
     */
    private Layout.Alignment defaultAlignment = Layout.Alignment.ALIGN_CENTER;
    @BindView(R.id.pager)
    CustomViewPager mPager;
    @BindView(R.id.Imgflip)
    TextView Imgflip;

    ArrayList<Integer> font_list;
    int[] COLORS;
    /**
     * Emoji entries from Load_Constant, shown in the horizontal sticker strip.
     */
    int[] stickerlist;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is made fullscreen before the content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.lanscape_frame_editor_layout);


        // Must run before any @BindView field is touched, because Imgpick is used a few lines
        // below.
        ButterKnife.bind(this);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;

        Load_Constant.getInstance();
        COLORS = getResources().getIntArray(R.array.colors);
        fontpath = new ArrayList<>(getAssetFile("font"));
        stickerlist = Load_Constant.getInstance().emoji;

        // No stored URI means this is a fresh session, so the chooser opens and setup waits for
        // onActivityResult. Otherwise the same three setup calls run immediately.
        if (Load_Constant.uri_load == null)
            pickimage();
        else {
            Imgpick.setImageURI(Load_Constant.uri_load);
            ispick = true;
            setUI();
            setViewPager();
            setstickerview();

        }


    }

    /**
     * Accepts any image MIME type. The reply arrives in onActivityResult tagged with
     * PICK_IMAGE_REQUEST (11).
     */
    void pickimage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    /**
     * imageName is a drawable resource name, not a path. It is resolved to a resource id by name in
     * this package.
     */
    public void setImg(String imageName) {
        // Clears the old overlay first, so nothing stale stays visible while Glide loads the new
        // one. getIdentifier resolves "@drawable/name" and returns 0 when no drawable has that
        // name.
        Imgcreate.setImageResource(0);
        Imgcreate.setImageDrawable(null);
        Glide.with(this).load(getResources().getIdentifier("@drawable/" + imageName, null, getPackageName())).into(Imgcreate);
    }

    void setUI() {

        // Typeface for the dialog's title and buttons, and the initial font for text stickers.
        tf = Typeface.createFromAsset(this.getAssets(), "font/b2.ttf");
        textcolor = Color.WHITE;
        defaultFont = tf;

        // The "position" extra defaults to 0. If the lookup throws, for example on an out-of-range
        // index, the error is printed and Imgcreate keeps whatever it showed.
        try {
            setImg(Load_Constant.framelist_lanscap.get(getIntent().getIntExtra("position", 0)).getImgurl());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Cvscreenshot is not a bound view, so it is looked up here. It is the view captured by
        // Save.
        Cvscreenshot = findViewById(R.id.Cvscreenshot);
        Imgpick.setOnTouchListener(new MultiTouchListener());
        Imgframe.setOnClickListener(this);
        Imgsticker.setOnClickListener(this);
        Savebtn.setOnClickListener(this);
        Imgflip.setOnClickListener(this);
        // Only a display reporting exactly 2030×1080 narrows the card to 900 px. Every other size
        // keeps the layout's width.
        if (height == 2030 && width == 1080)
            Cvscreenshot.getLayoutParams().width = 900;

        ImgText.setOnClickListener(this);

        // Horizontal strip of emoji, hidden until Imgsticker is tapped.
        sticker_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sticker_list.setHasFixedSize(true);
        sticker_list.setAdapter(new LanscapeSnapRecyclerAdapter(LanscapeEditorActivity.this, this, stickerlist));

    }

    public void setstickerview() {
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), 1);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        BitmapStickerIcon scaleIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 3);
        scaleIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), 0);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        // The three icons are drawn on the selected sticker. Tapping one fires its event: delete,
        // zoom or horizontal flip.
        stickerView.setIcons(Arrays.asList(deleteIcon, scaleIcon, flipIcon));
        // The colour string is fully transparent (alpha 00), so the views beneath the sticker
        // layer stay visible.
        stickerView.setBackgroundColor(Color.parseColor("#00000000"));
        // Stickers start editable. Save locks them and onResume unlocks them again.
        stickerView.setLocked(false);
        stickerView.setConstrained(true);

    }

    /**
     * Runs at the start of every onClick, so at most the panel for the tapped button ends up
     * visible.
     */
    void hideview() {
        mPager.setVisibility(View.GONE);
        sticker_list.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply carrying a URI continues. A cancelled chooser leaves the screen
        // without setup, and ispick stays false.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Stored globally so the flip branch can reload the photo and a reopened editor skips
            // the chooser.
            Load_Constant.uri_load = data.getData();
            Imgpick.setImageURI(Load_Constant.uri_load);
            ispick = true;
            setUI();
            setViewPager();
            setstickerview();
        }
    }

    @Override
    public void onClick(View v) {
        hideview();
        switch (v.getId()) {
            case R.id.Imgsticker:
                sticker_list.setVisibility(View.VISIBLE);
                break;

            case R.id.ImgText:
                addTextDialog();
                // This sticker is configured here but never passed to stickerView.
                TextSticker sticker = new TextSticker(this);
                sticker.setText(defaultText);
                sticker.setTextColor(Color.BLUE);
                sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                sticker.resizeText();

                // The listener is replaced on every ImgText tap. Only a double tap acts, by
                // reopening the dialog; every other event just logs.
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
                        // The dialog is built on the UI thread whichever thread delivers the
                        // callback.
                        LanscapeEditorActivity.this.runOnUiThread(new Runnable() {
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

            case R.id.Imgframe:
                mPager.setVisibility(View.VISIBLE);
                break;
            case R.id.Savebtn:
                try {
                    // ispick guards the capture. With no photo yet, the user gets a popup instead.
                    if (ispick) {
                        // Stickers are locked for the capture, and onResume unlocks them when the
                        // user returns.
                        stickerView.setLocked(true);
                        Cvscreenshot.setDrawingCacheEnabled(true);
                        // createBitmap copies the drawing cache, so the saved bitmap survives the
                        // cache being disabled one second later.
                        Load_Constant.getInstance().bitmap = Bitmap.createBitmap(Cvscreenshot.getDrawingCache());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Cvscreenshot.setDrawingCacheEnabled(false);
                            }
                        }, 1000);
                        Intent intent = new Intent(LanscapeEditorActivity.this, FilterMainActivity.class);
                        intent.putExtra("name", "Val DP");
                        intent.putExtra("from", "6");
                        ActivityCompat.startActivity(LanscapeEditorActivity.this, intent, null);
                    } else {
                        Load_Constant.getInstance().ShowConnection_PopUp(this, "Please add image first.");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.Imgflip:
                // Toggles between the mirrored and the original picked image
                if (unflipped) {
                    try {
                        // The full bitmap is decoded from the URI on every tap rather than reusing
                        // the displayed one. An IOException is printed and leaves unflipped
                        // unchanged.
                        Bitmap srcBmp = MediaStore.Images.Media.getBitmap(getContentResolver(), Load_Constant.uri_load);
                        Bitmap dstBmp = FlipHorizontally(srcBmp);
                        Imgpick.setImageBitmap(dstBmp);
                        unflipped = false;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Bitmap bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), Load_Constant.uri_load);
                        Imgpick.setImageBitmap(bmp);
                        unflipped = true;

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                break;
        }
    }

    /**
     * preScale(-1, 1) mirrors the x axis, and createBitmap applies it with filtering. A 400×300
     * input yields a 400×300 mirrored copy.
     */
    public Bitmap FlipHorizontally(Bitmap bitmap) {
        Matrix m = new Matrix();
        m.preScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    private void setViewPager() {
        // Tapping a page swaps the overlay by drawable name and closes the pager.
        callback = new FragmentViewImage.Callback() {
            @Override
            public void onItemClicked(String imgURL) {
                if (!issingle)
                    issingle = true;
                setImg(imgURL);
                mPager.setVisibility(View.GONE);
            }
        };
        mPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), LanscapeEditorActivity.this, Load_Constant.framelist_lanscap, callback, false));
        mPager.setAnimationEnabled(true);
        mPager.setFadeEnabled(true);
        mPager.setFadeFactor(1f);
        // Opens on the same entry that setUI loaded, so the pager matches the overlay shown.
        mPager.setCurrentItem(getIntent().getIntExtra("position", 0));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Undoes the lock set by Save when returning from the filter screen.
        stickerView.setLocked(false);
    }

    /**
     * Builds one text sticker from defaultText, the given colour, defaultAlignment and
     * defaultFont. Any exception is logged and no sticker is added.
     */
    public void addTextSticker(int textcolor) {
        try {
            TextSticker sticker = new TextSticker(this);
            sticker.setText(defaultText);
            sticker.setTextColor(textcolor);
            sticker.setTextAlign(defaultAlignment);
            sticker.resizeText();
            sticker.setTypeface(defaultFont);
            stickerView.addSticker(sticker);

        } catch (Exception e) {
            Log.e(TAG, "addTextSticker: " + e);
            e.printStackTrace();
        }

    }

    /**
     * Returns the bare names directly under assets/<fileType>, with no folder prefix. For example,
     * "font" yields entries like "b2.ttf". It returns null when the folder lists no entries or
     * listing throws an IOException.
     */
    public ArrayList<String> getAssetFile(String fileType) {
        try {
            String[] fileNames = this.getAssets().list(fileType);
            if (fileNames.length == 0) {
                return null;
            } else {
                ArrayList<String> fontList = new ArrayList<>();
                for (int i = 0; i < fileNames.length; i++) {
                    Log.e(TAG, "getAllFont: " + fileNames[i]);
                    fontList.add(fileNames[i]);
                }
                return fontList;
            }
        } catch (IOException e) {
            Log.e("tag", "I/O Exception", e);
        }
        return null;
    }

    private void addTextDialog() {
        // Cancel is disabled both ways, so only the Add and Cancel buttons close the dialog.
        final Dialog inputTextDialog = new Dialog(this);
        inputTextDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        inputTextDialog.setContentView(R.layout.input_text_dialog);
        inputTextDialog.setCancelable(false);
        inputTextDialog.setCanceledOnTouchOutside(false);

        // text_effect_layout and color_effect_layout take turns being visible, switched by
        // btn_color and btn_set_color.
        text_effect_layout = inputTextDialog.findViewById(R.id.text_effect_layout);
        text_effect_layout.setVisibility(View.VISIBLE);
        color_effect_layout = inputTextDialog.findViewById(R.id.color_effect_layout);

        TextView txt_toolbar_title_dialog = inputTextDialog.findViewById(R.id.txt_toolbar_title_dialog);
        txt_toolbar_title_dialog.setText("Input Text");
        txt_toolbar_title_dialog.setTypeface(tf);
        etName = inputTextDialog.findViewById(R.id.et_save);
        etName.setTypeface(defaultFont);

        etName.setText(defaultText);
        // Places the cursor after the prefilled text.
        etName.setSelection(etName.getText().length());
        etName.requestFocus();

        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open. Both buttons hide it again before dismissing.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        // Each dialog gets a new empty list, shared with the font adapter.
        font_list = new ArrayList<>();
        mRecyclerView = inputTextDialog.findViewById(R.id.font_recycler_view);
        mRecyclerView.setHasFixedSize(true);

        fontLayoutManager = new LinearLayoutManager(LanscapeEditorActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(fontLayoutManager);

        fontAdapter = new LanscapFontlistAdapter(this, fontpath, font_list);
        mRecyclerView.setAdapter(fontAdapter);

        colorList = new ArrayList<ColorModel>();
        for (int color : COLORS) {
            ColorModel c = new ColorModel();
            c.setColor(color);
            c.setSelected(false);
            colorList.add(c);
        }

        gridView = inputTextDialog.findViewById(R.id.grid_view_color);
        // A new color adapter is built for each dialog, and the grid is sized for the current
        // orientation.
        adapter = null;
        if (adapter == null) {
            adapter = new LanscapColorAdapter(this, colorList);
            gridView.setAdapter(adapter);
            gridView.setVisibility(View.VISIBLE);
            orientationBasedUI(this.getResources().getConfiguration().orientation);
        } else {
            adapter.notifyDataSetChanged();
        }

        Button btn_add_text = inputTextDialog.findViewById(R.id.btn_add_text_dialog);
        btn_add_text.setTypeface(tf);
        btn_add_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one non-space character is required. The untrimmed text is what gets
                // stored.
                if (etName.getText().toString().trim().length() >= 1) {

                    imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);
                    defaultText = etName.getText().toString();
                    inputTextDialog.dismiss();
                    // Clears every sticker in stickerView, not only earlier text, then adds one
                    // text sticker.
                    stickerView.removeAllStickers();
                    addTextSticker(textcolor);
                } else {
                    Toast.makeText(LanscapeEditorActivity.this, "Please Enter Text", Toast.LENGTH_SHORT).show();
                }
            }
        });

        Button btn_cancel_text = inputTextDialog.findViewById(R.id.btn_cancel_text_dialog);
        btn_cancel_text.setTypeface(tf);
        btn_cancel_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling keeps defaultText unchanged, but any alignment chosen stays in
                // defaultAlignment.
                imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);
                inputTextDialog.dismiss();
            }
        });


        ImageView btn_cap = inputTextDialog.findViewById(R.id.btn_cap);
        btn_cap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The whole text is recased at once. For example, "Hi There" becomes "HI THERE",
                // and the next tap gives "hi there".
                if (capitalFlage == 0) {
                    capitalFlage = 1;
                    etName.setText(etName.getText().toString().toUpperCase());
                } else {
                    capitalFlage = 0;
                    etName.setText(etName.getText().toString().toLowerCase());
                }
            }
        });

        ImageView btn_left_text = inputTextDialog.findViewById(R.id.btn_left_text);
        btn_left_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Changes the input's gravity immediately. The sticker alignment is applied only
                // when Add creates the sticker.
                etName.setGravity(Gravity.LEFT);
                defaultAlignment = Layout.Alignment.ALIGN_NORMAL;
            }
        });

        ImageView btn_center_text = inputTextDialog.findViewById(R.id.btn_center_text);
        btn_center_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etName.setGravity(Gravity.CENTER);
                defaultAlignment = Layout.Alignment.ALIGN_CENTER;
            }
        });

        ImageView btn_right_text = inputTextDialog.findViewById(R.id.btn_right_text);
        btn_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etName.setGravity(Gravity.RIGHT);
                // ALIGN_OPPOSITE is right-aligned for left-to-right text.
                defaultAlignment = Layout.Alignment.ALIGN_OPPOSITE;
            }
        });

        ImageView btn_color = inputTextDialog.findViewById(R.id.btn_color);
        btn_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                text_effect_layout.setVisibility(View.GONE);
                color_effect_layout.setVisibility(View.VISIBLE);
            }
        });

        Button btn_set_color = inputTextDialog.findViewById(R.id.btn_set_color);
        btn_set_color.setTypeface(tf);
        btn_set_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                color_effect_layout.setVisibility(View.GONE);
                text_effect_layout.setVisibility(View.VISIBLE);
            }
        });


        inputTextDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing the stored URI makes the next editor open with the chooser.
        Load_Constant.uri_load = null;
        Imgpick.setImageResource(0);
    }

    private void orientationBasedUI(int orientation) {

        final WindowManager windowManager = (WindowManager) this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);

        if (adapter != null) {
            // Cell size is the screen width over the column count. For example, 1080 px wide in
            // portrait gives 8 cells of 135 px. 2030 px in landscape gives 2030 / 15 = 135 px
            // (integer division) across 15 columns.
            int size = orientation == Configuration.ORIENTATION_PORTRAIT ? metrics.widthPixels / 8 : metrics.widthPixels / 15;
            adapter.setLayoutParams(size);
        }


        gridView.setNumColumns(orientation == Configuration.ORIENTATION_PORTRAIT ? 8 : 15);
    }
}
