/*
 * Edits one text sticker's text, font, text colour, shadow colour and background, starting from
 * the caller's intent extras. The current choices are kept in this activity's public fields, which
 * the listener classes given this activity update, and applyColor sends a colour to either the
 * text or its shadow. The Done button copies every incoming extra into the result, overwrites the
 * edited keys and finishes with RESULT_OK, so any extra not edited here goes back unchanged.
 */
package com.valrelin.melmelio;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.melmelio.ui.ColorPickerClickListener;
import app.melmelio.ui.GalleryAttrs;
import app.melmelio.ui.TextAlignSelectListener;
import app.melmelio.ui.TextColorSelectListener;
import app.melmelio.ui.TextFontSelectListener;
import app.melmelio.ui.TextImageItemClickListener;
import app.melmelio.ui.TextPlaceholderWatcher;
import app.melmelio.ui.TextShadowClickListener;
import app.melmelio.ui.TextSizeSelectListener;
import app.melmelio.ui.TextStyleClickListener;
import app.melmelio.ui.adapter.FontAdapter;
import app.melmelio.ui.font.FontList;

/**
 * Text editor for Edit_Square_Activity's text stickers: it starts from the extras it is given and
 * returns them with the text, font and colours chosen.
 */
public class Text_Activity extends AppCompatActivity {
    /**
     * The palette for all three colour grids, in display order; colorAdapter adds it in this
     * order, so a grid position indexes into this array.
     */
    public static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, 0xFFFF9800, Color.YELLOW,
            Color.GREEN, Color.CYAN, Color.BLUE, 0xFF9C27B0, Color.MAGENTA, Color.GRAY};
    /**
     * The number of background pictures, named btxt0 through btxt5.
     */
    public static final int BACKGROUND_IMAGES = 6;

    public EditText editText;
    public View hintText;
    public ImageView backgroundImage;
    /**
     * The current choices that Done reads back: primaryColor is the text colour and secondaryColor
     * is the shadow colour.
     */
    public int backgroundColor, primaryColor, secondaryColor;
    public String backgroundName, fontPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        // Extras are required: getExtras returns null when the intent has none, and the reads
        // below would then fail.
        Bundle extras = getIntent().getExtras();
        editText = findViewById(R.id.text_edit);
        hintText = findViewById(R.id.text_hint);
        backgroundImage = findViewById(R.id.text_background);
        // The watcher is added before setText so it also sees the starting text.
        editText.addTextChangedListener(new TextPlaceholderWatcher(this));
        editText.setText(extras.getString("text", ""));
        // An empty font path keeps the EditText's default typeface; any other value is used as an
        // asset path, in the form FontList builds.
        fontPath = extras.getString("fontName", "");
        if (!fontPath.isEmpty()) {
            editText.setTypeface(Typeface.createFromAsset(getAssets(), fontPath));
        }
        // Both colours go through applyColor so the fields and the preview start out matching; the
        // defaults are white text and a black shadow.
        applyColor(extras.getInt("tColor", Color.WHITE), 1);
        applyColor(extras.getInt("shadowColor", Color.BLACK), 2);
        backgroundColor = extras.getInt("bgColor", 0);
        // bgDrawable is read with get and String.valueOf, so the value is turned into a name
        // whatever type it was stored as.
        backgroundName = String.valueOf(extras.get("bgDrawable"));
        backgroundImage.setBackgroundColor(backgroundColor);
        // As in TextStickerView, "0" means a colour background only; any other value names a
        // drawable shown over the colour.
        if (!"0".equals(backgroundName)) {
            backgroundImage.setImageResource(getResources().getIdentifier(backgroundName, "drawable", getPackageName()));
        }
        // Only whether bgAlpha is above 0 matters here; the preview is shown or hidden
        // accordingly, and Done writes 255 or 0 based on that visibility.
        backgroundImage.setVisibility(extras.getInt("bgAlpha", 0) > 0 ? View.VISIBLE : View.INVISIBLE);

        // The same FontList goes to the adapter and to the listener, so a tapped grid position
        // matches the path shown there.
        FontList fonts = new FontList(this);
        GridView fontList = findViewById(R.id.font_list);
        fontList.setAdapter(new FontAdapter(this, fonts.paths));
        fontList.setOnItemClickListener(new TextFontSelectListener(this, fonts));
        GridView textColors = findViewById(R.id.text_colors);
        textColors.setAdapter(colorAdapter());
        // Each colour grid gets its own adapter, which is also passed to that grid's listener.
        textColors.setOnItemClickListener(new TextAlignSelectListener(this, textColors.getAdapter()));
        GridView shadowColors = findViewById(R.id.shadow_colors);
        shadowColors.setAdapter(colorAdapter());
        shadowColors.setOnItemClickListener(new TextSizeSelectListener(this, shadowColors.getAdapter()));
        GridView backgroundColors = findViewById(R.id.bg_colors);
        backgroundColors.setAdapter(colorAdapter());
        backgroundColors.setOnItemClickListener(new TextColorSelectListener(this, backgroundColors.getAdapter()));
        GridView backgroundImages = findViewById(R.id.bg_images);
        backgroundImages.setAdapter(new BackgroundImageAdapter());
        backgroundImages.setOnItemClickListener(new TextImageItemClickListener(this));
        findViewById(R.id.btn_text_color).setOnClickListener(new TextShadowClickListener(this));
        findViewById(R.id.btn_shadow_color).setOnClickListener(new TextStyleClickListener(this));
        findViewById(R.id.btn_bg_color).setOnClickListener(new ColorPickerClickListener(this));
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting from the incoming extras keeps the keys this screen does not write,
                // such as shadowProg, unchanged in the result.
                Intent result = new Intent().putExtras(getIntent().getExtras());
                result.putExtra("text", editText.getText().toString());
                result.putExtra("fontName", fontPath);
                result.putExtra("tColor", primaryColor);
                result.putExtra("shadowColor", secondaryColor);
                result.putExtra("bgColor", backgroundColor);
                result.putExtra("bgDrawable", backgroundName);
                // A background shows opaque once one is picked; none shows otherwise.
                result.putExtra("bgAlpha", backgroundImage.getVisibility() == View.VISIBLE ? 255 : 0);
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }

    /**
     * Target 1 sets the text colour, target 2 the colour of the text's shadow.
     */
    public void applyColor(int color, int target) {
        // Any target other than 1 or 2 is ignored.
        if (target == 1) {
            primaryColor = color;
            editText.setTextColor(color);
        } else if (target == 2) {
            secondaryColor = color;
            // The shadow radius comes from the shadowProg extra, or 5 when it is absent, with no
            // offset.
            editText.setShadowLayer(getIntent().getIntExtra("shadowProg", 5), 0, 0, color);
        }
    }

    /**
     * The drawable decoded at no more than width by height.
     */
    public Bitmap decodeBitmap(Context context, int resId, int width, int height) {
        // A bounds-only pass reads the image size without allocating pixels; the real decode then
        // uses the sample size chosen from it.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        int sample = 1;
        // The sample doubles until both sides fit; for example, 1600x1200 into 500x500 gives
        // 800x600 at 2 and 400x300 at 4, so 4 is used. The first test ends the loop once the
        // sample reaches the larger side, which also stops it at 1 when the bounds pass found no
        // size.
        while (sample < Math.max(options.outWidth, options.outHeight)
                && (options.outWidth / sample > width || options.outHeight / sample > height)) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    public ArrayAdapter<Integer> colorAdapter() {
        // An anonymous subclass, so each cell shows only its colour: the default text drawn from
        // the Integer is cleared and the value becomes the background.
        ArrayAdapter<Integer> adapter = new ArrayAdapter<Integer>(this, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText("");
                view.setBackgroundColor(getItem(position));
                return view;
            }
        };
        for (int color : COLORS) {
            adapter.add(color);
        }
        return adapter;
    }

    // The background pictures btxt0, btxt1, ... on the gallery item background.
    public class BackgroundImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return BACKGROUND_IMAGES;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new ImageView is made on each call; convertView is not reused.
            ImageView view = new ImageView(Text_Activity.this);
            // The picture is looked up by name, "btxt" followed by the position.
            view.setImageResource(getResources().getIdentifier("btxt" + position, "drawable", getPackageName()));
            // The gallery item background attribute is resolved from the theme, and the obtained
            // array is recycled straight after, as TypedArray requires.
            TypedArray attrs = obtainStyledAttributes(GalleryAttrs.galleryItemBackgroundAttr);
            view.setBackgroundResource(attrs.getResourceId(0, 0));
            attrs.recycle();
            return view;
        }
    }
}
