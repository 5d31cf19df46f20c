/*
 * Relays each animation frame's float value to the helper drawable, and also to the app bar's
 * drawable field x when that is an AnimatedShapeDrawable. It then calls a() on every object in the
 * app bar's list r and in its collection s, in that order.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Iterator;

public final class AppBarOffsetListener implements ValueAnimator.AnimatorUpdateListener
{
	public final AnimatedShapeDrawable   helper;
	public final AppBarLayout appBarLayout;
	public AppBarOffsetListener( AppBarLayout appBarLayout, AnimatedShapeDrawable helper )
	{
		this.appBarLayout = appBarLayout;
		this.helper = helper;
	}

	@Override
	public final void onAnimationUpdate( ValueAnimator animator )
	{
		int mAnimatingOffsetProgress = AppBarLayout.B;
		// The cast assumes the animator produces floats; an animator producing ints would throw
		// ClassCastException here.
		float animatedValue = ( Float ) animator.getAnimatedValue();

		helper.setAnimatedValue( animatedValue );
		Drawable t = appBarLayout.x;
		// The instanceof test also skips a null drawable.
		if ( t instanceof AnimatedShapeDrawable ) ( (AnimatedShapeDrawable) t ).setAnimatedValue( animatedValue );

		ArrayList arrayList = appBarLayout.r;
		int size = arrayList.size();
		for ( int i = 0; i < size; ++i )
		{
			Object t2 = arrayList.get( i );
			( (AppBarLayout.d) t2 ).a();
		}

		Iterator<AppBarLayout.e> i = appBarLayout.s.iterator();
		while ( i.hasNext() ) i.next().a();
	}
}
