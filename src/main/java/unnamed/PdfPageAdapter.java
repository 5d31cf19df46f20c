/*
 * Feeds pages from a PdfRendererCore into a RecyclerView, one row per page. Each PageViewHolder
 * carries its page position, bitmap, flags, a main-thread Handler and a renderJob. Binding,
 * attaching, detaching and recycling first cancel the holder's queued render, job and posted
 * callbacks, and then binding and attaching start fresh work. Binding launches PageBindCoroutine
 * and posts a PageRetryRunnable, while attaching asks the renderer to load the now visible page.
 * bindBitmap sizes a row to a bitmap's aspect ratio and fades it in.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaldafen.salafiapp.R;
import com.rajat.pdfviewer.PdfRendererView;

import java.util.LinkedList;

public final class PdfPageAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final PdfRendererCore renderer;
    public final PdfRendererView viewer;
    /**
     * Applied as the row's margins each time setViewHeight sets a height.
     */
    public final Rect padding;
    public final boolean showLoader;

    public PdfPageAdapter(
            Context context,
            PdfRendererCore renderer,
            PdfRendererView viewer,
            Rect padding,
            boolean showLoader
    ) {
        this.context = context;
        this.renderer = renderer;
        this.viewer = viewer;
        this.padding = padding;
        this.showLoader = showLoader;
    }

    /**
     * Holds one row's views and render state; position stays NO_POSITION until the first bind.
     */
    public final class PageViewHolder extends RecyclerView.ViewHolder {
        public final PdfPageBinding binding;
        public int position = RecyclerView.NO_POSITION;
        public Bitmap bitmap;
        public boolean rendered;
        public boolean pending;
        /**
         * Incremented on every bind; renderPage hands its current value to PageRenderCallback, so
         * results started before a rebind can be told apart from current ones.
         */
        public int generation = 0;
        /**
         * Bound to the main looper, so posted retries run on the UI thread; every unbind path
         * clears it with removeCallbacksAndMessages(null).
         */
        public final Handler handler = new Handler(Looper.getMainLooper());

        public lr renderJob = is.b();

        public PageViewHolder(PdfPageBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
        public final void cancelRender() {
            // A holder never bound to a page has no renderer entries to cancel.
            if (position == RecyclerView.NO_POSITION || position < 0) return;
            // Once a usable bitmap is held, the renderer's entries for this page are left in
            // place.
            if (hasBitmap()) return;

            // Cancels the queued job for this page and drops the page from the renderer's pending
            // set, both keyed by the boxed position.
            jm0 job = renderer.renderJobs.remove(Integer.valueOf(position));
            if (job != null) job.cancel(null);
            renderer.pendingPages.remove(Integer.valueOf(position));
        }
        public final boolean hasBitmap() {
            Bitmap b = bitmap;
            return b != null && !b.isRecycled()
                    && b.getWidth() > 0 && b.getHeight() > 0;
        }
        public final boolean bindBitmap(Bitmap source, int targetWidthPx) {
            // Recycled or empty bitmaps are rejected with false before any view is touched.
            if(source.isRecycled() || source.getWidth() <= 0 || source.getHeight() <= 0)
                return false;

            final int pageWidth = source.getWidth();
            final float aspect = (pageWidth > 0) ?
                    ((float) pageWidth / source.getHeight()) : 1f;

            // Row height keeps the page's aspect ratio: a 600 by 800 bitmap gives aspect 0.75, so
            // a 1080 px width yields 1440 px.
            final int targetHeight = (int) (targetWidthPx / aspect);

            setViewHeight(binding, targetHeight);

            binding.image.setImageBitmap(source);
            // Stored after the image is set, so hasBitmap turns true and later cancelRender calls
            // keep this page's renderer entries.
            this.bitmap = source;

            // fade-in animation
            final Animation animation = new AlphaAnimation(0f, 1f);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(300);
            binding.image.startAnimation(animation);

            binding.loading.progress.setVisibility(View.GONE);

            return true;
        }
        public final void renderPage(int pageIndex, int targetWidth, int targetHeight) {
            LinkedList<Bitmap> pool = BitmapPool.pool;
            // Height is clamped to at least 1, so a zero or negative target never asks the pool
            // for an empty bitmap.
            final Bitmap output = BitmapPool.obtain(targetWidth, Math.max(1, targetHeight));
            // Captured before the render starts, so a later bind's increment does not change the
            // value the callback holds.
            final int localGeneration = generation;

            renderer.renderPage(pageIndex, output, true, new PageRenderCallback(
                    output,
                    localGeneration,
                    this,
                    targetWidth,
                    PdfPageAdapter.this,
                    pageIndex,
                    targetHeight
            ));
        }
        public final void setViewHeight(PdfPageBinding binding, int heightPx) {
            ViewGroup.LayoutParams lp = binding.root.getLayoutParams();
            // A fixed height replaces the wrap_content set at bind; the padding becomes margins
            // only when the params support them.
            lp.height = heightPx;

            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).setMargins(
                        padding.left, padding.top, padding.right, padding.bottom
                );
            }

            binding.root.setLayoutParams(lp);

            binding.root.requestLayout();
            binding.image.requestLayout();

            // nudge the RecyclerView to re-measure now
            try {
                RecyclerView recyclerView = viewer != null ?
                        viewer.getRecyclerView() : null;
                if (recyclerView != null) {
                    recyclerView.requestLayout();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public int getItemCount() {
        return renderer.getPageCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_pdf_page, parent, false);
        FrameLayout root = (FrameLayout) view;
        // missingId names the view reported on failure: the loading layout if it is absent,
        // otherwise pageView once the image lookup fails.
        int missingId = R.id.pageLoadingLayout;
        View loadingView = ViewBindings.findChildViewById(view, R.id.pageLoadingLayout);
        if (loadingView != null) {
            ProgressBar progress = ViewBindings.findChildViewById(loadingView, R.id.pdf_view_page_loading_progress);
            if (progress == null) {
                ThrowHelpers.fail("Missing required view with ID: "
                        .concat(loadingView.getResources().getResourceName(R.id.pdf_view_page_loading_progress)));
                return null;
            }
            PageLoadingBinding loading = new PageLoadingBinding((FrameLayout) loadingView, progress);
            ImageView image = ViewBindings.findChildViewById(view, R.id.pageView);
            if (image != null) {
                PdfPageBinding vb = new PdfPageBinding(root, loading, image);
                return new PageViewHolder(vb);
            }
            missingId = R.id.pageView;
        }
        ThrowHelpers.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PageViewHolder holder = (PageViewHolder) viewHolder;
        // Runs before position is overwritten, so it cancels work for the page this holder showed
        // before, not the new one.
        holder.cancelRender();

        // The old job is cancelled and replaced and pending posts are dropped, so no work left
        // from the previous page can touch the reused views.
        is.c(holder.renderJob, null);
        holder.handler.removeCallbacksAndMessages(null);

        holder.position = position;
        holder.bitmap = null;
        holder.rendered = false;
        holder.pending = false;
        holder.generation++;
        holder.renderJob = is.b();

        PdfPageBinding binding = holder.binding;

        // Before first layout the image width is 0, so the screen width in pixels is used instead,
        // such as 1080 on a 1080 px wide display.
        Integer viewWidthPx = binding.image.getWidth();
        if (viewWidthPx <= 0) viewWidthPx = null;
        final int targetWidth = viewWidthPx != null
                ? viewWidthPx
                : context.getResources().getDisplayMetrics().widthPixels;

        binding.image.setImageDrawable(null);

        View root = binding.root;
        final ViewGroup.LayoutParams lp = root.getLayoutParams();
        // Clears a fixed height left by setViewHeight for the previous page, so the row sizes to
        // its content until a new bitmap is bound.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        root.setLayoutParams(lp);

        binding.loading.progress.setVisibility(showLoader ? View.VISIBLE : View.GONE);

        bh.b(holder.renderJob, null, null,
                new PageBindCoroutine(holder, position, targetWidth, this, null), 3);

        final zc1 flag = new zc1();
        final bd1 ref = new bd1<>();
        final Runnable r = new PageRetryRunnable(
                holder,
                position,
                this,
                flag,
                10,
                ref,
                200L
        );
        // r is stored in ref.b, and ref went into r's own constructor, before the first post, so
        // the runnable can reach its own instance.
        ref.b = r;
        // The first attempt runs 200 ms after binding and is removed by any later unbind.
        holder.handler.postDelayed(r, 200L);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        PageViewHolder holder = (PageViewHolder) viewHolder;
        super.onViewRecycled(holder);

        holder.cancelRender();
        is.c(holder.renderJob, null);
        holder.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        PageViewHolder holder = (PageViewHolder) viewHolder;
        super.onViewAttachedToWindow(holder);
        final int pos = holder.position;
        if (pos == RecyclerView.NO_POSITION) return;

        // Unlike binding, attaching keeps generation and bitmap and only resets the flags and
        // replaces the job.
        holder.rendered = false;
        holder.pending = false;

        is.c(holder.renderJob, null);
        holder.renderJob = is.b();

        final int viewWidthPx = holder.binding.image.getWidth();
        Integer widthToUse = viewWidthPx > 0 ? viewWidthPx : null;

        // Width falls back from the image to the row view and then to the screen width for views
        // not yet laid out.
        final int width = widthToUse != null ? widthToUse
                : (holder.itemView.getWidth() > 0 ?
                holder.itemView.getWidth()
                : context.getResources().getDisplayMetrics().widthPixels
        );

        renderer.onPageVisible(pos, new PageLoadRunnable(holder, pos, width));
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        PageViewHolder holder = (PageViewHolder) viewHolder;
        super.onViewDetachedFromWindow(holder);
        // Same cleanup as onViewRecycled, so a row scrolled off screen drops its queued render and
        // posted callbacks.
        holder.cancelRender();
        is.c(holder.renderJob, null);
        holder.handler.removeCallbacksAndMessages(null);
    }
}
