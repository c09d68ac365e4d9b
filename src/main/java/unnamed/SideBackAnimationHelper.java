/*
 * Drives a side sheet's predictive-back animation on one view. updateBackProgress scales the view
 * and counter-scales its children as the gesture progresses. startBackAnimation slides the view
 * off the edge it is attached to, and restoreScale animates the scales back to 1. The attached
 * side comes from absolute gravity, and the scale limits come from three dimension resources read
 * once in the constructor.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.blocking.sites.R;

public final class SideBackAnimationHelper extends BackAnimationHelper
{
	/**
	 * Scale limits in pixels; updateBackProgress divides them by the view's width or height to get
	 * scale ratios.
	 */
	public final float growScaleXDistance;
	public final float shrinkScaleXDistance;
	public final float maxScaleYDistance;

	public SideBackAnimationHelper(View view)
	{
		super(view);
		Resources resources = view.getResources();
		this.shrinkScaleXDistance =
				resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
		this.growScaleXDistance =
				resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
		this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
	}

	/**
	 * backEvent is cleared before animating, so a second call does nothing; children get only
	 * their Y scale reset, over cancelDuration.
	 */
	public final void restoreScale()
	{
		BackEventState pendingEvent = this.backEvent;
		this.backEvent = null;
		if (pendingEvent == null)
		{
			return;
		}
		AnimatorSet animatorSet = new AnimatorSet();
		View view = this.view;
		animatorSet.playTogether(
				new Animator[]{ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f),
				               ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f)});
		if (view instanceof ViewGroup)
		{
			ViewGroup viewGroup = (ViewGroup) view;
			for (int i = 0; i < viewGroup.getChildCount(); i++)
			{
				animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, 1.0f));
			}
		}
		animatorSet.setDuration(cancelDuration);
		animatorSet.start();
	}

	/**
	 * The view moves by its scaled width plus the margin on its attached side: width 300, scale X
	 * 0.9 and margin 16 give 286, negated for a left-attached sheet. HideAnimatorListener is added
	 * before the caller's listener, and the duration is derived from maxDuration, the gesture
	 * progress and minDuration.
	 */
	public final void startBackAnimation(BackEventState backEvent, int gravity, AnimatorListenerAdapter animatorListenerAdapter,
	                                     ValueAnimator.AnimatorUpdateListener animatorUpdateListener)
	{
		boolean fromLeftEdge = backEvent.swipeEdge == 0;
		View view = this.view;
		// Masking with 3 and comparing to 3 tests for left gravity after start and end are
		// resolved for the layout direction.
		boolean gravityLeft =
				(Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & 3) == 3;
		float width = view.getWidth();
		float scaledWidth = view.getScaleX() * width;
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		int margin = 0;
		if (layoutParams instanceof ViewGroup.MarginLayoutParams)
		{
			ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
			margin = gravityLeft ? marginLayoutParams.leftMargin : marginLayoutParams.rightMargin;
		}
		float translation = scaledWidth + margin;
		// A sheet attached to the left edge slides out to the left.
		if (gravityLeft)
		{
			translation = -translation;
		}
		ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, translation);
		if (animatorUpdateListener != null)
		{
			animator.addUpdateListener(animatorUpdateListener);
		}
		animator.setInterpolator(new EasingInterpolator(1));
		animator.setDuration(AnimUtils.lerpDuration(this.maxDuration, backEvent.progress, this.minDuration));
		animator.addListener(new HideAnimatorListener(this, fromLeftEdge, gravity));
		animator.addListener(animatorListenerAdapter);
		animator.start();
	}

	public final void updateBackProgress(float progress, int gravity, boolean leftSwipe)
	{
		float interpolation = this.progressInterpolator.getInterpolation(progress);
		View view = this.view;
		boolean gravityLeft = true;
		if ((Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & 3) != 3)
		{
			gravityLeft = false;
		}
		// The view grows in X when the swipe edge matches the attached side and shrinks otherwise.
		boolean growing = leftSwipe == gravityLeft;
		int width = view.getWidth();
		int height = view.getHeight();
		// A zero-sized view is skipped, which keeps the ratio divisions below from dividing by
		// zero.
		if (width > 0.0f && height > 0.0f)
		{
			float shrinkRatio = this.shrinkScaleXDistance / width;
			float growRatio = this.growScaleXDistance / width;
			float yRatio = this.maxScaleYDistance / height;
			// Pivoting on the attached edge keeps that edge in place while the view scales.
			view.setPivotX(gravityLeft ? 0.0f : width);
			// With interpolation 1, width 400 and a grow distance of 20 give a delta of 0.05 and
			// scaleX 1.05; height 800 with a Y distance of 40 gives scaleY 0.95.
			float scaleDelta = AnimUtils.lerp(0.0f, growing ? growRatio : -shrinkRatio, interpolation);
			float scaleX = scaleDelta + 1.0f;
			float scaleY = 1.0f - AnimUtils.lerp(0.0f, yRatio, interpolation);
			if (!Float.isNaN(scaleX) && !Float.isNaN(scaleY))
			{
				view.setScaleX(scaleX);
				view.setScaleY(scaleY);
				if (view instanceof ViewGroup)
				{
					ViewGroup viewGroup = (ViewGroup) view;
					for (int index = 0; index < viewGroup.getChildCount(); index++)
					{
						View childAt = viewGroup.getChildAt(index);
						// Children pivot on the sheet's attached edge and on its top, both
						// expressed in the child's own coordinates.
						childAt.setPivotX(gravityLeft ? (width - childAt.getRight()) + childAt.getWidth() : -childAt.getLeft());
						childAt.setPivotY(-childAt.getTop());
						// Children undo the parent's scaling: in the example above childScaleX is
						// 0.95 and childScaleY is 1.05 / 0.95 × 0.95 = 1.05, so combined with the
						// parent they draw near their own size (1.05 × 0.95 in X, 0.95 × 1.05 in
						// Y).
						float childScaleX = growing ? 1.0f - scaleDelta : 1.0f;
						float childScaleY = scaleY != 0.0f ? scaleX / scaleY * childScaleX : 1.0f;
						if (!Float.isNaN(childScaleX) && !Float.isNaN(childScaleY))
						{
							childAt.setScaleX(childScaleX);
							childAt.setScaleY(childScaleY);
						}
					}
				}
			}
		}
	}
}
