/*
 * Lets the user type a caption, style it and hand it back as a bitmap sticker. The style can be
 * one of 21 asset fonts, a colour from a palette built at start-up, or an alignment that cycles on
 * each tap. The keyboard, font panel and colour panel take turns: each toolbar icon shows its own
 * and closes the others. The listeners share currentTypeface, textColor and gravityState. The done
 * button copies these into the on-screen text view, renders it, trims its transparent margin, adds
 * the result to Add_Text_Activity.stickerLayout and finishes.
 */
package com.valrelin.melmelio;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.melmelio.ui.adapter.FontAdapter;

import java.util.ArrayList;

public class AddTextActivity extends AppCompatActivity {

    public EditText editText;
    public GridView fontGrid, colorGrid;
    public ImageView colorButton, keyboardButton, doneButton, fontButton, gravityButton;
    public InputMethodManager inputManager;
    public LinearLayout colorPanel, fontPanel;
    /**
     * Stays null until a font cell is tapped; the done handler passes whatever it holds to the
     * rendered text view.
     */
    public Typeface currentTypeface;
    /**
     * Written by each captureView call and kept between calls; it holds the most recent uncropped
     * capture.
     */
    public static Bitmap viewBitmap;
    public static Canvas viewCanvas;
    /**
     * The grid position of a font cell is used directly as an index into this array, so
     * FontAdapter and this list must stay in the same order.
     */
    public String[] fontPaths = new String[]{ "fonts/11_ChokoPlain.ttf", "fonts/avaf_6.ttf", "fonts/avaf_11.ttf", "fonts/Damion-Regular.ttf",
            "fonts/f12_mijas_ultra.ttf", "fonts/f13_iciel bambola.ttf", "fonts/f22_fetridge.ttf", "fonts/f23_panton-light.ttf"
            , "fonts/f26_effra.ttf", "fonts/f30_fairview.ttf", "fonts/f31_mussica.ttf",
            "fonts/f33_angelline.ttf", "fonts/f34_matilde.ttf", "fonts/font9.TTF", "fonts/font23.TTF", "fonts/GrandHotel-Regular.ttf",
            "fonts/iciel_alina.ttf", "fonts/LeckerliOne-Regular.ttf", "fonts/PWHappyChristmas.ttf", "fonts/smoothy_cursive.ttf",
            "fonts/SueEllenFrancisco.ttf" };
    /**
     * Opaque white, used until a colour cell is tapped.
     */
    public int textColor = 0xFFFFFFFF;
    /**
     * Alignment cycle position: 0 shows centre and moves to right on tap, 1 moves to left, 2 moves
     * back to centre.
     */
    public int gravityState = 0;
    /**
     * Holds the cropped caption from the last successful done press, or null when the caption had
     * no visible pixels.
     */
    public static Bitmap finalBitmap;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_text);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        ActionBar abar = getSupportActionBar();
        abar.setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            abar.setElevation(25f);
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        inputManager =(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Opens the keyboard as soon as the screen is created, so typing can start without tapping
        // the field.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        // Never attached to the layout; the font, colour and alignment listeners keep it in step
        // with editText.
        final TextView txtStyle = new TextView(this);
        editText = (EditText) findViewById(R.id.edittext);
        editText.requestFocus();
        fontPanel = (LinearLayout)findViewById(R.id.lyfontlist);
        fontPanel.setVisibility(View.GONE);
        fontGrid = (GridView)findViewById(R.id.gvfontlist);
        fontGrid.setAdapter(new FontAdapter(this, fontPaths));
        fontGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The font is loaded from assets again on every tap, even if the same cell is
                // chosen twice.
                currentTypeface = Typeface.createFromAsset(getAssets(), fontPaths[position]);
                editText.setTypeface(currentTypeface);
                txtStyle.setTypeface(currentTypeface);
            }
        });
        colorPanel = (LinearLayout)findViewById(R.id.lycolorlist);
        colorPanel.setVisibility(View.GONE);
        colorGrid = (GridView)findViewById(R.id.gvcolorlist);
        final ArrayList<Integer> colorList = new ArrayList<Integer>();
        // First block: 19 hues (0, 20, ... 360 degrees) at full saturation and value. Hue 360
        // gives the same colour as hue 0.
        for(int i=0;i<=360;i+=20) colorList.add(hsvToColor(i,1,1));
        // Second block: three lighter tints per hue, at saturation .25, .5 and .75, grouped by
        // hue. That adds 57 entries.
        for(int i=0;i<=360;i+=20) {
            colorList.add(hsvToColor(i,.25f,1));
            colorList.add(hsvToColor(i,.5f,1));
            colorList.add(hsvToColor(i,.75f,1));
        }
        // Third block: two darker shades per hue, at value .5 and .75, which adds 38 entries. With
        // the 11 greys the palette holds 125 colours.
        for(int i=0;i<=360;i+=20) {
            colorList.add(hsvToColor(i,1,.5f));
            colorList.add(hsvToColor(i,1,.75f));
        }
        // Grey ramp with saturation 0, from black to white in steps of .1.
        for(int i=0;i<=10;i++) colorList.add(hsvToColor(0,0,i/10f));
        // The list of boxed colour ints is the adapter's data, so getItemAtPosition in the click
        // listener returns the same Integer that coloured the cell.
        colorGrid.setAdapter(new ArrayAdapter<Integer>(
                getApplicationContext(), android.R.layout.simple_list_item_1, colorList){
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                // The base adapter supplies a recycled or inflated TextView. Its text is cleared
                // below, so only the background colour shows.
                TextView v = (TextView)super.getView(position, convertView, parent);
                v.setBackgroundColor(colorList.get(position));
                v.setText("");
                // Square cells of 80 pixels. LayoutParams sizes are raw pixels, so the cells look
                // smaller on denser screens.
                v.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                AbsListView.LayoutParams params = (AbsListView.LayoutParams) v.getLayoutParams();
                int imageSize = 80;
                params.width = imageSize;
                params.height = imageSize;
                v.setLayoutParams(params);
                v.requestLayout();
                return v;
            }
        });
        colorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                try{
                    // Unboxes the Integer from colorList; it is the full ARGB value with alpha
                    // 255.
                    textColor = (Integer)parent.getItemAtPosition(position);
                    editText.setTextColor(textColor);
                    txtStyle.setTextColor(textColor);

                }catch (OutOfMemoryError oe) {
                    oe.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (android.content.res.Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

            }
        });
        keyboardButton = (ImageView)findViewById(R.id.iv_keyboard);
        keyboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            INPUT_METHOD_SERVICE);
                    // Both panels close so the keyboard has the space.
                    imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                    fontPanel.setVisibility(View.GONE);
                    colorPanel.setVisibility(View.GONE);

                }catch (OutOfMemoryError oe) {
                    oe.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (android.content.res.Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

            }
        });
        fontButton = (ImageView)findViewById(R.id.iv_fontstyle);
        fontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                // Only one panel is visible at a time, and the keyboard is hidden so the font grid
                // is not covered.
                fontPanel.setVisibility(View.VISIBLE);
                colorPanel.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                }catch (OutOfMemoryError oe) {
                    oe.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (android.content.res.Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }

            }
        });

        colorButton = (ImageView)findViewById(R.id.iv_color);
        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    // Mirrors the font button: the colour grid is shown, the font grid is hidden
                    // and the keyboard is closed.
                    colorPanel.setVisibility(View.VISIBLE);
                    fontPanel.setVisibility(View.GONE);

                }catch (OutOfMemoryError oe) {
                    oe.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (android.content.res.Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }

            }
        });

        gravityButton = (ImageView)findViewById(R.id.iv_gravity);
        gravityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // Each tap moves one step. From state 0 the text becomes right-aligned and the
                    // state becomes 1, then left-aligned with state 2, then centred with state 0
                    // again.
                    if(gravityState == 0){
                        gravityState = 1;
                        gravityButton.setImageDrawable(getResources().getDrawable(R.drawable.alignright));
                        editText.setGravity(Gravity.RIGHT);
                        txtStyle.setGravity(Gravity.RIGHT);
                    }
                    else if(gravityState == 1){
                        gravityButton.setImageDrawable(getResources().getDrawable(R.drawable.alignleft));
                        editText.setGravity(Gravity.LEFT);
                        txtStyle.setGravity(Gravity.LEFT);
                        gravityState = 2;
                    }
                    else if(gravityState == 2){
                        gravityState = 0;
                        gravityButton.setImageDrawable(getResources().getDrawable(R.drawable.aligncenter));
                        editText.setGravity(Gravity.CENTER);
                        txtStyle.setGravity(Gravity.CENTER);
                    }
                }catch (OutOfMemoryError oe) {
                    oe.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (android.content.res.Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
            }
        });
        doneButton = (ImageView)findViewById(R.id.iv_done);
        final TextView tvtyle = (TextView) findViewById(R.id.txtEnteredText);
        // The cache has to be on before buildDrawingCache in the done handler can produce a
        // bitmap.
        tvtyle.setDrawingCacheEnabled(true);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the done button's own window token, which belongs to the same window as the
                // text field.
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                String text = editText.getText().toString();
                // Only a truly empty string is refused. Text made only of spaces goes on to
                // rendering.
                if (text.isEmpty()) {
                    Toast.makeText(AddTextActivity.this, "text empty", Toast.LENGTH_SHORT).show();
                }
                else {
                    try{
                        tvtyle.setText(text);
                        tvtyle.setTypeface(currentTypeface);
                        tvtyle.setTextColor(textColor);
                        // The rendered caption is always centred; the gravityState chosen with the
                        // alignment button is not applied here.
                        tvtyle.setGravity(Gravity.CENTER);
                        // Lays the line out again for the new text before its cache is built, so a
                        // caption that needs more lines is not cut to the old height.
                        tvtyle.measure(View.MeasureSpec.makeMeasureSpec(tvtyle.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        tvtyle.layout(tvtyle.getLeft(), tvtyle.getTop(), tvtyle.getRight(), tvtyle.getTop() + tvtyle.getMeasuredHeight());
                        // A fresh ImageView has no measured height, so captureView takes its
                        // measuring branch and sizes the bitmap from the cached image.
                        ImageView image = new ImageView(AddTextActivity.this);
                        tvtyle.buildDrawingCache();
                        image.setImageBitmap(tvtyle.getDrawingCache());
                         finalBitmap = captureView(image); //here you have to pass your view not the bitmap
                         // Trims the transparent border left by the text view's padding and empty
                         // line space. It yields null if nothing visible was drawn.
                         finalBitmap = cropToContent(finalBitmap);
                        tvtyle.setDrawingCacheEnabled(false);
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        setResult(RESULT_OK);

                        // Writes into the static layout of Add_Text_Activity, which opens this
                        // screen. If that field is null, the NullPointerException is caught below,
                        // and this screen says so and stays open.
                        Add_Text_Activity.stickerLayout.addBitmapSticker(finalBitmap);
                        finish();


                    }catch (OutOfMemoryError oe) {
                        oe.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    } catch (android.content.res.Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        Toast.makeText(AddTextActivity.this, "text not added", Toast.LENGTH_SHORT).show();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        // A capture of zero size.
                        e.printStackTrace();
                        Toast.makeText(AddTextActivity.this, "text not added", Toast.LENGTH_SHORT).show();
                    }




                }
            }

        });

    }




    // convert hsv to the corresponding color
    public static int hsvToColor(float h, float s, float v) {
        // Hue is in degrees from 0 to 360; saturation and value go from 0 to 1. Alpha is fixed at
        // 255, so every colour is opaque; for example, (120, 1, 1) gives pure green 0xFF00FF00.
        return Color.HSVToColor(255, new float[] { h,s,v });
    }
    // Renders the view into a new ARGB bitmap, measuring it first if it has not been laid out
    public static Bitmap captureView(View view) {

        // A view that has never been measured is measured and laid out at the origin first. A zero
        // width or height makes createBitmap throw IllegalArgumentException, and the done handler
        // catches it.
        if (view.getMeasuredHeight() <= 0) {
            int measuredWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
            int measuredHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.measure(measuredWidth, measuredHeight);
                viewBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                viewCanvas = new Canvas(viewBitmap);
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        } else {
                viewBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                viewCanvas = new Canvas(viewBitmap);
                // An already laid-out view keeps its current bounds; layout is called again with
                // the same edges before drawing.
                view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        // Draws the whole view hierarchy onto the new bitmap's canvas, so the bitmap has the
        // view's own pixels and transparent space wherever it draws nothing.
        view.draw(viewCanvas);

        return viewBitmap;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow acts like the back key.
        if (item.getItemId() == android.R.id.home) {
            try {
                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }
        // Shares a plain-text message with the store link. The intent goes straight to
        // startActivity without a chooser.
        if (item.getItemId() == R.id.share_app) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            String message = "Hey! Check Out Rakshabandhan Anniversary Photo Frame,Make your memories last forever with Wedding Photo Frames.."
                    + "https://play.google.com/store/apps/details?id=com.example.melmelio";
            intent.putExtra(Intent.EXTRA_TEXT, message);
            intent.setType("text/plain");
            startActivity(intent);

        } else if (item.getItemId() == R.id.moreapp) {
            // The more-apps and rate items open web links in whichever app handles ACTION_VIEW. If
            // none is installed, a toast is shown.
            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            String link = "https://play.google.com/store/apps/developer?id=Example+Studio";
            intent1.setData(Uri.parse(link));
            try {
                startActivity(intent1);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        } else if (item.getItemId() == R.id.rate_us) {
            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            String link = "https://play.google.com/store/apps/details?id=com.example.melmelio";
            intent1.setData(Uri.parse(link));
            try {
                startActivity(intent1);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();

            }

        } else {
            return super.onOptionsItemSelected(item);
        }
        // The share, more-apps and rate branches still end here, so their return value comes from
        // the base class rather than true.
        return super.onOptionsItemSelected(item);

    }
    // Crops the bitmap to the bounding box of its non-transparent pixels; null if there are none
    public Bitmap cropToContent(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Top and left start past the far edges and bottom and right start at -1. The first
        // visible pixel therefore sets all four bounds.
        int top = height;
        int bottom = -1;
        int left = width;
        int right = -1;
        for(int y=0;y<bitmap.getHeight();y++){
            for(int x=0;x<bitmap.getWidth();x++){
                // The shift moves the alpha byte to the bottom, with sign extension. A pixel of
                // 0x80FFFFFF gives -128 and counts as visible, while 0x00FFFFFF gives 0 and is
                // skipped.
                if(bitmap.getPixel(x, y) >> 24 != 0x00){
                    if(x<left)left=x;
                    if(x>right)right=x;
                    if(y<top)top=y;
                    if(y>bottom)bottom=y;
                }
            }
        }
        // When no pixel is visible, right stays -1 while left stays at the width, so the bounds
        // cross and null is returned.
        if(right<left || bottom<top)return null;
        // Bounds are inclusive, hence the +1. For example, visible pixels spanning x 3 to 7 and y
        // 2 to 4 give a 5 by 3 crop starting at (3, 2).
        return Bitmap.createBitmap(bitmap,left,top,right-left+1,bottom-top+1);
    }


}
