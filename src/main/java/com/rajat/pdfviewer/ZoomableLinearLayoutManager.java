/*
 * A vertical, non-reversed LinearLayoutManager that scales each vertical scroll by the value the
 * supplied provider returns at that moment, so a zoomed list moves less per finger movement.
 */
package com.rajat.pdfviewer;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public final class ZoomableLinearLayoutManager extends LinearLayoutManager {
  public final Function0 b;

  public ZoomableLinearLayoutManager(Context context, Function0 scaleProvider) {
    super(context, VERTICAL, false);
    this.b = scaleProvider;
  }

  @Override
  public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
    // The scroll distance is divided by the current scale.
    float currentScale = ((Number) b.invoke()).floatValue();
    // Example: dy 100 at scale 2.0 gives 50; the int cast truncates, so dy 3 at scale 2.0 gives 1.
    int adjustedDy = (int) (dy / currentScale);
    return super.scrollVerticallyBy(adjustedDy, recycler, state);
  }
}
