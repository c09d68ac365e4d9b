/*
 * Declares an empty ViewModel with no state or behavior of its own.
 */
package com.obmefen.blocker.add_Items_to_custom_list_dialog;

import androidx.lifecycle.ViewModel;

public final class AddItemsToCustomListDialogViewModel extends ViewModel {

}
