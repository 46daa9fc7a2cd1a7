// Stand-in for html-textview (org.sufficientlysecure.htmltextview), which can't be had here: each <img> is
// loaded from the web (Glide), scaled to the text width, and the text is laid out again when it arrives.
package org.sufficientlysecure.htmltextview;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.text.Html;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView view;

    public HtmlHttpImageGetter(TextView view) { this.view = view; }

    @Override
    public Drawable getDrawable(String source) {
        DrawableWrapper holder = new DrawableWrapper(null) {};
        Glide.with(view).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable image, Transition<? super Drawable> transition) {
                int w = image.getIntrinsicWidth(), h = image.getIntrinsicHeight(), max = view.getWidth();
                if (max > 0 && w > max) { h = h * max / w; w = max; }
                image.setBounds(0, 0, w, h);
                holder.setDrawable(image);
                holder.setBounds(0, 0, w, h);
                view.setText(view.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {}
        });
        return holder;
    }
}
