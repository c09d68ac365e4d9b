/*
 * Holds state for one of several roles, chosen by constructor and recorded in kind. The roles are
 * a bottom-sheet or side-sheet settle scheduler, a gesture-detector wrapper, a SplitStrategy
 * holder read by ChildIterable, and a bare holder whose fields feed build. owner and callback
 * change type with the role, so each method works only on holders built for it.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetStateHolder
{
	public final int kind;
	public Object owner;
	public Object callback;
	public int pendingState;
	public boolean posted;

	/**
	 * pendingState starts at Integer.MAX_VALUE and callback at the default CharFilter.
	 */
	public SheetStateHolder(SplitStrategy spec, boolean preprocess)
	{
		this.kind = 3;
		CharFilter defaultFilter = CharFilter.DEFAULT;
		this.owner = spec;
		this.posted = preprocess;
		this.callback = defaultFilter;
		this.pendingState = Integer.MAX_VALUE;
	}

	public SheetStateHolder(SideSheetBehavior sideSheetBehavior)
	{
		this.kind = 2;
		this.owner = sideSheetBehavior;
		this.callback = new SideSettleTask(this, 3);
	}

	public SheetStateHolder(BottomSheetBehavior bottomSheetBehavior)
	{
		this.kind = 0;
		this.owner = bottomSheetBehavior;
		this.callback = new BottomSettleTask(this, 3);
	}

	public SheetStateHolder()
	{
		this.kind = 4;
	}

	public SheetStateHolder(Context context, GestureCallback listener)
	{
		this.kind = 1;
		this.callback = listener;
		this.pendingState = 0;
		this.owner = new GestureDetector(context, new GestureListener(this));
	}

	/**
	 * Requires callback to be set and owner to hold an ApiFeature array; posted and pendingState
	 * are passed on unchanged.
	 */
	public BuiltCall build()
	{
		Checks.require("execute parameter required", (ExecuteCallback) this.callback != null);
		return new BuiltCall(this, (ApiFeature[]) this.owner, this.posted, this.pendingState);
	}

	/**
	 * Kind 0 treats owner as a BottomSheetBehavior and every other kind as a SideSheetBehavior;
	 * nothing happens while the behavior's view reference is absent or cleared. While posted is
	 * true, further calls only overwrite pendingState instead of posting another task.
	 */
	public void scheduleUpdate(int state)
	{
		switch (this.kind)
		{
			case 0:
				if ((((BottomSheetBehavior) this.owner).e0 != null) && (((BottomSheetBehavior) this.owner).e0.get() != null))
				{
					this.pendingState = state;
					if (!this.posted)
					{
						((View) ((BottomSheetBehavior) this.owner).e0.get()).postOnAnimation((BottomSettleTask) this.callback);
						this.posted = true;
					}
				}
				break;
			default:
				if ((((SideSheetBehavior) this.owner).v != null) && (((SideSheetBehavior) this.owner).v.get() != null))
				{
					this.pendingState = state;
					if (!this.posted)
					{
						((View) ((SideSheetBehavior) this.owner).v.get()).postOnAnimation((SideSettleTask) this.callback);
						this.posted = true;
					}
				}
				break;
		}
	}
}
