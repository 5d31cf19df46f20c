/*
 * Callback that receives a page Size and, if the bound view holder still needs it, sizes the
 * holder's view to a fixed width limit at that page's aspect ratio and asks it to render.
 */
package unnamed;

import android.util.Size;

public final class AspectRatioResizer implements UnaryFunction {
    public final PdfPageAdapter.PageViewHolder owner;
    public final int index;
    public final int limit;

    public AspectRatioResizer(PdfPageAdapter.PageViewHolder holder, int index, int limit) {
        this.owner = holder;
        this.index = index;
        this.limit = limit;
    }


    @Override
    public Object invoke(Object value) {
        Size size = (Size)value;
        PdfPageAdapter.PageViewHolder holder = this.owner;
        // Work is done only when the holder is still bound to the page this resizer was created
        // for and has no bitmap yet. Otherwise the call returns without effect.
        if (holder.position == this.index && !holder.hasBitmap()) {
            float widthScale = (float)size.getWidth() / (float)size.getHeight();
            // Height is limit divided by width/height. For example, a 600x800 page and limit 1080
            // give a ratio of 0.75 and a height of 1440.
            int height = (int)((float)this.limit / widthScale);
            holder.setViewHeight(holder.binding, height);
            holder.renderPage(this.index, this.limit, height);
        }

        return EmptyResult.INSTANCE;
    }
}
