/*
 * A frame that draws an image behind a vertical content column: the ImageView sits at child index
 * 0 so it is drawn first, and callers add their views to the LinearLayout returned by
 * getContentLayout. Measurement is arranged so that the content alone decides the frame's size.
 */
package com.zaldafen.salafiapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BackgroundImageLayout extends FrameLayout {

    public final ImageView backgroundImage;
    public final LinearLayout contentLayout;

    public BackgroundImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        backgroundImage = new ImageView(context);
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backgroundImage.setAdjustViewBounds(false);

        addView(backgroundImage, 0, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        ));

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        addView(contentLayout, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        ));
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (backgroundImage != null) {
            backgroundImage.setVisibility(GONE);
        }

        // With the image gone, the frame measures from the content only; the image is then
        // measured to exactly that result and center-cropped. For example, 300 px of content in a
        // wrap_content frame gives a 300 px frame even when the decoded bitmap is 1000 px tall.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (backgroundImage != null) {
            backgroundImage.setVisibility(VISIBLE);
            int exactlyWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
            int exactlyHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
            backgroundImage.measure(exactlyWidth, exactlyHeight);
        }
    }

    public void setBackgroundImage(int bg) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), bg);
        backgroundImage.setImageBitmap(bitmap);
    }
}
