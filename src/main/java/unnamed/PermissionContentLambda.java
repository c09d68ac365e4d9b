/*
 * Adapts a three-argument callback to one of two rendering functions of the permission screen. The
 * permission states, context and view model are captured at construction. Kind 0 treats the scope
 * as a column scope and calls renderPermissionColumn; any other kind treats it as a content scope
 * and calls renderPermissionScope. Both calls receive the composer and the changed flags unboxed
 * from an Integer.
 */
package unnamed;

import android.content.Context;

import com.obmefen.blocker.permission_screen.domain.usage_stats.PermissionStates;
import com.obmefen.blocker.permission_screen.ui.activity.BlockerPermissionScreenKt;
import com.obmefen.blocker.permission_screen.ui.viewmodel.BlockerPermissionViewModel;

public final class PermissionContentLambda implements StateSetter {
   /**
    * 0 selects the column renderer and every other value selects the content-scope renderer.
    */
   public final int kind;
   public final PermissionStates states;
   public final Context context;
   public final BlockerPermissionViewModel viewModel;

    public PermissionContentLambda(PermissionStates states, Context context, BlockerPermissionViewModel viewModel, int kind) {
        this.kind = kind;
        this.states = states;
        this.context = context;
        this.viewModel = viewModel;
   }

   /**
    * The arguments arrive untyped. A scope of the wrong type for the kind, or a composer that is
    * not a UiComposer, throws ClassCastException before rendering.
    */
   @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch(this.kind) {
        case 0:
            {
               ColumnScopeLayout columnScope = (ColumnScopeLayout)scope;
                UiComposer uiComposer = (UiComposer)composer;
               // A null changed value throws NullPointerException when it is unboxed.
               int changedFlags = ((Integer)changed).intValue();
                return (Object)BlockerPermissionScreenKt.renderPermissionColumn(this.states, this.context, this.viewModel, columnScope, uiComposer, changedFlags);
            }
        default:
            {
               ContentScope contentScope = (ContentScope)scope;
                UiComposer uiComposer = (UiComposer)composer;
               int changedFlags = ((Integer)changed).intValue();
                return (Object)BlockerPermissionScreenKt.renderPermissionScope(this.states, this.context, this.viewModel, contentScope, uiComposer, changedFlags);
            }
        }
    }
}
